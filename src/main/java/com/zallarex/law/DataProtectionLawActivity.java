/*
 * Shows a one-level chapter list built from the bundled data_protection_act_list CSV and opens
 * ActContentActivity for the tapped row. onCreate finds the title bar and container views and
 * inflates this screen's layout without attaching it. It then fills the list through
 * ChapterRowAdapter and adds the inflated view to the container as its last step.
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

import com.zallarex.law.adapter.ChapterRowAdapter;
import com.zallarex.law.util.CsvReader;

import java.io.InputStream;
import java.util.List;

public class DataProtectionLawActivity extends BaseActivity {

  LinearLayout container;
  ListView chapterList;
  ImageButton searchButton;
  View contentView;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    container = (LinearLayout) findViewById(R.id.container);

    searchButton = (ImageButton) findViewById(R.id.search_btn);

    LayoutInflater inflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflated with no parent so it can be added to container at the end of onCreate; with a null
    // root, the layout_* attributes on the layout's root are not applied.
    contentView = inflater.inflate(R.layout.activity_data_protection, null, false);

    String title = getIntent().getStringExtra("screen_title");
    TextView tv = (TextView) findViewById(R.id.app_title);
    tv.setText(title);

    chapterList = (ListView) contentView.findViewById(R.id.chapter_list);

    InputStream ins = getResources().openRawResource(R.raw.data_protection_act_list);
    CsvReader csvFile = new CsvReader(ins);
    // Final because the click listener captures it; position i indexes straight into this list, so
    // it must stay the same list given to the adapter.
    final List<String[]> chapters = csvFile.readRows();
    Log.e("test", "CSV Length:" + chapters.size());

    ChapterRowAdapter chapterRowAdapter = new ChapterRowAdapter(this, chapters);
    chapterList.setAdapter(chapterRowAdapter);
    chapterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(DataProtectionLawActivity.this, ActContentActivity.class);
        String[] temp = chapters.get(i);
        String chapter = temp[2];
        intent.putExtra("chapter_name", chapter);
        // The title is a fixed string here rather than the screen_title extra this screen
        // received.
        intent.putExtra("screen_title", "The Personal Data Protection Bill, 2018");
        intent.putExtra("content_type", "data_protection_act");
        startActivity(intent);
      }
    });

    container.addView(contentView);
  }
}
