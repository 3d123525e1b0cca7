/*
 * At application start, passes the "DEFAULT" name and a bundled Roboto asset path to
 * FontLoader.replaceTypeface.
 */
package com.zallarex.law;

import android.app.Application;

public class CyberLawApplication extends Application
{
  public void onCreate()
  {
    super.onCreate();
    FontLoader.replaceTypeface(getApplicationContext(), "DEFAULT", "fonts/Roboto-Regular.ttf");
  }
}
