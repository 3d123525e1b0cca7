/*
 * Lists String[] rows by their first column, with one icon for every row, chosen from the
 * adapter's content type.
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

import java.util.List;

public class CaseLawAdapter extends BaseAdapter {

    Context context;
    List<String[]> items;
    LayoutInflater inflater;
    String contentType;
    /**
     * The raw List is stored as List<String[]> without a check. Each element must be a String[],
     * or getView fails with ClassCastException when it reads column 0.
     */
    public CaseLawAdapter(Context context, List items, String contentType) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contentType = contentType;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call, and the recycled view is not reused.
        View item = inflater.inflate(R.layout.case_law_item, viewGroup, false);
        TextView title = (TextView) item.findViewById(R.id.case_title);
        ImageView icon = (ImageView) item.findViewById(R.id.case_no);
        title.setText(items.get(i)[0]);
        // Type names are compared ignoring case. Any other type keeps the icon the layout
        // declares.
        if("case_laws".equalsIgnoreCase(contentType)) {
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_case_list_icon));
        } else if("gdpr_laws".equalsIgnoreCase(contentType)) {
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_gdpr_list_icon));
        } else if("it_rules".equalsIgnoreCase(contentType)) {
            icon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_rules_list_icon));
        }
        return item;
    }

    /**
     * Only forwards to the superclass, so behaviour is the same as without the override.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }
}
