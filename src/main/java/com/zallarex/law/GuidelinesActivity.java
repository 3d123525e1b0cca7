/*
 * Builds a two-level expandable list of guideline documents: six fixed group headings, with child
 * entries parsed from bundled raw CSV files for the first three only. Headings go into
 * groupTitles, and the parsed LawEntry lists go into guidelineItems keyed by the heading text
 * itself. Both are passed to ExpandableGuidelinesAdapter before the inflated layout is added to
 * the container.
 */
package com.zallarex.law;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallarex.law.adapter.ExpandableGuidelinesAdapter;
import com.zallarex.law.model.LawEntry;
import com.zallarex.law.util.CsvReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GuidelinesActivity extends BaseActivity {

  LinearLayout container;
  ExpandableListView guidelinesList;
  ImageButton searchButton;
  View contentView;


  /**
   * Sets the order in which groups are shown; the loop's index i pairs each heading with its CSV
   * by position.
   */
  List<String> groupTitles;
  /**
   * Keyed by the exact heading string, so editing a title in groupTitles changes its key too; the
   * headings at index 3 to 5 get no entry.
   */
  HashMap<String, List<LawEntry>> guidelineItems;

  @Override protected void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    container = (LinearLayout) findViewById(R.id.container);
    searchButton = (ImageButton) findViewById(R.id.search_btn);

    // Fixed here rather than read from the intent, since MainActivity starts this screen with no
    // extras.
    String title = "Guidelines and Regulations";

    TextView tv = (TextView) findViewById(R.id.app_title);
    tv.setText(title);

    LayoutInflater inflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.activity_guidelines, null, false);

    guidelinesList = (ExpandableListView) contentView.findViewById(R.id.guidelines_list);

    InputStream ins;
    groupTitles = new ArrayList<>();
    guidelineItems = new HashMap<>();

    groupTitles.add("Guidelines on Information security, Electronic Banking, Technology risk management and cyber frauds by RBI");
    groupTitles.add("Information Technology Framework for the NBFC Sector by RBI");
    groupTitles.add("Electronic Health Record (EHR) Standards  by Ministry of Health and Family Welfare");
    groupTitles.add("Cyber Security Framework by SEBI");
    groupTitles.add("Limiting Liability of Customers in Unauthorised Electronic Banking Transactions");
    groupTitles.add("Dron Guidelines in India");

    // Only the first three groups have bundled item lists.
    for (int i = 0; i <= 2; i++) {

      switch (i) {
        case 0:
          ins = getResources().openRawResource(R.raw.rbi_list);
          break;
        case 1:
          ins = getResources().openRawResource(R.raw.nbfc_list);
          break;
        case 2:
          ins = getResources().openRawResource(R.raw.ehr_list);
          break;

        default:
          ins = null;
          break;
      }
      CsvReader csvFile = new CsvReader(ins);
      List<LawEntry> chapters = csvFile.readEntries();
      Log.e("test", "CSV Length:" + chapters.size());
      // With i running 0 to 2, the rbi_list, nbfc_list and ehr_list entries are stored under the
      // first, second and third headings.
      guidelineItems.put(groupTitles.get(i), chapters);
    }

    ExpandableGuidelinesAdapter guideLinesAdapter =
        new ExpandableGuidelinesAdapter(this, groupTitles,guidelineItems);
    guidelinesList.setAdapter(guideLinesAdapter);

    container.addView(contentView);
  }
}
