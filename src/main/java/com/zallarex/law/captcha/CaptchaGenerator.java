/*
 * Builds a one-off challenge: the constructor draws length characters from CHARACTERS with a fresh
 * Random and keeps them as the answer. It then paints that text in black on a white bitmap of the
 * given size. getImage hands out the bitmap, and checkAnswer compares a reply with the stored
 * text.
 */
package com.zallarex.law.captcha;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Picks a random text of digits and letters and draws it on an image. Only that exact text is
 * accepted as the answer.
 */
public class CaptchaGenerator {

    public enum CaptchaStyle { NUMBERS_AND_LETTERS }

    static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

    private final String answer;
    private final Bitmap image;

    public CaptchaGenerator(int width, int height, int length, CaptchaStyle style) {
        Random random = new Random();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(CHARACTERS.charAt(random.nextInt(CHARACTERS.length())));
        }
        answer = text.toString();
        image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Text size is half the image height, and the text starts an eighth of the width in with
        // its baseline two thirds down: for 600 by 150 that gives size 75 at (75, 100).
        paint.setTextSize(height / 2f);
        canvas.drawText(answer, width / 8f, height * 2 / 3f, paint);
    }

    public Bitmap getImage() {
        return image;
    }

    public boolean checkAnswer(String answer) {
        // The comparison is exact and case-sensitive with no trimming, and a null reply gives
        // false.
        return this.answer.equals(answer);
    }
}
