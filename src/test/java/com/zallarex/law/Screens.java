/*
 * Test helpers that drive activities under Robolectric. home builds MainActivity; next takes the
 * Intent the last tap started; open builds and sets up the activity class named in that Intent, so
 * follow chains a tap to the next screen. tile and clickRow simulate taps, while row, text, title,
 * web and page read what a screen shows.
 */
package com.zallarex.law;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowWebView;

/** Walks the app as a user does: taps, popup picks and row clicks, following each started Intent. */
class Screens {

  static MainActivity home() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @SuppressWarnings("unchecked")
  static <T extends Activity> T open(Intent intent) {
    try {
      // The class comes from the Intent's component, so an Intent naming no component fails with
      // NullPointerException here.
      Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
      return Robolectric.buildActivity(type, intent).setup().get();
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  static Intent next(Activity activity) {
    // getNextStartedActivity removes the intent it returns, so each started screen can be taken
    // once; null means the tap started nothing.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertNotNull("no screen started", intent);
    return intent;
  }

  static <T extends Activity> T follow(Activity activity) {
    return open(next(activity));
  }

  /** Taps a home tile and picks an item of the popup it shows. */
  static <T extends Activity> T tile(MainActivity home, int tileId, int itemId) {
    home.findViewById(tileId).performClick();
    PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
    // The item is delivered by calling the popup's listener directly, so the tile must have set
    // one; an itemId not in this menu passes null to it.
    shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    return follow(home);
  }

  static <T extends Activity> T tile(MainActivity home, int tileId) {
    home.findViewById(tileId).performClick();
    return follow(home);
  }

  static View row(ListView list, int i) {
    // Builds a fresh row with no convertView, so it reflects the adapter's data but is not
    // attached to the list.
    return list.getAdapter().getView(i, null, list);
  }

  static <T extends Activity> T clickRow(Activity activity, ListView list, int i) {
    // The click reaches the list's item listener with id 0, so the screen must choose its target
    // by position.
    list.performItemClick(row(list, i), i, 0);
    return follow(activity);
  }

  static String text(View view, int id) {
    return ((TextView) view.findViewById(id)).getText().toString();
  }

  static String title(Activity activity) {
    return ((TextView) activity.findViewById(R.id.app_title)).getText().toString();
  }

  static ShadowWebView web(Activity activity, int id) {
    return shadowOf((WebView) activity.findViewById(id));
  }

  /** The page an ActContentActivity formatted from its asset. */
  static String page(Activity content) {
    // This reads the last loadData call, not loadUrl; screens that load an asset by URL are
    // checked through web(...).getLastLoadedUrl instead.
    return web(content, R.id.content_loader).getLastLoadData().data;
  }
}
