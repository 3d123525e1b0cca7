/*
 * Shows titles with subtitles taken from two parallel lists matched by index, on rows whose side
 * strip alternates between two colours.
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

public class ActSubtitleAdapter extends BaseAdapter {

    Context context;
    ArrayList<String> titles;
    ArrayList<String> subtitles;
    LayoutInflater inflater;

    public ActSubtitleAdapter(Context context, ArrayList<String>  titles, ArrayList<String> subtitles) {
        this.context = context;
        this.titles = titles;
        this.subtitles = subtitles;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, so subtitles needs at least as many elements or
        // getView throws IndexOutOfBoundsException.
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
        // A new row is inflated on every call, and the recycled view passed in is ignored.
        View item = inflater.inflate(R.layout.it_act_list_item, viewGroup, false);
        View strip = item.findViewById(R.id.list_strip);
        // Even positions get colorPrimaryDark and odd ones background_blue, so rows 0, 2 and 4
        // share one colour and rows 1, 3 and 5 the other.
        if(i % 2 == 0) {
            strip.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            strip.setBackgroundColor(context.getResources().getColor(R.color.background_blue));
        }
        TextView title = (TextView) item.findViewById(R.id.chapter_title);
        TextView subtitle = (TextView) item.findViewById(R.id.chapter_subtitle);
        title.setText(titles.get(i));
        subtitle.setText(subtitles.get(i));
        return item;
    }
}
