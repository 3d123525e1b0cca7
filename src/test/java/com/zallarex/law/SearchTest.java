/*
 * Robolectric checks for SearchableActivity. fromMenu opens it from the home options menu, and
 * titles types a term and collects, in order, the title of each LawEntry the result list then
 * holds. The tests cover chapter, keyword, case and GDPR hits, an empty term, opening a hit, and
 * the search buttons of two list screens.
 */
package com.zallarex.law;

import static com.zallarex.law.Screens.clickRow;
import static com.zallarex.law.Screens.follow;
import static com.zallarex.law.Screens.page;
import static com.zallarex.law.Screens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zallarex.law.model.LawEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

  static List<String> titles(SearchableActivity search, String term) {
    // Results are read right after setText, so the filter must run synchronously on the text
    // change.
    search.searchText.setText(term);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < search.resultList.getCount(); i++) {
      // Each adapter item must be a LawEntry, or the cast fails.
      titles.add(((LawEntry) search.resultList.getAdapter().getItem(i)).getTitle());
    }
    return titles;
  }

  static SearchableActivity fromMenu() {
    MainActivity home = Screens.home();
    shadowOf(home).clickMenuItem(R.id.search);
    return follow(home);
  }

  @Test public void typedTextFindsAChapterThatOpens() {
    SearchableActivity search = fromMenu();
    assertEquals(List.of("Chapter XI"), titles(search, "offences"));
    ActContentActivity page = clickRow(search, search.resultList, 0);
    assertEquals("english", page.getIntent().getStringExtra("act_lang"));
    assertTrue(page(page).contains("<h2>Chapter XI: Offences</h2>"));

    // The rules list and the cyber case list must each start SearchableActivity from their search
    // button.
    ITActActivity rules = tile(Screens.home(), R.id.it_rules);
    rules.searchButton.performClick();
    assertTrue(follow(rules) instanceof SearchableActivity);
    CaseLawActivity cases = tile(Screens.home(), R.id.case_laws, R.id.cyber_case_laws);
    cases.searchButton.performClick();
    assertTrue(follow(cases) instanceof SearchableActivity);
  }

  @Test public void keywordsEmptyTermsAndGdprHits() {
    SearchableActivity search = fromMenu();
    // Neither expected title contains the term, so both hits must come from keywords.
    assertEquals(List.of("Chapter XI", "Syed Asifuddin v. State of Andhra Pradesh"),
        titles(search, "intrusion"));
    assertEquals(List.of("Justice K.S. Puttaswamy (Retd.) v. Union of India"),
        titles(search, "Puttaswamy"));
    // An empty term lists all 25 entries rather than none.
    assertEquals(25, titles(search, "").size());

    // Matching ignores case, and the GDPR hit opens the asset named by its chapter_name.
    assertEquals(List.of("Chapter 3"), titles(search, "chapter 3"));
    ActContentActivity page = clickRow(search, search.resultList, 0);
    assertEquals("gdpr/chapter_3.html", page.getIntent().getStringExtra("chapter_name"));
    assertTrue(page(page).contains("Rights of the data subject"));
  }
}
