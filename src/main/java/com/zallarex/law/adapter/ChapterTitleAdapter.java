/*
 * Shows titles alone on the shared chapter row layout, with the strip colours alternating as in
 * ActSubtitleAdapter.
 */
package com.zallarex.law.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallarex.law.R;

import java.util.ArrayList;

public class ChapterTitleAdapter extends BaseAdapter {
    Context context;
    ArrayList<String> titles;
    LayoutInflater inflater;

    public ChapterTitleAdapter(Context context, ArrayList<String>  titles) {
        this.context = context;
        this.titles = titles;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int i) {
        return titles.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, and the recycled view passed in is not reused.
        View item = inflater.inflate(R.layout.it_act_list_item, viewGroup, false);
        View strip = item.findViewById(R.id.list_strip);
        // Position 0 and other even positions use colorPrimaryDark; odd positions use
        // background_blue.
        if(i % 2 == 0) {
            strip.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            strip.setBackgroundColor(context.getResources().getColor(R.color.background_blue));
        }
        TextView title = (TextView) item.findViewById(R.id.chapter_title);
        TextView subtitle = (TextView) item.findViewById(R.id.chapter_subtitle);
        title.setText(titles.get(i));
        // GONE removes the subtitle from the layout rather than only hiding it, so the row shrinks
        // to the title.
        subtitle.setVisibility(View.GONE);
        return item;
    }
}
