/*
 * Shows search results as LawEntry titles, each with the same rules icon whatever the entry's
 * content type.
 */
package com.zallarex.law.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallarex.law.R;
import com.zallarex.law.model.LawEntry;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends BaseAdapter {
    Context context;
    List<LawEntry> entries;
    LayoutInflater inflater;
    public SearchResultAdapter(Context context, ArrayList<LawEntry> entries) {
        this.context = context;
        this.entries = entries;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Swaps in the caller's list by reference and redraws. SearchableActivity relies on this so
     * that its results field and the adapter share one list.
     */
    public void setEntries(List<LawEntry> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on each call, and the recycled view is ignored.
        View item = inflater.inflate(R.layout.case_law_item, viewGroup, false);
        TextView title = (TextView) item.findViewById(R.id.case_title);
        ImageView icon = (ImageView) item.findViewById(R.id.case_no);
        icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rules_list_icon));
        title.setText(entries.get(i).getTitle());
        return item;
    }
}
