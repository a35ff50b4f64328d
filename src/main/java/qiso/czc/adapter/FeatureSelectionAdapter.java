/*
 * Shows one selectable cell per SKU of a product, using the SKU's colors as the cell text. Each
 * cell has a count badge and a style that marks the focused cell and any cell with a chosen
 * quantity. Quantities are stored in selectCounts by list position, filled by putSelectCount, or
 * by setSelectedCount for the focused cell, and setSelectedPosition moves the focus. None of these
 * setters calls notifyDataSetChanged, so callers must refresh the list themselves for the change
 * to show.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.ProductFeatureSelectionActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.FeatureSelectionS_two;

public class FeatureSelectionAdapter extends BaseAdapter {
    private int selectedPosition = 0;//默认第一个为选中
    private List<FeatureSelectionS_two.SkuListBean> skuList;
    private List<FeatureSelectionS_two.SkuListBean> otherSkuList;
    private Map<String, String> params;
    private Context context;
    private int layoutRes;
    private ProductFeatureSelectionActivity activity;
    /**
     * Holds the chosen quantity for each list position, where a missing key is treated like 0 by
     * getView. Keys are positions, not SKU ids, so they refer to different SKUs if skuList is
     * reordered.
     */
    private Map<Integer, Integer> selectCounts = new HashMap<Integer, Integer>();

    public void putSelectCount(int position, int selectCount) {
        // Overwrites any earlier count for that position. Storing 0 hides the badge on the next
        // bind.
        selectCounts.put(position, selectCount);
        Log.i("selectCountcount", "selectCountcount="+position+" ,"+selectCount);
    }

    //设置选中的个数
    public void setSelectedCount(int selectCount) {
        Log.i("simpselectcount", "simpselectcount=" + selectCount);
        // Stores the count under whichever position is focused at the time, so setSelectedPosition
        // must be called first when the focus changes.
        selectCounts.put(this.selectedPosition, selectCount);
    }

    public FeatureSelectionAdapter(Context context, ProductFeatureSelectionActivity activity, int layoutRes, List<FeatureSelectionS_two.SkuListBean> skuList,List<FeatureSelectionS_two.SkuListBean> otherSkuList,Map<String, String> paramMap) {
        this.context=context;
        this.layoutRes=layoutRes;
        this.skuList=skuList;
        this.otherSkuList=otherSkuList;
        this.params=paramMap;
        this.activity=activity;
    }

    @Override
    public int getCount() {
        if (skuList == null) {
            return 0;
        }
        return skuList.size();
    }

    @Override
    public Object getItem(int i) {
        return skuList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final FeatureSelectionViewHolder holder;
        View rowView = view;
        final TextView textView;
        if (rowView == null) {
            rowView = LayoutInflater.from(context).inflate(layoutRes, null);
            textView = (TextView) rowView.findViewById(R.id.product_feature_selection_item_textView);
            FrameLayout linearLayout = (FrameLayout) rowView.findViewById(R.id.product_feature_selection_item_ll);
            TextView textcont = (TextView) rowView.findViewById(R.id.numinfo);
            holder = new FeatureSelectionViewHolder(textView, textcont, linearLayout);
            // The holder caches the name, count and layout views so that recycled rows skip
            // findViewById.
            rowView.setTag(holder);
        } else { //缓存对象
            holder = (FeatureSelectionViewHolder) rowView.getTag();
            textView = holder.nameView;
            TextView textcont = holder.countView;
            FrameLayout linearLayout = (FrameLayout) holder.layout;
        }
        // The badge shows only for a stored count above 0. With 3 stored at position 2 the badge
        // reads "3"; with 0 or no entry it is hidden.
        if (selectCounts.containsKey(position) == true && selectCounts.get(position) > 0) {
            holder.countView.setVisibility(View.VISIBLE);
            holder.countView.setText(selectCounts.get(position) + "");
            Log.i("selectproductadat", "selectproductadat=" + (selectCounts.get(position) + ""));
        } else {
            holder.countView.setVisibility(View.GONE);
        }
            // The focused cell gets the selected background and white text whatever its count.
            // Other cells are styled below by whether they have a count.
            if (position == selectedPosition) {
                textView.setBackgroundResource(R.drawable.selector_prduct_background_listview);
                textView.setTextColor(context.getResources().getColor(com.netease.nim.uikit.R.color.white));
                textView.setSelected(true);
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.text_black1));
                textView.setSelected(false);
                Log.i("myselectCount", "myselectCount=" + (selectCounts.get(position) + ""));
                Log.i("myselectCountnum","myselectCountnum="+skuList.get(position).num+"");
                // An unfocused cell with a chosen quantity gets the round marker background and a
                // highlight text colour. One without a quantity gets the plain colour background
                // and the black text set above.
                if (selectCounts.containsKey(position) == true && selectCounts.get(position) > 0) {
                    textView.setBackgroundResource(R.mipmap.property_select_round);
                    textView.setTextColor(context.getResources().getColor(com.cn.frame.R.color.hlb_home_top_listview));
                } else {
                    textView.setBackgroundResource(R.color.gicolor);
                }
            }
        // The text is set after the styling, on new and recycled rows alike.
        textView.setText(skuList.get(position).colors);
        return rowView;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Looks up the count by list position, the same key that putSelectCount and setSelectedCount
     * write.
     */
    public int getSelectCount(int position) {
        return selectCounts.get(position);
    }

    /**
     * Caches a cell's three views in the row tag so that recycled rows avoid repeated lookups.
     */
    private final class FeatureSelectionViewHolder {
        public TextView nameView;
        public FrameLayout layout;
        public TextView countView;

        public FeatureSelectionViewHolder(TextView nameView, TextView countView, FrameLayout layout) {
            this.nameView = nameView;
            this.layout = layout;
            this.countView = countView;
        }
    }
}
