/*
 * Backs an expandable A–Z list. Groups are BrandWord_Special entries shown by getFirst, and
 * children are their link-list entries shown by getContext. Ids are plain positions.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.BrandWord_Special;

/**
 * 品牌 A–Z：每组一个首字母，组内是该字母下的品牌名
 */
public class BrandWordAdapter extends BaseExpandableListAdapter {
    private final Context context;
    /**
     * Must be non-null; unlike the child count, getGroupCount does not guard against null.
     */
    private final List<BrandWord_Special> groups;

    public BrandWordAdapter(Context context, List<BrandWord_Special> groups) {
        this.context = context;
        this.groups = groups;
    }

    /**
     * Returns the held list itself, so a caller's changes show up on the next refresh.
     */
    public List<BrandWord_Special> getGroups() {
        return groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<BrandWord_Special.LinkListBean> links = groups.get(groupPosition).getLinkList();
        // A null link list counts as zero children, which keeps getChild and getChildView, neither
        // of which checks for null, from being asked about that group.
        return links == null ? 0 : links.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getLinkList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are only positions, so they change when groups or children are reordered.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_word_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.brand_word_group_text)).setText(groups.get(groupPosition).getFirst());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.brand_word_child_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.brand_word_child_text)).setText(groups.get(groupPosition).getLinkList().get(childPosition).getContext());
        return convertView;
    }

    /**
     * Every child can be selected, so child clicks reach the list's listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
