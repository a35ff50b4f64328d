/*
 * Feeds a list of Classification entries to a ListView, one row per entry, showing the category
 * name and an icon. The icon is picked from AppConfig.productCategoryIcons by row position, not by
 * the entry itself. A row is highlighted, with its background icon and red marker shown, only when
 * its position equals selectedIndex and selectionMode is 0. The two setters only store values and
 * do not refresh the list, so a change shows up the next time getView runs for a row.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Classification;
import qiso.czc.utils.common.AppConfig;

public class ClassificationAdapter extends BaseAdapter {

    Context context;

    ArrayList<Classification> classifications;

    /**
     * Mode 0 turns highlighting on; any other value hides the highlight on every row.
     */
    private int selectionMode = 0;
    /**
     * Starts at -1, which matches no position, so no row is highlighted until an index is set.
     */
    private int selectedIndex = -1;
    public ClassificationAdapter(Context context, ArrayList<Classification> list) {
        this.context = context;
        this.classifications = list;

    }

    public void setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setSelectedIndex(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks for an item or a view.
        return classifications == null ? 0 : classifications.size();
    }

    @Override
    public Object getItem(int i) {
        return classifications.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ClassificationViewHolder holder;
        // The first time a row is built, its child views are looked up once and kept in a holder
        // stored as the view's tag. Recycled views reuse that holder.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.listview_classification_one,null);
            holder = new ClassificationViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.textview);
            holder.imageView = (ImageView) view.findViewById(R.id.imageview);
            holder.colorLayout = (RelativeLayout) view.findViewById(R.id.colorlayout);
            holder.redIcon = (TextView) view.findViewById(R.id.red_icon);
            holder.bgIcon = (ImageView) view.findViewById(R.id.bg_icon);
            view.setTag(holder);
        }else{
            holder = (ClassificationViewHolder) view.getTag();
        }

        // Both branches set both icons because a recycled view may still show the highlight from
        // the row it held before.
        if(selectedIndex == position && selectionMode == 0)
        {
            holder.bgIcon.setVisibility(View.VISIBLE);
            holder.redIcon.setVisibility(View.VISIBLE);
        }else
        {
            holder.bgIcon.setVisibility(View.GONE);
            holder.redIcon.setVisibility(View.GONE);
        }

        holder.textView.setText(classifications.get(position).getCategoryName());

        // The icon array must have at least getCount() entries, or this throws
        // ArrayIndexOutOfBoundsException; for example, row 3 always shows productCategoryIcons[3],
        // whichever entry is at that position.
        holder.imageView.setImageResource(AppConfig.productCategoryIcons[position]);
        return view;
    }

    public static class ClassificationViewHolder{
        public TextView textView;
        public ImageView imageView;
        public RelativeLayout colorLayout;
        public TextView redIcon;
        public ImageView bgIcon;
    }

}
