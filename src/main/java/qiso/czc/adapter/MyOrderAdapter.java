/*
 * Builds one block per supplier of the order being confirmed: the supplier name, one text line per
 * goods item, a remark box and a coupon selector. Typing in the remark box writes straight into
 * the company bean, so the list passed in always holds the latest remark for each supplier.
 * Tapping the coupon selector opens MyCouponSelectActivity with the block position and that
 * supplier's ticket list.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.List;

import qiso.czc.activity.czc_version10.MyCouponSelectActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.NewMyOrder;

/**
 * 确认订单: 每个供应商一块, 列出商品, 可填留言、选供应商优惠券
 */
public class MyOrderAdapter extends BaseAdapter {

    final Context context;
    final List<NewMyOrder.CompanyInfoDTOBean> companies;
    final String orderKind;
    final NewMyOrder order;

    public MyOrderAdapter(Context context, List<NewMyOrder.CompanyInfoDTOBean> companies, String orderKind, NewMyOrder order) {
        this.context = context;
        this.companies = companies;
        this.orderKind = orderKind;
        this.order = order;
    }

    @Override
    public int getCount() {
        return companies.size();
    }

    @Override
    public Object getItem(int position) {
        return companies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // 留言框的 TextWatcher 绑定在这一块上, 所以每块单独建视图
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_order_company, parent, false);
        final NewMyOrder.CompanyInfoDTOBean company = companies.get(position);
        ((TextView) view.findViewById(R.id.my_order_supplier_name)).setText(company.supplierName == null ? "" : company.supplierName);
        // Goods lines are added to a freshly inflated layout, so they never pile up across binds,
        // and a null goods list leaves the layout empty. Example: name "茶", price 12.5 and
        // quantity 2 show as "茶  ￥12.5 ×2".
        LinearLayout goodsLayout = (LinearLayout) view.findViewById(R.id.my_order_goods_layout);
        if (company.goodsInfoList != null) {
            for (NewMyOrder.CompanyInfoDTOBean.GoodsInfoListBean goods : company.goodsInfoList) {
                TextView goodsText = new TextView(context);
                goodsText.setText((goods.goodsName == null ? "" : goods.goodsName) + "  ￥" + goods.goodsPrice + " ×" + goods.goodsNum);
                goodsLayout.addView(goodsText);
            }
        }
        EditText remarkEdit = (EditText) view.findViewById(R.id.my_order_remark);
        // The saved remark is set before the watcher is attached, so filling the box does not fire
        // afterTextChanged.
        remarkEdit.setText(company.remark == null ? "" : company.remark);
        remarkEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit replaces the remark with the whole current text. Clearing the box
                // stores an empty string, not null.
                company.remark = s.toString();
            }
        });
        TextView couponText = (TextView) view.findViewById(R.id.my_order_coupon);
        // Coupons are withheld when the first goods item has orderPresell "4"; only that first
        // item is checked.
        boolean noDiscount = company.goodsInfoList != null && !company.goodsInfoList.isEmpty()
                && "4".equals(company.goodsInfoList.get(0).orderPresell);
        if (noDiscount || company.tickerList == null || company.tickerList.isEmpty()) {
            couponText.setText("暂无优惠可用");
            couponText.setOnClickListener(null);
        } else {
            String selected = "不使用优惠券";
            // If several tickets have selectedFlag set, the last one in the list wins. If none is
            // selected, the label stays 不使用优惠券.
            for (NewMyOrder.CompanyInfoDTOBean.TickerListBean ticker : company.tickerList) {
                if (ticker.selectedFlag) {
                    selected = ticker.activityName;
                }
            }
            couponText.setText(selected);
            couponText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyCouponSelectActivity.class);
                    // The position tells the selecting screen which supplier block the tickets
                    // belong to. The ticket list travels as a Gson JSON string, so the receiver
                    // has to parse it back into the same ticket type.
                    intent.putExtra("pos", position);
                    intent.putExtra("tickerList", new Gson().toJson(company.tickerList));
                    context.startActivity(intent);
                }
            });
        }
        return view;
    }
}
