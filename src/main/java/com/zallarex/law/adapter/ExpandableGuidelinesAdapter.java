/*
 * Backs an expandable list of guideline groups whose children are LawEntry objects, looked up by
 * group name. Tapping a child's title starts ActContentActivity with the entry's chapter name, its
 * title and the content type "Guidelines". Group rows change background, text colour and arrow
 * with their expanded state. The groups at positions 3, 4 and 5 also open a fixed guideline
 * document when their layout is tapped, so those positions depend on the order of groups.
 */
package com.zallarex.law.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallarex.law.ActContentActivity;
import com.zallarex.law.R;
import com.zallarex.law.model.LawEntry;

import java.util.HashMap;
import java.util.List;

public class ExpandableGuidelinesAdapter extends BaseExpandableListAdapter {
    Context context;
    List<String> groups;
    HashMap<String, List<LawEntry>> childrenByGroup;
    LayoutInflater inflater;

    public ExpandableGuidelinesAdapter(Context context, List<String> groups, HashMap<String, List<LawEntry>> childrenByGroup) {
        this.context = context;
        this.groups = groups;
        this.childrenByGroup = childrenByGroup;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found by group name, so every name in groups must be a key of
        // childrenByGroup, or the child methods throw NullPointerException.
        return childrenByGroup.get(groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        View childView = inflater.inflate(R.layout.child_item_layout, viewGroup, false);
        TextView txtTitle = (TextView) childView.findViewById(R.id.child_name);
        txtTitle.setText(childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getTitle());
        // The click is handled on the text view because isChildSelectable returns false, so the
        // list treats child rows as disabled and does not report clicks on them.
        txtTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, ActContentActivity.class);
                i.putExtra("chapter_name", childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getChapterName());
                // The entry's title serves both as the list label and as the next screen's title.
                i.putExtra("screen_title", childrenByGroup.get(groups.get(groupPosition)).get(childPosition).getTitle());
                i.putExtra("content_type", "Guidelines");
                context.startActivity(i);
            }
        });
        return childView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenByGroup.get(groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        View convertView = inflater.inflate(R.layout.group_item_layout, viewGroup, false);
        LinearLayout linear = (LinearLayout) convertView.findViewById(R.id.guidelines_group_layout);
        TextView txtTitle = (TextView) convertView.findViewById(R.id.group_name);
        ImageView img = (ImageView) convertView.findViewById(R.id.group_img);

        // Expanded groups get colorPrimaryDark with white text and an up arrow. Collapsed groups
        // get a white background, a fixed text colour and a down arrow.
        if(isExpanded) {
            linear.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            txtTitle.setTextColor(context.getResources().getColor(android.R.color.white));
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_up_arrow));
        } else {
            linear.setBackgroundColor(context.getResources().getColor(android.R.color.white));
            txtTitle.setTextColor(Color.parseColor("#646464"));
            img.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_down_arrow));
        }
        txtTitle.setText(groups.get(groupPosition));
        // Each position maps to one document: 5 opens guidelines/regulation_for_drone.htm, 4 opens
        // guidelines/customer_protection.htm and 3 opens
        // guidelines/SEBI/cyber_security_framework.htm, each under the group's own name as screen
        // title. Reordering groups moves these links to other groups. Because each call inflates a
        // new view, groups at other positions never carry a listener.
        if(groupPosition == 5) {
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ActContentActivity.class);
                    i.putExtra("chapter_name", "guidelines/regulation_for_drone.htm");
                    i.putExtra("screen_title", groups.get(groupPosition));
                    i.putExtra("content_type", "Guidelines");
                    context.startActivity(i);
                }
            });
        } else if(groupPosition == 4) {
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ActContentActivity.class);
                    i.putExtra("chapter_name", "guidelines/customer_protection.htm");
                    i.putExtra("screen_title", groups.get(groupPosition));
                    i.putExtra("content_type", "Guidelines");
                    context.startActivity(i);
                }
            });
        } else if(groupPosition == 3) {
            linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, ActContentActivity.class);
                    i.putExtra("chapter_name", "guidelines/SEBI/cyber_security_framework.htm");
                    i.putExtra("screen_title", groups.get(groupPosition));
                    i.putExtra("content_type", "Guidelines");
                    context.startActivity(i);
                }
            });
        }
        return convertView;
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
