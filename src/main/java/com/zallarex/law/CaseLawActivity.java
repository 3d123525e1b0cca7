/*
 * Lists case laws grouped by topic for the category named in the "case_type" extra, reading each
 * group's cases from a CSV raw resource through CsvReader. The cyber and evidence categories build
 * an ordered list of group labels plus a map from each label to its parsed rows, and hand both to
 * an ExpandableCaseAdapter on the expandable list. The privacy category instead shows a flat
 * ListView of rows and opens ActContentActivity for a tapped case, passing its name and asset path
 * with content type "case_laws". The search button opens SearchableActivity.
 */
package com.zallarex.law;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallarex.law.adapter.CaseLawAdapter;
import com.zallarex.law.adapter.ExpandableCaseAdapter;
import com.zallarex.law.util.CsvReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseLawActivity extends BaseActivity
{
  LinearLayout containerLayout;
  View contentView;
  /**
   * Expandable list used by both grouped categories; caseLawList is the flat list, used only for
   * privacy cases.
   */
  ExpandableListView cyberList;
  ListView caseLawList;
  ImageButton searchButton;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    containerLayout = ((LinearLayout)findViewById(R.id.container));
    searchButton = ((ImageButton)findViewById(R.id.search_btn));

    LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    contentView = inflater.inflate(R.layout.activity_caselaws, null, false);

    // Both lists come from the inflated content view, unlike the title and search button, which
    // are looked up on the activity itself.
    cyberList = ((ExpandableListView)contentView.findViewById(R.id.cyber_list));
    caseLawList = ((ListView)contentView.findViewById(R.id.case_law_list));

    String screenTitle = getIntent().getStringExtra("screen_title");
    ((TextView)findViewById(R.id.app_title)).setText(screenTitle);

    String caseType = getIntent().getStringExtra("case_type");

    // The search button is shown for every case type, including values that no branch below
    // handles.
    searchButton.setVisibility(View.VISIBLE);
    searchButton.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {

        Intent intent = new Intent(CaseLawActivity.this, SearchableActivity.class);
        CaseLawActivity.this.startActivity(intent);
      }
    });
    // A case_type that matches none of the three branches gives neither list an adapter before the
    // view is attached.
    if (caseType.equalsIgnoreCase("cyber_cases"))
    {
      cyberList.setVisibility(View.VISIBLE);
      caseLawList.setVisibility(View.GONE);

      // These labels are both the group headers, in this order, and the keys of the map built
      // below.
      final ArrayList<String> listSection = new ArrayList<String>();
      listSection.add("Section 65: Tempering with Computer source document");
      listSection.add("Section 66: Computer related offences");
      listSection.add("Section 67: Obscenity, Pornography and Child Pornography");
      listSection.add("Section 72: Breach of Confidentiality and Privacy");
      listSection.add("Section 79: Exemption of liability of intermediaries");

      // A HashMap keeps no order; group order comes only from listSection, which is passed
      // alongside it.
      final HashMap<String, List<String[]>> listCaseWithSection = new HashMap<String, List<String[]>>();
      // The switch ties each index to one raw CSV, so labels and cases must stay in the same
      // order. For example, i = 4 puts the rows of secc_79_cases under "Section 79: Exemption of
      // liability of intermediaries". A label added without a matching case gets no map entry.
      for (int i = 0; i < listSection.size(); i++)
      {
        switch (i)
        {
            case 0:
            {
                // openRawResource streams a CSV bundled under res/raw; each case opens its own
                // stream for a new CsvReader.
                InputStream inputStream = getResources().openRawResource(R.raw.sec_65_cases);
                CsvReader case65Reader = new CsvReader(inputStream);
                // The parsed rows, as String arrays, become the child list of this group.
                List<String[]> cases65 = case65Reader.readSectionCases();
                listCaseWithSection.put(listSection.get(i), cases65);
                break;
            }
          case 1:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.sec_66_cases);
              CsvReader case66Reader = new CsvReader(inputStream);
              List<String[]> cases66 = case66Reader.readSectionCases();
              listCaseWithSection.put(listSection.get(i), cases66);
              break;
          }

          case 2:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.sec_67_cases);
              CsvReader case67Reader = new CsvReader(inputStream);
              List<String[]> cases67 = case67Reader.readSectionCases();
              listCaseWithSection.put(listSection.get(i), cases67);
              break;
          }
          case 3:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.sec_72_cases);
              CsvReader case72Reader = new CsvReader(inputStream);
              List<String[]> cases72 = case72Reader.readSectionCases();
              listCaseWithSection.put(listSection.get(i), cases72);
              break;
          }
          case 4:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.secc_79_cases);
              CsvReader case79Reader = new CsvReader(inputStream);
              List<String[]> cases79 = case79Reader.readSectionCases();
              listCaseWithSection.put(listSection.get(i), cases79);
              break;
          }

        }

      }

      ExpandableCaseAdapter expandableCaseAdapter = new ExpandableCaseAdapter(this, listSection, listCaseWithSection);
      // The adapter is set after the loop, so every group's CSV has been read before the list is
      // shown.
      cyberList.setAdapter(expandableCaseAdapter);
    }
    else if (caseType.equalsIgnoreCase("evidence_cases"))
    {
      // Evidence cases reuse the same expandable list, so the two grouped categories share one
      // widget and differ only in their data.
      cyberList.setVisibility(View.VISIBLE);
      caseLawList.setVisibility(View.GONE);

      // Twelve labels, matched by index to the twelve cases of the switch below.
      final ArrayList<String> evidenceSection = new ArrayList<String>();
      evidenceSection.add("65B");
      evidenceSection.add("Admissibility of secondary evidence");
      evidenceSection.add("cctv");
      evidenceSection.add("CDR");
      evidenceSection.add("CD_DVD");
      evidenceSection.add("Emails");
      evidenceSection.add("HDD");
      evidenceSection.add("Primary Evidence");
      evidenceSection.add("Tape Recorded Statements");
      evidenceSection.add("Video Conferencing");
      evidenceSection.add("Video Recording");
      evidenceSection.add("Whatsapp");

      final HashMap<String, List<String[]>> listCaseWithSection = new HashMap<String, List<String[]>>();
      // Same index-to-resource pattern as above. For example, i = 11 files the rows of
      // whatsapp_cases under "Whatsapp", and i = 1 files secondary_evidence_cases under the label
      // at index 1.
      for (int i = 0; i < evidenceSection.size(); i++)
      {
        switch (i){
          case 0:
          {
            InputStream inputStream = getResources().openRawResource(R.raw.cases_65b);
            CsvReader case65bReader = new CsvReader(inputStream);
            List<String[]> cases65b = case65bReader.readSectionCases();
            listCaseWithSection.put(evidenceSection.get(i), cases65b);
            break;
          }
          case 1:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.secondary_evidence_cases);
              CsvReader secondaryReader = new CsvReader(inputStream);
              List<String[]> secondaryCases = secondaryReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), secondaryCases);
              break;
          }
          case 2:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.cctv_cases);
              CsvReader cctvCaseReader = new CsvReader(inputStream);
              List<String[]> cctvCases = cctvCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), cctvCases);
              break;
          }
          case 3:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.cdr_cases);
              CsvReader cdrCaseReader = new CsvReader(inputStream);
              List<String[]> cdrCases = cdrCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), cdrCases);
              break;
          }
          case 4:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.cd_dvd_cases);
              CsvReader cdCaseReader = new CsvReader(inputStream);
              List<String[]> cdCases = cdCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), cdCases);
              break;
          }
          case 5:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.emails_cases);
              CsvReader emailsCaseReader = new CsvReader(inputStream);
              List<String[]> emailsCases = emailsCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), emailsCases);
              break;
          }
          case 6:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.hdd_cases);
              CsvReader hddCaseReader = new CsvReader(inputStream);
              List<String[]> hddCases = hddCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), hddCases);
              break;
          }
          case 7:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.primary_evidence_cases);
              CsvReader primaryCaseReader = new CsvReader(inputStream);
              List<String[]> primaryCases = primaryCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), primaryCases);
              break;
          }
          case 8:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.tape_record_cases);
              CsvReader tapeCaseReader = new CsvReader(inputStream);
              List<String[]> tapeCases = tapeCaseReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), tapeCases);
              break;
          }
          case 9:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.video_conferencing);
              CsvReader videoReader = new CsvReader(inputStream);
              List<String[]> videoCases = videoReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), videoCases);
              break;
          }
          case 10:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.video_recording_cases);
              CsvReader videoRecordReader = new CsvReader(inputStream);
              List<String[]> videoRecordCases = videoRecordReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), videoRecordCases);
              break;
          }
          case 11:
          {
              InputStream inputStream = getResources().openRawResource(R.raw.whatsapp_cases);
              CsvReader whatsAppReader = new CsvReader(inputStream);
              List<String[]> whatsAppCases = whatsAppReader.readSectionCases();
              listCaseWithSection.put(evidenceSection.get(i), whatsAppCases);
              break;
          }

        }

      }

      ExpandableCaseAdapter evidenceCaseAdapter = new ExpandableCaseAdapter(this, evidenceSection, listCaseWithSection);
      cyberList.setAdapter(evidenceCaseAdapter);
    }
    else if (caseType.equalsIgnoreCase("privacy_cases")) {
        // Privacy cases use the flat list; this branch changes neither list's visibility.
        InputStream csvFile = getResources().openRawResource(R.raw.privacy_caselist);
        final CsvReader caseReader = new CsvReader(csvFile);
        // A raw list: each element is cast to String[] on click, with column 0 holding the case
        // name and column 1 the asset path.
        final List caseList = caseReader.readCaseList();
        CaseLawAdapter caseLawAdapter = new CaseLawAdapter(this, caseList, "case_laws");
        caseLawList.setAdapter(caseLawAdapter);
        caseLawList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position i indexes caseList directly, which matches only while the
                // adapter shows the rows in list order.
                Intent intent = new Intent(CaseLawActivity.this, ActContentActivity.class);
                // ActContentActivity reads column 1 directly as an asset path, and mails that asset
                // through its file:///android_asset/ URL.
                intent.putExtra("chapter_name", ((String[]) caseList.get(i))[1]);
                // The case name becomes the print job name in ActContentActivity, as "<name>
                // Document".
                intent.putExtra("case_name", ((String[]) caseList.get(i))[0]);
                intent.putExtra("screen_title", getString(R.string.caseLaws_label));
                // "case_laws" makes ActContentActivity show its print and mail buttons and format
                // the asset as HTML.
                intent.putExtra("content_type", "case_laws");
                startActivity(intent);
            }
        });
    }

    // The view is attached only after whichever branch ran has filled its list.
    containerLayout.addView(contentView);
  }
}
