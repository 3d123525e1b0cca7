/*
 * Shows a titled screen whose body is a WebView loading the URL passed in the "screen_url" extra,
 * with the title taken from "screen_title"; the inflated layout is appended to a container view
 * found in the activity's own layout.
 */
package com.zallarex.law;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AboutUsActivity extends BaseActivity
{
  LinearLayout containerLayout;
  View aboutView;
  WebView aboutWebView;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Looked up on the activity rather than on the inflated view, so it comes from the layout set
    // up by super.onCreate.
    containerLayout = ((LinearLayout)findViewById(R.id.container));

    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    aboutView = inflater.inflate(R.layout.activity_about_us, null, false);

    aboutWebView = ((WebView)aboutView.findViewById(R.id.about_us_content));

    String screenUrl = getIntent().getStringExtra("screen_url");
    aboutWebView.loadUrl(screenUrl);

    String screenTitle = getIntent().getStringExtra("screen_title");
    ((TextView)findViewById(R.id.app_title)).setText(screenTitle);

    containerLayout.addView(aboutView);
  }
}
