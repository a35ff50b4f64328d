/*
 * Groups parallel year and month lists into an expandable list. The constructor walks both lists
 * once, making one group per distinct year in first-seen order and appending each month to its
 * year's group. Group rows show the year followed by 年 and child rows show the month followed by
 * 月, both in the same row layout.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import qiso.czc.activity.czc_version10.R;

/**
 * 收支明细：按年分组，组内为该年的月份（years 与 months 一一对应）。
 */
public class IncomeDetailAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * groupYears and groupMonths stay index-aligned: entry i of groupMonths holds the months of
     * groupYears.get(i).
     */
    private List<String> groupYears = new ArrayList<>();
    private List<List<String>> groupMonths = new ArrayList<>();

    public IncomeDetailAdapter(Context context, List<String> years, List<String> months) {
        this.context = context;
        // months must be at least as long as years, and a month repeated within a year is kept.
        // For example, years {"2019", "2018", "2019"} with months {"3", "5", "7"} give groups
        // 2019: [3, 7] and 2018: [5].
        for (int i = 0; i < years.size(); i++) {
            // An index of -1 means the year has not been seen yet, so a new group is opened at the
            // end.
            int index = groupYears.indexOf(years.get(i));
            if (index < 0) {
                groupYears.add(years.get(i));
                groupMonths.add(new ArrayList<String>());
                index = groupYears.size() - 1;
            }
            groupMonths.get(index).add(months.get(i));
        }
    }

    @Override
    public int getGroupCount() {
        return groupYears.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupMonths.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupYears.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupMonths.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, not tied to the data, so they are reported as unstable.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income_detail, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.income_detail_text)).setText(groupYears.get(groupPosition) + "年");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_income_detail, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.income_detail_text)).setText(groupMonths.get(groupPosition).get(childPosition) + "月");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every month row can be selected, so child click handlers receive its clicks.
        return true;
    }
}
