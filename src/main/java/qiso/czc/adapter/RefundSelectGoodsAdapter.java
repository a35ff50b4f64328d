/*
 * Lists the products of an order for a refund and lets the user choose how many of each to return.
 * getView binds each ReFundOrderProducts into an item_save_refund_delivery_detail row and records
 * the row's position in its ViewHolder. The holder's click handler changes that product's
 * selectNumber with the plus and minus buttons, or opens a dialog for typing a number when the
 * count text is tapped. Changes are written straight into the shared product objects, and a
 * registered OnDataChangedListener is called after each refresh.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.ReFundOrderProducts;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DensityConverter;

public class RefundSelectGoodsAdapter extends BaseAdapter {
    /**
     * Kept by reference, so selectNumber changes made by the holders land directly in these
     * objects.
     */
    List<ReFundOrderProducts> products;
    private Context context;

    public RefundSelectGoodsAdapter(Context context, List<ReFundOrderProducts> productList) {
        this.context = context;
        this.products = productList;
    }

    @Override
    public int getCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public Object getItem(int i) {
        return products.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_save_refund_delivery_detail, viewGroup, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is rewritten on every bind because a recycled holder may have served
        // another item; clicks read products.get(position) through it.
        holder.position = i;
        ReFundOrderProducts product = products.get(i);
        ImageLoaderApplication.getInstance().displayImage(holder.icon, product.productImg);
        holder.nameTv.setText(product.productName);
        holder.piceTv.setText("单价：¥" + product.productPrice);
        holder.colorTv.setText(product.productAttribute);
        // selectNumber is turned into a string first, because an int passed to setText is read as
        // a resource id.
        holder.listViewOrdersNewPrice3.setText(product.selectNumber+"");
        // The refund count text is hidden on every row; the chosen count appears in
        // listViewOrdersNewPrice3 instead.
        holder.refundFoodCountTv.setVisibility(View.GONE);
        return convertView;
    }

    class ViewHolder implements View.OnClickListener {
        final RefundSelectGoodsAdapter adapter = RefundSelectGoodsAdapter.this;
        int position;
        /**
         * The icon id is taken from the qiu.niorgai R class, unlike the other ids.
         */
        @Bind(qiu.niorgai.R.id.icon)
        MyImageView icon;
        @Bind(R.id.name_tv)
        TextView nameTv;
        @Bind(R.id.colorTv)
        TextView colorTv;
        @Bind(R.id.pice_tv)
        TextView piceTv;
        @Bind(R.id.addBtn)
        ImageButton addBtn;
        @Bind(R.id.listView_orders_new_price3)
        TextView listViewOrdersNewPrice3;
        @Bind(R.id.subtractBtn)
        ImageButton subtractBtn;
        @Bind(R.id.refundFoodCountTv)
        TextView refundFoodCountTv;

        /**
         * ButterKnife fills the annotated fields before the listeners are attached, so the buttons
         * exist here; the holder itself handles clicks on both buttons and on the count text.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            addBtn.setOnClickListener(this);
            listViewOrdersNewPrice3.setOnClickListener(this);
            subtractBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            ReFundOrderProducts product = products.get(position);
            //产品数量
            if (viewId == R.id.addBtn || viewId == R.id.subtractBtn) {
                // Add stops at productNumber and subtract stops at zero. With productNumber 3 and
                // selectNumber 3, a tap on add leaves 3; with selectNumber 0, subtract leaves 0.
                if (v.getId() == R.id.addBtn) {
                    int oNewPrice1 = product.selectNumber;
                    if (oNewPrice1 < product.productNumber) {
                        oNewPrice1++;
                        product.selectNumber=(oNewPrice1);
                    }
                } else if (product.selectNumber > 0 && v.getId() == R.id.subtractBtn) {
                    //减
                    product.selectNumber--;
                }
                // The overridden notifyDataSetChanged already calls the listener, so the explicit
                // call below makes it run a second time for each tap.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onDataChanged();
                }
            } else if (viewId == R.id.listView_orders_new_price3) {

                // Builds a numeric-input dialog whose edit box is 100dp tall, converted to pixels
                // for the current screen; the message shows productNumber.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                EditText editText = new EditText(context);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityConverter.dip2px(context, 100.0F));

                editText.setLayoutParams(layoutParams);
                editText.setGravity(Gravity.CENTER);
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                alertDialog.setMessage("请输入修改数量," + "购物数量是" + product.productNumber);
                alertDialog.setView(editText);
                alertDialog.setCancelable(true);
                // The confirm button hands the holder, the edit box and the product to
                // QuantityDialogListener; cancel goes to DismissDialogListener.
                alertDialog.setPositiveButton("确定",
                        new QuantityDialogListener(this, editText, product));
                alertDialog.setNegativeButton("取消", new DismissDialogListener(this));
                alertDialog.show();
            }
        }
    }

    public interface OnDataChangedListener {
        void onDataChanged();
    }

    OnDataChangedListener listener;

    /**
     * Refreshes the list and then calls the registered listener, if there is one, on every
     * refresh, including refreshes started by outside code.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (listener != null) {
            listener.onDataChanged();
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null turns
     * notifications off.
     */
    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }
}
