package com.zallarex.law;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the base layout every content screen shares: the title bar with app_title and the
 * search_btn, print_btn and mail_btn buttons, which stay GONE until a screen shows them, and the
 * container the screen adds its own view to.
 */
public class BaseActivity extends AppCompatActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_base);
  }
}
