/*
 * Robolectric checks for the guidelines, the static information pages and the contact form.
 * Guidelines mix expandable groups, whose child rows open a titled page, with fixed groups that
 * open one asset each from the group row itself. The about, books and articles tiles all land on
 * AboutUsActivity and differ only in the asset URL loaded. The contact tests read the captcha's
 * private answer by reflection, so they can type a right or a wrong reply.
 */
package com.zallarex.law;

import static com.zallarex.law.Screens.follow;
import static com.zallarex.law.Screens.next;
import static com.zallarex.law.Screens.page;
import static com.zallarex.law.Screens.text;
import static com.zallarex.law.Screens.tile;
import static com.zallarex.law.Screens.title;
import static com.zallarex.law.Screens.web;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ExpandableListAdapter;

import com.zallarex.law.captcha.CaptchaGenerator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

  @Test public void guidelinesExpandIntoPagesAndFixedGroupsOpenTheirOwn() {
    GuidelinesActivity guidelines = tile(Screens.home(), R.id.guidelines);
    ExpandableListAdapter groups = guidelines.guidelinesList.getExpandableListAdapter();
    assertEquals(6, groups.getGroupCount());
    // Only the first three of the six groups are checked for children; groups 3 to 5 are tested
    // below as single-page groups.
    for (int g = 0; g < 3; g++) {
      assertEquals(2, groups.getChildrenCount(g));
    }
    View child = groups.getChildView(1, 0, false, null, guidelines.guidelinesList);
    assertEquals("IT Governance", text(child, R.id.child_name));
    child.findViewById(R.id.child_name).performClick();
    ActContentActivity page = follow(guidelines);
    assertEquals("IT Governance", title(page));
    assertTrue(page(page).contains("IT strategy committee"));

    // Asset paths for groups 3 to 5 in order, relative to guidelines/; fixed[g - 3] maps group 3
    // to index 0.
    String[] fixed = {"SEBI/cyber_security_framework.htm", "customer_protection.htm",
        "regulation_for_drone.htm"};
    for (int g = 3; g < 6; g++) {
      groups.getGroupView(g, false, null, guidelines.guidelinesList).performClick();
      Intent intent = next(guidelines);
      assertEquals("guidelines/" + fixed[g - 3], intent.getStringExtra("chapter_name"));
      // Each fixed group's intent is opened directly, and its formatted page must contain a
      // heading.
      assertTrue(page(Screens.open(intent)).contains("<h2>"));
    }
  }

  @Test public void aboutBooksAndArticlesLoadTheirPages() throws Exception {
    int[] tiles = {R.id.about_us, R.id.books_list, R.id.articles};
    String[] pages = {"about_us.html", "books_details.html", "articles_list.html"};
    for (int i = 0; i < 3; i++) {
      // One activity class serves all three tiles, so the loop checks each tile's URL and then
      // opens the asset to prove it ships.
      AboutUsActivity about = tile(Screens.home(), tiles[i]);
      assertEquals("file:///android_asset/" + pages[i],
          web(about, R.id.about_us_content).getLastLoadedUrl());
      about.getAssets().open(pages[i]).close();
    }
  }

  static String answer(ContactUsActivity contact) {
    // The answer field is private and CaptchaGenerator only offers checkAnswer, so it is read by
    // name.
    return ReflectionHelpers.getField(contact.captcha, "answer");
  }

  @Test public void contactFormShowsACaptchaAndMailsTheMessage() {
    ContactUsActivity contact = tile(Screens.home(), R.id.contact_us);
    Bitmap image = ((BitmapDrawable) contact.captchaImage.getDrawable()).getBitmap();
    // The bitmap shown is 600 pixels wide, and refresh must replace the generator object, not only
    // redraw the image.
    assertEquals(600, image.getWidth());
    CaptchaGenerator shown = contact.captcha;
    contact.refreshButton.performClick();
    assertNotSame(shown, contact.captcha);

    contact.subjectField.setText("Section 66");
    contact.messageField.setText("A question on Section 66.");
    // The answer is padded with spaces; since checkAnswer is exact, sending succeeds only if the
    // activity trims the field first.
    contact.captchaField.setText(" " + answer(contact) + " ");
    contact.sendButton.performClick();
    // The mail goes through a chooser with type message/rfc822 and one fixed recipient; subject
    // and text come from the fields unchanged.
    Intent mail = next(contact).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("message/rfc822", mail.getType());
    assertArrayEquals(new String[] {"info@company.example"},
        mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Section 66", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    assertEquals("A question on Section 66.", mail.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test public void contactFormRefusesAWrongCaptchaAndAnEmptyField() {
    ContactUsActivity contact = tile(Screens.home(), R.id.contact_us);
    contact.subjectField.setText("Section 66");
    contact.messageField.setText("A question.");
    CaptchaGenerator shown = contact.captcha;
    contact.captchaField.setText(answer(contact) + "x");
    contact.sendButton.performClick();
    // A wrong reply sets an error on the captcha field, swaps in a new captcha and shows no toast.
    assertEquals("Captcha is not match", contact.captchaField.getError().toString());
    assertNotSame(shown, contact.captcha);
    assertNull(ShadowToast.getLatestToast());

    contact.messageField.setText("");
    // After that refresh answer(contact) reads the new captcha, so this reply is right and only
    // the empty message blocks sending, which starts no activity.
    contact.captchaField.setText(answer(contact));
    contact.sendButton.performClick();
    assertEquals("Please fill all required fields.", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(contact).getNextStartedActivity());
  }
}
