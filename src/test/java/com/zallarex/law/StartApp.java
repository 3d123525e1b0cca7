package com.zallarex.law;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app the way a device does, with Robolectric as the host: the manifest's application is
 * created first, then the launcher activity; the splash runs into the home screen, whose text is
 * printed. README's start command runs this; the test command does not.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

  @Test public void start() throws Exception {
    System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity splash = open(launch);
    while (!splash.isFinishing()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    Activity home = open(shadowOf(splash).getNextStartedActivity());
    System.out.println("Screen: " + home.getClass().getSimpleName() + " - " + home.getTitle());
    print(home.findViewById(android.R.id.content));
  }

  static Activity open(Intent intent) throws ClassNotFoundException {
    System.out.println("Starting " + intent.getComponent().getClassName());
    Class<? extends Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static void print(View view) {
    if (view instanceof TextView && view.isShown()) {
      System.out.println("  [" + ((TextView) view).getText() + "]");
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
