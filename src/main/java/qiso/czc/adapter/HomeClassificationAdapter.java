/*
 * Shows one page of home categories as named cells in a layout the caller chooses. A click on a
 * cell opens the presell goods list for that category, passing the filter kind "categoryId" and
 * the category id as extras.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import qiso.czc.activity.czc_version10.PresellListGoodsActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Category;
import qiso.czc.utils.common.GlideImageLoader;

/**
 * 首页分类宫格一页的分类；点击打开分类的商品列表
 */
public class HomeClassificationAdapter extends BaseAdapter {
    private final Context context;
    private final GlideImageLoader imageLoader;
    private final int layoutResId;
    private final List<Category> list;

    /**
     * layoutResId lets each page choose its own cell layout, and list holds the categories shown
     * on that page.
     */
    public HomeClassificationAdapter(Context context, GlideImageLoader imageLoader, int layoutResId, List<Category> list) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.layoutResId = layoutResId;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; both the name and the click listener are set again on
        // every bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.home_gridview_text);
        name.setText(list.get(position).getCategoryName());
        // The id is copied to a final local so the click lambda opens the category bound now, not
        // whatever a recycled cell shows later.
        final String categoryId = list.get(position).getCategoryId();
        // 点击分类打开它的商品列表
        convertView.setOnClickListener(v -> context.startActivity(new Intent(context, PresellListGoodsActivity.class)
                .putExtra("Kind_IfBrand", "categoryId").putExtra("Kind_Id", categoryId)));
        return convertView;
    }
}
