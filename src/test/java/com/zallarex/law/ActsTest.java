/*
 * Robolectric checks for the act, rules, bill, GDPR and police-station lists. Each test reaches a
 * list screen from a home tile through Screens and checks its title and rows. It then clicks a row
 * and inspects the ActContentActivity that starts, either the formatted page handed to its WebView
 * or the asset URL it loaded. Where a URL is checked, the asset is opened too, so a file that does
 * not ship fails the test.
 */
package com.zallarex.law;

import static com.zallarex.law.Screens.clickRow;
import static com.zallarex.law.Screens.page;
import static com.zallarex.law.Screens.row;
import static com.zallarex.law.Screens.text;
import static com.zallarex.law.Screens.tile;
import static com.zallarex.law.Screens.title;
import static com.zallarex.law.Screens.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.zallarex.law.adapter.CaseLawAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class ActsTest {

  @Test public void englishActListsItsChaptersAndOpensOneFormatted() {
    MainActivity home = Screens.home();
    ITActActivity list = tile(home, R.id.it_act, R.id.english_act);
    // The IT Act tile's popup must offer exactly three items.
    assertEquals(3, ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
    assertEquals("The IT Act, 2000", title(list));
    assertEquals(3, list.chapterList.getCount());
    assertEquals("Offences", text(row(list.chapterList, 2), R.id.chapter_subtitle));

    // Row 2 is the third chapter; the started screen carries act_lang, and the page text is what
    // ActContentActivity passed to loadData.
    ActContentActivity chapter = clickRow(list, list.chapterList, 2);
    assertEquals("english", chapter.getIntent().getStringExtra("act_lang"));
    assertTrue(page(chapter).contains("<h2>Chapter XI: Offences</h2>"));
  }

  /**
   * Both languages run through one loop: items, langs and titles are parallel arrays indexed by k,
   * and the expected rows come from the app's own string arrays rather than from fixed counts.
   */
  @Test public void hindiAndMarathiListTheirArraysAndOpenNumberedChapters() throws Exception {
    int[] items = {R.id.hindi_act, R.id.marathi_act};
    String[] langs = {"hindi", "marathi"};
    int[] titles = {R.array.it_act_chapters_title_hindi, R.array.it_act_chapters_title_marathi};
    for (int k = 0; k < 2; k++) {
      ITActActivity list = tile(Screens.home(), R.id.it_act, items[k]);
      String[] expected = list.getResources().getStringArray(titles[k]);
      assertEquals(expected.length, list.chapterList.getCount());
      assertEquals(expected[1], text(row(list.chapterList, 1), R.id.chapter_title));

      ActContentActivity chapter = clickRow(list, list.chapterList, 1);
      // Row 1 maps to chapter_2.html, so chapter files count from 1 while rows count from 0.
      String url = "file:///android_asset/it_act/" + langs[k] + "/chapter_2.html";
      assertEquals(url, web(chapter, R.id.content_loader).getLastLoadedUrl());
      chapter.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }
  }

  @Test public void itRulesListRulesAndOpenOne() {
    ITActActivity list = tile(Screens.home(), R.id.it_rules);
    // IT rules reuse ITActActivity but fill it through a CaseLawAdapter, and the opened page is
    // tagged with content_type it_rules.
    assertTrue(list.chapterList.getAdapter() instanceof CaseLawAdapter);
    assertEquals(2, list.chapterList.getCount());
    ActContentActivity rule = clickRow(list, list.chapterList, 1);
    assertEquals("it_rules", rule.getIntent().getStringExtra("content_type"));
    assertTrue(page(rule).contains("Intermediary Guidelines"));
  }

  @Test public void dataProtectionBillListsChaptersAndOpensOne() {
    DataProtectionLawActivity list =
        tile(Screens.home(), R.id.data_protection_law, R.id.data_protection_laws);
    assertEquals("The Personal Data Protection Bill, 2018", title(list));
    assertEquals(3, list.chapterList.getCount());
    ActContentActivity chapter = clickRow(list, list.chapterList, 1);
    assertTrue(page(chapter).contains("Data Protection Obligations"));
  }

  @Test public void gdprListsChaptersAndOpensOne() {
    ITActActivity list = tile(Screens.home(), R.id.data_protection_law, R.id.gdpr_law);
    // GDPR is also shown by ITActActivity and is told apart by listName.
    assertEquals("gdpr_laws", list.listName);
    assertEquals("Rights of the data subject", text(row(list.chapterList, 2), R.id.chapter_subtitle));
    ActContentActivity chapter = clickRow(list, list.chapterList, 2);
    assertTrue(page(chapter).contains("<h2>Chapter 3: Rights of the data subject</h2>"));
  }

  @Test public void policeStationsOpenTheStatePage() throws Exception {
    ITActActivity list = tile(Screens.home(), R.id.police_station_list);
    // The police list hides its search button, and a row opens a state page by URL rather than
    // through loadData.
    assertEquals(View.GONE, list.searchButton.getVisibility());
    assertEquals("Tamil Nadu", text(row(list.chapterList, 3), R.id.chapter_title));
    ActContentActivity page = clickRow(list, list.chapterList, 3);
    assertEquals("file:///android_asset/police_stations/tamil_nadu.html",
        web(page, R.id.content_loader).getLastLoadedUrl());
    page.getAssets().open("police_stations/tamil_nadu.html").close();
  }
}
