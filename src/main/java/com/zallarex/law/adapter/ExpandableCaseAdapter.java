/*
 * Backs an expandable list of case-law categories. The groups list holds category names in display
 * order, and childrenByGroup maps each name to its case rows, each a String[] of case name and
 * then content path. Group rows show the name with an arrow that reflects the expanded state.
 * Child rows show the case name, and tapping that text starts ActContentActivity for the case. All
 * ids are 0, and ids are declared unstable.
 */
package com.zallarex.law.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallarex.law.ActContentActivity;
import com.zallarex.law.R;

import java.util.HashMap;
import java.util.List;

public class ExpandableCaseAdapter extends BaseExpandableListAdapter {

    Context context;
    List<String> groups;
    HashMap<String, List<String[]>> childrenByGroup;
    LayoutInflater inflater;
    boolean expanded;

    public ExpandableCaseAdapter(Context context, List<String> groups, HashMap<String, List<String[]>> childrenByGroup) {
        this.expanded = false;
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found by group name, so every name in groups must be a key of
        // childrenByGroup, or this and the other child methods throw NullPointerException. Two
        // groups with the same name share one child list.
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View contentItem = inflater.inflate(R.layout.case_law_item, viewGroup, false);
        TextView txtTitle = (TextView) contentItem.findViewById(R.id.case_title);
        txtTitle.setText(childrenByGroup.get(groups.get(groupPosition)).get(childPosition)[0]);
        // The listener sits on the title text because isChildSelectable returns false, so the list
        // treats child rows as disabled and does not report clicks on them.
        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActContentActivity.class);
                // Column 1 goes out as chapter_name and column 0 as case_name, so each row needs
                // at least two entries.
                i.putExtra("chapter_name", childrenByGroup.get(groups.get(groupPosition)).get(childPosition)[1]);
                i.putExtra("case_name", childrenByGroup.get(groups.get(groupPosition)).get(childPosition)[0]);
                i.putExtra("screen_title", context.getString(R.string.caseLaws_label));
                // Always opens the case-law content view; a case row (name, asset path) has no type of its own.
                i.putExtra("content_type", "case_laws");
                context.startActivity(i);
            }
        });
        return contentItem;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        View groupView = inflater.inflate(R.layout.case_category_item, viewGroup, false);
        TextView txtTitle = (TextView) groupView.findViewById(R.id.case_category_title);
        txtTitle.setText(groups.get(groupPosition));
        ImageView img = (ImageView) groupView.findViewById(R.id.list_icon);
        // The arrow is picked from isExpanded each time the group is bound, so it follows the
        // list's current state.
        if (isExpanded) {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_case_up_arrow));
        } else {
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_chevron_arrow_down));
        }
        return groupView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
