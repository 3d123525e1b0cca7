/*
 * Robolectric checks for the case-law screens. Cyber and evidence cases appear as sections in an
 * expandable list, privacy cases in a flat list, and each case opens an ActContentActivity page.
 * sections asserts which of the two lists is showing before it returns the adapter, and openCase
 * builds a child row and clicks its title as a user would. The last test covers printing, through
 * the jobs PrintServiceStandIn queues, and mailing the page text.
 */
package com.zallarex.law;

import static com.zallarex.law.Screens.clickRow;
import static com.zallarex.law.Screens.follow;
import static com.zallarex.law.Screens.next;
import static com.zallarex.law.Screens.page;
import static com.zallarex.law.Screens.text;
import static com.zallarex.law.Screens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ExpandableListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseLawsTest {

  /**
   * Fails at once if the screen shows the flat list, so the later index-based calls cannot read
   * the wrong list.
   */
  static ExpandableListAdapter sections(CaseLawActivity cases) {
    assertEquals(View.VISIBLE, cases.cyberList.getVisibility());
    assertEquals(View.GONE, cases.caseLawList.getVisibility());
    return cases.cyberList.getExpandableListAdapter();
  }

  /** Taps case c of section g and opens the page it starts. */
  static ActContentActivity openCase(CaseLawActivity cases, int g, int c) {
    // The click targets the case_title view inside a freshly built child row, so the test passes
    // only if the adapter itself wires that view to start the case page.
    View child = sections(cases).getChildView(g, c, false, null, cases.cyberList);
    child.findViewById(R.id.case_title).performClick();
    return follow(cases);
  }

  @Test public void cyberCasesShowFiveSectionsThatOpenTheirCases() {
    CaseLawActivity cases = tile(Screens.home(), R.id.case_laws, R.id.cyber_case_laws);
    ExpandableListAdapter sections = sections(cases);
    assertEquals(5, sections.getGroupCount());
    // Every one of the five sections must hold exactly two cases.
    for (int g = 0; g < 5; g++) {
      assertEquals(2, sections.getChildrenCount(g));
    }
    View child = sections.getChildView(1, 0, false, null, cases.cyberList);
    assertEquals("Shreya Singhal v. Union of India", text(child, R.id.case_title));

    ActContentActivity page = openCase(cases, 1, 0);
    assertEquals("case_laws", page.getIntent().getStringExtra("content_type"));
    assertTrue(page(page).contains("<h2>Shreya Singhal v. Union of India</h2>"));
  }

  @Test public void evidenceCasesShowTwelveSectionsEachWithItsOwnCases() {
    CaseLawActivity cases = tile(Screens.home(), R.id.case_laws, R.id.evidence_case_laws);
    ExpandableListAdapter sections = sections(cases);
    assertEquals(12, sections.getGroupCount());
    for (int g = 0; g < 12; g++) {
      assertEquals(2, sections.getChildrenCount(g));
    }
    // Groups are section labels held as strings, and children are String[] rows whose column 0 is
    // the case title; group 3 is CDR and group 4 is CD_DVD.
    assertEquals("CDR", sections.getGroup(3));
    assertEquals("Harpal Singh v. State of Punjab", ((String[]) sections.getChild(3, 1))[0]);
    assertEquals("CD_DVD", sections.getGroup(4));
    ActContentActivity page = openCase(cases, 4, 1);
    assertTrue(page(page).contains("<h2>Tukaram S. Dighole v. Manikrao Shivaji Kokate</h2>"));
  }

  @Test public void privacyCasesAreAFlatListThatOpensACase() {
    CaseLawActivity cases = tile(Screens.home(), R.id.case_laws, R.id.privacy_case_laws);
    // For privacy cases the visibility is swapped: the expandable list is hidden and the flat list
    // holds three cases.
    assertEquals(View.GONE, cases.cyberList.getVisibility());
    assertEquals(3, cases.caseLawList.getCount());
    ActContentActivity page = clickRow(cases, cases.caseLawList, 0);
    assertEquals("case_laws", page.getIntent().getStringExtra("content_type"));
    assertTrue(page(page).contains("privacy is a fundamental right"));
  }

  @Test public void aCasePagePrintsAndMailsItsText() {
    CaseLawActivity cases = tile(Screens.home(), R.id.case_laws, R.id.privacy_case_laws);
    ActContentActivity page = clickRow(cases, cases.caseLawList, 0);
    assertEquals(View.VISIBLE, page.printButton.getVisibility());
    // The job label is the case title followed by " Document"; index 0 is this click's job only if
    // no job was queued before it.
    page.printButton.performClick();
    assertEquals("Justice K.S. Puttaswamy (Retd.) v. Union of India Document",
        PrintServiceStandIn.queued.get(0).getLabel());

    page.mailButton.performClick();
    // The mail is wrapped in a chooser, so the ACTION_SEND intent is read from EXTRA_INTENT; its
    // body must be a Spanned that keeps StyleSpans from the page, not plain text.
    Intent mail = next(page).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertEquals("Case Laws", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    CharSequence body = mail.getCharSequenceExtra(Intent.EXTRA_TEXT);
    assertTrue(body.toString().contains("Justice K.S. Puttaswamy"));
    assertTrue(((Spanned) body).getSpans(0, body.length(), StyleSpan.class).length > 0);
  }
}
