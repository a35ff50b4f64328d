/*
 * Flattens a list of refund orders into one row per refunded product and, for the seller list,
 * offers agree and ship actions. reset copies every product of every order into items and links
 * each product to its order through parent, which bind and showExpressDialog read for the order
 * id. Rows keep a RefundSupplierHolder in their tag; bind sets the texts, button visibility and
 * new click listeners on every call, and a row click opens the refund detail. Shipping needs the
 * express company list, held in the static expressInfos and shared by every instance once filled.
 */
package qiso.czc.adapter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import api.ApiConfig;
import qiso.czc.activity.czc_version10.MyRefundDetailActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.DeliverGoodsDialog;
import qiso.czc.model.cn.ExpressInfoList;
import qiso.czc.model.cn.SupplierRefundSale;

/**
 * 退款/售后列表: 每个退款商品一行; listType 2 是卖家, 可同意退款、发货
 */
public class RefundAfterSaleSupplierAdapterNew extends BaseAdapter {

    /**
     * 快递公司列表(第 0 项是"请选择快递公司"), 取过一次后共用
     */
    public static ArrayList<ExpressInfoList.ExpressInfo> expressInfos = new ArrayList<>();
    static ArrayList<ExpressInfoList.ExpressInfo> expressList = expressInfos;

    final List<SupplierRefundSale> dataList;
    public Context context;
    final FragmentManager fragmentManager;
    final int listType;
    /**
     * getCount and getView read only this list, so reset must rebuild it whenever dataList
     * changes.
     */
    final List<SupplierRefundSale.OrderProductlistBean> items = new ArrayList<>();

    public RefundAfterSaleSupplierAdapterNew(List<SupplierRefundSale> dataList, Context context, FragmentManager fragmentManager, int listType) {
        this.dataList = dataList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.listType = listType;
        reset();
    }

    /**
     * 列表变动后重新展开成商品行
     */
    public void reset() {
        // Cleared first, so calling reset again never duplicates rows; orders without a product
        // list add nothing. Example: orders with 2 products, a null list and 1 product give 3
        // rows.
        items.clear();
        for (SupplierRefundSale sale : dataList) {
            if (sale.orderProductlist == null) {
                continue;
            }
            for (SupplierRefundSale.OrderProductlistBean bean : sale.orderProductlist) {
                bean.parent = sale;
                items.add(bean);
            }
        }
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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RefundSupplierHolder holder;
        // New rows build and tag a holder; recycled rows reuse theirs, and bind overwrites
        // everything the holder shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_list_row, parent, false);
            holder = new RefundSupplierHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (RefundSupplierHolder) convertView.getTag();
        }
        final SupplierRefundSale.OrderProductlistBean bean = items.get(position);
        holder.bind(bean);
        // A new listener on each bind, so the click opens the refund of the product shown now
        // rather than the one the recycled row held before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyRefundDetailActivity.start(context, bean.refundId);
            }
        });
        return convertView;
    }

    /**
     * 选快递公司、填运单号后发货
     */
    void showExpressDialog(ArrayList<ExpressInfoList.ExpressInfo> list, SupplierRefundSale.OrderProductlistBean bean) {
        // Storing the list here lets later ship clicks, in any row or instance, open the dialog
        // without loading it again.
        expressInfos = list;
        DeliverGoodsDialog dialog = DeliverGoodsDialog.newInstance(list, "订单号：" + bean.parent.orderId);
        dialog.setListener(new DeliverGoodsListener(this, bean));
        dialog.show(fragmentManager, "DeliverGoodsDialog");
    }

    /**
     * 退款单状态 1..7 的名称
     */
    public static final String[] STATUS_NAMES = {"", "等待卖家处理", "卖家已同意，请退货", "买家已退货", "退款成功", "卖家已拒绝", "已撤销", "客服介入中"};

    public static class RefundSupplierHolder {
        final RefundAfterSaleSupplierAdapterNew owner;
        final RefundAfterSaleSupplierAdapterNew outer;
        final TextView orderIdText;
        final TextView productText;
        final TextView agreeButton;
        final TextView deliverButton;

        RefundSupplierHolder(RefundAfterSaleSupplierAdapterNew adapter, View view) {
            owner = adapter;
            outer = adapter;
            orderIdText = (TextView) view.findViewById(R.id.refund_row_order_id);
            productText = (TextView) view.findViewById(R.id.refund_row_product);
            agreeButton = (TextView) view.findViewById(R.id.refund_row_agree);
            deliverButton = (TextView) view.findViewById(R.id.refund_row_deliver);
        }

        void bind(final SupplierRefundSale.OrderProductlistBean bean) {
            orderIdText.setText("订单号：" + bean.parent.orderId);
            // refundStatus must be a whole number from 0 to 7, because it is used directly as the
            // STATUS_NAMES index: "5" shows 卖家已拒绝. A missing product name shows blank and a
            // missing fee shows 0.
            productText.setText((bean.productName == null ? "" : bean.productName) + "  退款：￥" + (bean.refundFee == null ? "0" : bean.refundFee)
                    + "\n" + STATUS_NAMES[Integer.parseInt(bean.refundStatus)]);
            // Example for listType 2: refundStatus "1" with orderStatus "1" shows both buttons,
            // and with orderStatus "2" only the agree button. Any other listType shows neither.
            boolean seller = owner.listType == 2;
            agreeButton.setVisibility(seller && "1".equals(bean.refundStatus) ? View.VISIBLE : View.GONE);
            deliverButton.setVisibility(seller && "1".equals(bean.refundStatus) && "1".equals(bean.orderStatus) ? View.VISIBLE : View.GONE);
            agreeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is sent until 同意 is tapped in this confirm dialog.
                    new AlertDialog.Builder(owner.context)
                            .setMessage("确定同意退款吗？")
                            .setPositiveButton("同意", new RefundAgreeListener(RefundSupplierHolder.this, bean))
                            .setNegativeButton("取消", new DialogDismissListener(RefundSupplierHolder.this))
                            .show();
                }
            });
            deliverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // More entries than the single prompt entry mean the companies are already
                    // loaded, so the dialog opens at once; otherwise a request to the express info
                    // address is made with an ExpressInfoCallback that carries the bean.
                    if (expressInfos.size() > 1) {
                        owner.showExpressDialog(expressInfos, bean);
                        return;
                    }
                    c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/express/expressInfos");
                    ((c.b.a.e.h) request).a(new ExpressInfoCallback(RefundSupplierHolder.this, owner.context, ExpressInfoList.class, bean));
                }
            });
        }
    }
}
