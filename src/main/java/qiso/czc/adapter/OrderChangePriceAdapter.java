/*
 * Builds one row per product for a price-change list: a text line with name, attribute and
 * quantity, and an editable price field. Each edit is written straight into the product object
 * held in the caller's list and then reported through OnPriceChangeListener. The caller therefore
 * reads the new prices from its own list, for example to recompute a total.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.BaseAdapter;

import java.util.List;

import qiso.czc.model.cn.OrderChangePrice;

/**
 * 改价的商品行: 名称规格和数量, 单价可改; 改了单价回调 listener
 */
public class OrderChangePriceAdapter extends BaseAdapter {

    /**
     * Called after any edit to a price field, once the new text is already stored in the product.
     */
    public interface OnPriceChangeListener {
        void onPriceChanged();
    }

    final Context context;
    final List<OrderChangePrice.OrderProductlist> products;
    final OnPriceChangeListener listener;

    public OrderChangePriceAdapter(Context context, List<OrderChangePrice.OrderProductlist> products, OnPriceChangeListener listener) {
        this.context = context;
        this.products = products;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final OrderChangePrice.OrderProductlist product = products.get(position);
        LinearLayout row = new LinearLayout(context);
        TextView name = new TextView(context);
        name.setText(product.productName + " " + product.productAttribute + " x" + product.productNumber);
        // Width 0 with weight 1 lets the name take all the space the price field leaves.
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        EditText price = new EditText(context);
        price.setText(product.productPrice);
        // The watcher is added after setText, so filling in the stored price does not fire the
        // listener; only later edits do.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, even an empty or non-numeric one. The listener is called
                // with no null check, so the constructor needs a non-null one.
                product.productPrice = s.toString();
                listener.onPriceChanged();
            }
        });
        row.addView(price);
        return row;
    }
}
