/*
 * Serves as a shared list screen whose content is chosen by the list_name extra: it_act, it_rules,
 * gdpr_laws or police_stations. Each branch fills the same ListView with a different adapter and
 * data source, either string-array resources or a bundled raw CSV. Its click listener builds the
 * path or key for the tapped row and opens ActContentActivity with chapter_name, screen_title and
 * content_type extras. For it_act, the lang extra chooses Marathi, Hindi or the CSV-based English
 * list. The search button opens SearchableActivity and is shown for every list but
 * police_stations; the inflated view is added to the container last.
 */
package com.zallarex.law;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zallarex.law.adapter.ActSubtitleAdapter;
import com.zallarex.law.adapter.CaseLawAdapter;
import com.zallarex.law.adapter.ChapterRowAdapter;
import com.zallarex.law.adapter.ChapterTitleAdapter;
import com.zallarex.law.util.CsvReader;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ITActActivity extends BaseActivity {

  LinearLayout container;
  ListView chapterList;
  ImageButton searchButton;
  View contentView;
  /**
   * Holds the list_name extra, compared case-insensitively against the four known keys; a key that
   * matches none leaves the list with no adapter.
   */
  String listName = "";

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    container = (LinearLayout) findViewById(R.id.container);
    searchButton = (ImageButton) findViewById(R.id.search_btn);
    LayoutInflater inflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    contentView = inflater.inflate(R.layout.activity_itact, null, false);

    chapterList = (ListView) contentView.findViewById(R.id.chapter_list);

    listName = getIntent().getStringExtra("list_name");
    String title = getIntent().getStringExtra("screen_title");

    TextView tv = (TextView) findViewById(R.id.app_title);
    tv.setText(title);

    String lang = getIntent().getStringExtra("lang");

    // Made visible before any branch runs; the police_stations branch later sets it GONE, so this
    // line must come first.
    searchButton.setVisibility(View.VISIBLE);
    searchButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(ITActActivity.this, SearchableActivity.class);
        startActivity(intent);
      }
    });

    if (listName.equalsIgnoreCase("it_act")) {

      final ArrayList<String> titles;
      ActSubtitleAdapter actSubtitleAdapter;

      // lang is read only inside the it_act branch; any value other than marathi or hindi,
      // ignoring case, falls through to the English CSV list.
      if (lang.equalsIgnoreCase("marathi")) {

        titles = new ArrayList<>();
        titles.addAll(Arrays.asList(getResources().getStringArray(R.array.it_act_chapters_title_marathi)));

        final ArrayList<String> subTitles = new ArrayList<>();
        subTitles.addAll(Arrays.asList(getResources().getStringArray(R.array.it_act_marati_chapters_sub_title)));

        // Chapter titles and subtitles come from two separate string arrays that are passed to
        // ActSubtitleAdapter together.
        actSubtitleAdapter = new ActSubtitleAdapter(this, titles, subTitles);

        chapterList.setAdapter(actSubtitleAdapter);
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
            String chapter = "file:///android_asset/it_act/marathi/chapter_"+(i+1)+".html";
            intent.putExtra("chapter_name", chapter);
            intent.putExtra("screen_title", "IT ACT, 2000");
            intent.putExtra("content_type", "it_act");
            intent.putExtra("act_lang", "marathi");
            startActivity(intent);
          }
        });
      } else if (lang.equalsIgnoreCase("hindi")) {

        titles = new ArrayList<>();
        titles.addAll(Arrays.asList(getResources().getStringArray(R.array.it_act_chapters_title_hindi)));

        final ArrayList<String> subTitles = new ArrayList<>();
        subTitles.addAll(Arrays.asList(getResources().getStringArray(R.array.it_act_hindi_chapters_sub_title)));

        actSubtitleAdapter = new ActSubtitleAdapter(this, titles, subTitles);

        chapterList.setAdapter(actSubtitleAdapter);

        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
            // Uses the same numbering as the Marathi branch under the hindi asset folder, so
            // position 2 opens chapter_3.html.
            String chapter = "file:///android_asset/it_act/hindi/chapter_"+(i+1)+".html";
            intent.putExtra("chapter_name", chapter);
            intent.putExtra("screen_title", "IT ACT, 2000");
            intent.putExtra("content_type", "it_act");
            intent.putExtra("act_lang", "hindi");
            startActivity(intent);
          }
        });

      } else {


        InputStream ins = getResources().openRawResource(R.raw.it_act);
        CsvReader csvFile = new CsvReader(ins);
        // Final so the listener can read it; the third column (index 2) of row i becomes
        // chapter_name, so each row needs at least three columns or the lookup throws.
        final List<String[]> chapters = csvFile.readRows();
        Log.e("test", "CSV Length:" + chapters.size());

        ChapterRowAdapter chapterRowAdapter = new ChapterRowAdapter(this, chapters);
        chapterList.setAdapter(chapterRowAdapter);
        chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
            String[] temp = chapters.get(i);
            String chapter = temp[2];
            intent.putExtra("chapter_name", chapter);
            intent.putExtra("screen_title", "IT ACT, 2000");
            intent.putExtra("content_type", "it_act");
            intent.putExtra("act_lang", "english");
            // act_lang is english here, the same as the fallback for any lang that is not marathi
            // or hindi.
            startActivity(intent);
          }
        });

      }
    } else if (listName.equalsIgnoreCase("it_rules")) {
      InputStream ins = getResources().openRawResource(R.raw.it_rules);
      CsvReader csvFile = new CsvReader(ins);
      final List<String[]> chapters = csvFile.readRows();
      // Rows are shown through CaseLawAdapter with the it_rules tag; unlike the chapter lists, the
      // clicked row's second column (index 1) is sent as chapter_name.
      CaseLawAdapter caseLawAdapter = new CaseLawAdapter(this, chapters,"it_rules");
      chapterList.setAdapter(caseLawAdapter);
      chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
          String[] temp = chapters.get(i);
          String chapter = temp[1];
          intent.putExtra("chapter_name", chapter);
          intent.putExtra("screen_title", getString(R.string.itRules_label));
          intent.putExtra("content_type", "it_rules");
          startActivity(intent);
        }
      });
    }else if(listName.equalsIgnoreCase("gdpr_laws")){
      InputStream ins = getResources().openRawResource(R.raw.gdpr_list);
      final CsvReader csvFile = new CsvReader(ins);
      final List<String[]> chapters = csvFile.readRows();
      ChapterRowAdapter chapterRowAdapter = new ChapterRowAdapter(this, chapters);
      chapterList.setAdapter(chapterRowAdapter);
      chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
          Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
          String[] temp = chapters.get(i);
          // As in the English IT Act list, index 2 of the clicked row is the value passed on.
          String chapter = temp[2];
          intent.putExtra("chapter_name", chapter);
          intent.putExtra("screen_title", getString(R.string.gdpr_label));
          intent.putExtra("content_type", "gdpr_laws");
          startActivity(intent);
        }
      });
    } else if (listName.equalsIgnoreCase("police_stations")) {
      // Hidden for this list only, which overrides the earlier VISIBLE.
      searchButton.setVisibility(View.GONE);
      final ArrayList<String> states = new ArrayList<>();
      states.addAll(Arrays.asList(getResources().getStringArray(R.array.indian_state_list)));
      ChapterTitleAdapter chapterTitleAdapter = new ChapterTitleAdapter(this, states);
      chapterList.setAdapter(chapterTitleAdapter);
      chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

          String state = states.get(i);
          state = state.toLowerCase();
          state = state.replaceAll(" ", "_");
          Intent intent = new Intent(ITActActivity.this, ActContentActivity.class);
          String actPath = "file:///android_asset/police_stations/"+state+".html";
          intent.putExtra("chapter_name", actPath);
          intent.putExtra("screen_title", getString(R.string.ps_label));
          intent.putExtra("content_type", "police_stations");
          startActivity(intent);
        }
      });
    }

    // Added only after the chosen branch has set up the list.
    container.addView(contentView);
  }
}
