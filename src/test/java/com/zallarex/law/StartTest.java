/*
 * Robolectric checks for start-up and the home screen: the manifest's application class, the
 * splash running to completion, the eleven home tiles with the search menu item, and the share
 * tile.
 */
package com.zallarex.law;

import static com.zallarex.law.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test public void splashFillsItsBarThenOpensHomeAndFinishes() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof CyberLawApplication);
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.zallarex.law");
    SplashActivity splash = Screens.open(launch);
    // The splash works through the main looper, so the loop idles it every 50 ms until the
    // activity finishes, giving up after 20 seconds so that a stalled splash fails the assertion
    // instead of hanging.
    long end = System.currentTimeMillis() + 20000;
    while (!splash.isFinishing() && System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One more idle runs any work posted just before finishing, before the progress and the
    // started intent are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(splash.isFinishing());
    // The bar must end at 100, and the splash must have started MainActivity.
    assertEquals(100, splash.progressBar.getProgress());
    assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
  }

  @Test public void homeShowsElevenTilesAndItsMenuOpensSearch() {
    MainActivity home = Screens.home();
    // All eleven tile layouts are listed by field; each must be visible, and its first child, cast
    // to TextView, must hold non-empty text.
    LinearLayout[] tiles = {home.itActLayout, home.itRulesLayout, home.caseLawsLayout,
        home.policeStationsLayout, home.aboutUsLayout, home.contactUsLayout, home.shareAppLayout,
        home.dataProtectionLayout, home.guidelinesLayout, home.articlesLayout, home.booksLayout};
    for (LinearLayout tile : tiles) {
      assertEquals(View.VISIBLE, tile.getVisibility());
      assertFalse(((TextView) tile.getChildAt(0)).getText().toString().isEmpty());
    }
    // The options menu's search item must be handled, and the Intent it starts must name
    // SearchableActivity.
    assertTrue(shadowOf(home).clickMenuItem(R.id.search));
    assertEquals(SearchableActivity.class.getName(), next(home).getComponent().getClassName());
  }

  @Test public void shareTileOffersPlainTextToShare() {
    MainActivity home = Screens.home();
    home.shareAppLayout.performClick();
    Intent chooser = next(home);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps a plain-text ACTION_SEND whose text contains the app's package id.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("text/plain", send.getType());
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.zallarex.law"));
  }
}
