package com.zallarex.law;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

class FontLoader {

    /**
     * Programmatically sets the default font for a given typeface
     *
     * @param context the current context
     * @param staticTypefaceFieldName typeface to modify
     * @param fontAssetName the name of the new font asset, including extension
     */
    public static void replaceTypeface(Context context, String staticTypefaceFieldName, String fontAssetName) {
        try {
            final Typeface customFontTypeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, customFontTypeface);
        } catch (Exception e) {
            // font was not replaced
            Log.e("test", "Can not set custom font " + fontAssetName + " instead of " + staticTypefaceFieldName);
        }
    }

}
