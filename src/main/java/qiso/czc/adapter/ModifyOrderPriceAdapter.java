/*
 * Holds one ModifyPriceItem per goods row and draws each row as a plain TextView. A row shows its
 * discount and changed price only once isAllSelected is set; until then it is an empty TextView.
 * Item values are read at draw time, so after a caller updates an item the adapter must be
 * refreshed before the change shows.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 批量改价的商品行: PriceDialogCallback 把 BatchModifiedPriceDialog 定下的折扣和改后价格写回行数据
 */
public class ModifyOrderPriceAdapter extends BaseAdapter {

    /**
     * 一行的改价结果: aFewFold 几折, muchDiscount 改后价格, isPreferential 改价方式 (0 按折扣, 1 按金额)
     */
    public static class ModifyPriceItem {
        public boolean isAllSelected;
        public int isPreferential;
        public String aFewFold;
        public String muchDiscount;
    }

    static class ModifyPriceHolder {
        final ModifyOrderPriceAdapter owner;
        final int position;

        ModifyPriceHolder(ModifyOrderPriceAdapter owner, int position) {
            this.owner = owner;
            this.position = position;
        }
    }

    final Context context;
    final List<ModifyPriceItem> items;
    final DecimalFormat formatter = new DecimalFormat("0.00");

    public ModifyOrderPriceAdapter(Context context, List<ModifyPriceItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A fresh TextView is built on every call, so convertView is never reused. Example: aFewFold
     * "8.5" and muchDiscount "42.50" show as "8.5折 ￥42.50".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ModifyPriceItem item = items.get(position);
        TextView row = new TextView(context);
        if (item.isAllSelected) {
            row.setText(item.aFewFold + "折 ￥" + item.muchDiscount);
        }
        return row;
    }
}
