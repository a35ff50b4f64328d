/*
 * Click handler for one action button on an order row; the action code given at construction
 * decides what happens. Remind, receipt, delete and presale payments go through the owner's
 * showConfirmDialog, with a tag naming the operation. Evaluate, logistics and refund open
 * activities with the order id in the intent. A plain payment calls the owner's pay directly.
 */
package qiso.czc.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import qiso.czc.activity.czc_version10.Orders_Management_Evaluation_FillingActivity;
import qiso.czc.activity.czc_version10.Orders_Management_Logistics_InformationActivity;
import qiso.czc.activity.czc_version10.Orders_Management_TheMoneyActivity;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

class OrderListActionClickListener implements View.OnClickListener {
    final OrderListAdapter owner;
    final int position;
    final String action;

    OrderListActionClickListener(OrderListAdapter owner, int position, String action) {
        this.owner = owner;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // Every branch shares this intent and its orderId extra; branches that call putExtra again
        // overwrite it with the same value.
        intent.putExtra("orderId", owner.orderItems.get(position).parent.orderId);
        switch (action) {
            case "0"://付款
                //这里判断是否是预售付款定金或支付尾款，如果是只单独确认支付，如果不是就跳转付款界面
                if (owner.orderItems.get(position).parent.getOrderPresell().equals("2")) {
                    //确认支付吗
                    owner.showConfirmDialog("确认要支付定金？", "Pay", position);
                    return;//只有是点击了支付定金和尾款才需要二次验证
                } else {
                    // Orders whose presale flag is not "2" skip the dialog and go straight to the
                    // owner's pay flow with its listener.
                    owner.pay(position, owner.listener);
                }
                break;
            case "1"://提醒发货
                //确认要提醒发货吗？
                owner.showConfirmDialog("确认要提醒发货？", "Remind", position);
                break;
            case "2"://确认收货
                //确认已经收到货物？
                owner.showConfirmDialog("确认已经收到货物？", "Receipt", position);
                break;
            case "3"://评价
                // The evaluation screen gets only the orderId extra set above.
                intent.setClass(owner.context, Orders_Management_Evaluation_FillingActivity.class);
                owner.context.startActivity(intent);
                break;
            case "4"://查看物流
                intent.setClass(owner.context, Orders_Management_Logistics_InformationActivity.class);
                intent.putExtra("orderId", owner.orderItems.get(position).parent.orderId);
                owner.context.startActivity(intent);
                break;
            case "8"://退货退款
                intent.putExtra("orderId", owner.orderItems.get(position).parent.orderId);
                intent.setClass(owner.context, Orders_Management_TheMoneyActivity.class);
                owner.context.startActivity(intent);
                break;
            case "12"://预售支付尾款

                // Presale balance payment runs only when the presale flag is "2"; any other value
                // does nothing. The current time is formatted and parsed back with the same
                // pattern, so both sides drop milliseconds. time3 is the seconds left before the
                // first product's balancePaymentDeadline: a deadline 90 s away gives 90 and the
                // confirm dialog, and a passed deadline gives a negative value and a toast.
                long time3 = 0;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String date = sdf.format(new java.util.Date());
                if (owner.orderItems.get(position).parent.getOrderPresell().equals("2")) {
                    try {
                        Date bigDate=sdf.parse(owner.orderItems.get(position).parent.orderProductlist.get(0).balancePaymentDeadline);
                        Date smallDate=sdf.parse(date);
                        time3=(bigDate.getTime()-smallDate.getTime())/1000;
                        if (time3<0) {
                            ToastHelper.showLongToast(owner.context, "预售支付尾款时间已截止,不能继续交易该订单，详情请咨询客服");
                        } else {
                            owner.showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                        }
                    } catch (ParseException e) {
                        // A deadline that does not match the pattern still offers the confirm
                        // dialog, and its raw text is logged.
                        owner.showConfirmDialog("确认要支付尾款？", "Pay_PreSale", position);
                        DebugLog.logError("Tag", owner.orderItems.get(position).parent.orderProductlist.get(0).balancePaymentDeadline);
                    }
                }
                break;
            // Any code not matched above is treated as delete and asks for confirmation first.
            default://删除订单
                owner.showConfirmDialog("确认要删除订单？", "Delete", position);
                Log.e("qiso", "fdfdfdfff");
                break;
        }
    }
}
