/*
 * Shows second-level categories as the groups of an expandable list that has no children. Each
 * group row shows the category name and, when tapped, opens PresellListGoodsActivity filtered by
 * that category's id. The list passed in is kept by reference and read on each call, so changes to
 * it appear once the list is refreshed.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.PresellListGoodsActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Category;

/**
 * 分类页右侧的二级分类：每组一个分类，点击打开该分类的商品列表
 */
public class CategoryExpandableAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<Category> groups;

    public CategoryExpandableAdapter(Context context, List<Category> groups, List<Category> categories) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Zero children for every group, so no group ever has anything to expand.
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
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
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a null convertView inflates the layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_classification_sublist_item, parent, false);
        }
        final Category category = groups.get(groupPosition);
        TextView name = (TextView) convertView.findViewById(R.id.textview1);
        name.setText(category.getCategoryName());
        // The listener is set again on every bind, so a recycled row always opens the category it
        // now shows, not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PresellListGoodsActivity.class);
                // The value "categoryId" under Kind_IfBrand marks the Kind_Id extra as a category
                // id for the goods list.
                intent.putExtra("Kind_IfBrand", "categoryId");
                intent.putExtra("Kind_Id", category.getCategoryId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
