/*
 * Shows String[] rows as a title from column 0 and a subtitle from column 1, on the same
 * alternating-strip layout that ActSubtitleAdapter uses.
 */
package com.zallarex.law.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zallarex.law.R;

import java.util.List;

public class ChapterRowAdapter extends BaseAdapter {
    Context context;
    List<String[]> rows;
    LayoutInflater inflater;

    /**
     * The raw list is taken without a check. Each element must be a String[] with at least two
     * entries, or getView throws.
     */
    public ChapterRowAdapter(Context context, List rows) {
        this.context = context;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int i) {
        return rows.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        String[] row = rows.get(i);
        View item = inflater.inflate(R.layout.it_act_list_item, viewGroup, false);
        View strip = item.findViewById(R.id.list_strip);
        // Even positions get colorPrimaryDark and odd ones background_blue.
        if(i % 2 == 0) {
            strip.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
        } else {
            strip.setBackgroundColor(context.getResources().getColor(R.color.background_blue));
        }
        TextView title = (TextView) item.findViewById(R.id.chapter_title);
        TextView subtitle = (TextView) item.findViewById(R.id.chapter_subtitle);
        // Both columns are logged at error level each time a row is bound, including when rows
        // scroll back into view.
        Log.e("test", "Title:" + row[0]);
        Log.e("test", "Sub Title:" + row[1]);
        title.setText(row[0]);
        subtitle.setText(row[1]);
        return item;
    }
}
