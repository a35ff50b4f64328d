/*
 * Handles the order-detail response for a refund request screen by storing it on the activity and
 * setting which fields show, along with their hints and starting amounts. refundStatusCopy picks
 * the branch: 1 sets up a freight-only request, and 2 sets up a refund with or without goods
 * depending on shipping state. Any other value only sets the tax views. Afterwards it always
 * starts loading the refund reasons, and when refundType is 2 it also loads the existing refund
 * detail.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import api.callback.DialogCallback;
import qiso.czc.model.cn.OrdersManagmentLDetailsNew;
import qiso.czc.utils.common.NumberUtils;

class MyRefundApplyDetailCallback extends DialogCallback<OrdersManagmentLDetailsNew> {
  final MyRefundApplyActivity activity;

  MyRefundApplyDetailCallback(MyRefundApplyActivity activity, Context context,
      Class domClazz) {
    super(context, domClazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(OrdersManagmentLDetailsNew data, okhttp3.Call headers, okhttp3.Response
      response) {
    activity.orderDetail = data;
    // Defaulting to an empty string lets the later earnestRefundFlag.equals call run without a
    // null check.
    if (activity.orderDetail.earnestRefundFlag == null) {
      activity.orderDetail.earnestRefundFlag = "";
    }
    // haveImportGoods is compared null-safely, so a null value counts as no import goods.
    if ("1".equals(activity.orderDetail.haveImportGoods)) {
      activity.taxLable.setVisibility(View.VISIBLE);
      activity.taxEt.setVisibility(View.VISIBLE);
      activity.taxEt.setText("¥0.00");
    } else {
      activity.taxLable.setVisibility(View.GONE);
      activity.taxEt.setVisibility(View.GONE);
    }
    // Status 1 sets applyService to 3 and shows the freight field, with a hint capped at the
    // order's total freight. Both amounts start at zero.
    if (activity.refundStatusCopy == 1) {
      activity.applyService = 3;
      double zongFreight;
      zongFreight = NumberUtils.parseDoubleOrZero(activity.orderDetail.freight);
      activity.freightPriceTv.setHint("不能大于总运费 ¥" + NumberUtils.formatNumber(zongFreight));
      activity.freightPriceTv.setText("¥0");
      activity.freightLayout.setVisibility(View.VISIBLE);
      activity.moneyTv.setText("¥0");
    }
    else if (activity.refundStatusCopy == 2) {
      double zongPrice,
          zongTax = 0.0;
      zongPrice = NumberUtils.parseDoubleOrZero(activity.orderDetail.payAmount);
      if ("1".equals(activity.orderDetail.haveImportGoods)) {
        zongTax = NumberUtils.parseDoubleOrZero(activity.orderDetail.totalDuties);
      }

      // The order counts as not shipped when its status is 1, when it is a presell type 2 order at
      // status 12, or when the earnest refund flag is 1.
      boolean isNoShipped = activity.orderDetail.orderStatus == 1 ||
          ("2".equals(activity.orderDetail.orderPresell) && activity.orderDetail.orderStatus == 12) ||
          "1".equals(activity.orderDetail.earnestRefundFlag);

      if (isNoShipped) {
        activity.applyService = 2;
        activity.freightLayout.setVisibility(View.GONE);
        activity.selectGoodsLayout.setVisibility(View.GONE);
        // The refund amount excludes duties. For example, payAmount 100 with totalDuties 8 on an
        // order with import goods passes 92.0 to formatDecimal.
        activity.moneyTv.setText("¥" + NumberUtils.formatDecimal(zongPrice - zongTax));
        // The raw totalDuties string is shown after the ¥ sign, without formatting.
        activity.taxEt.setText("¥" + activity.orderDetail.totalDuties);
      } else {
        // Shipped orders need goods chosen, so applyService 1 shows the goods picker and freight
        // field but hides the return-freight views.
        activity.applyService = 1;
        activity.freightLayout.setVisibility(View.VISIBLE);
        activity.selectGoodsLayout.setVisibility(View.VISIBLE);
        activity.backfreightPriceLabel.setVisibility(View.GONE);
        activity.backfreightPriceTv.setVisibility(View.GONE);
        activity.backfreightNoteTv.setVisibility(View.GONE);
        double zongFreight;
        zongFreight = NumberUtils.parseDoubleOrZero(activity.orderDetail.freight);
        activity.freightPriceTv.setHint("不能大于总运费 ¥" + NumberUtils.formatNumber(zongFreight));
        activity.freightPriceTv.setText("¥0");
        activity.moneyTv.setText("¥0");
      }

      // 退款金额(含运费)
      if (activity.orderDetail.orderStatus == 1 || activity.orderDetail.orderStatus == 12) {
        activity.moneyLabel.setText("退款金额(含运费)");
      }

      // An earnest refund overrides the amount set above with earnestSum minus duties. For
      // example, earnest 50 with duties 8 shows 42.0 formatted.
      if (activity.orderDetail.earnestRefundFlag.equals("1")) {
        double dajinSm;
        dajinSm = NumberUtils.parseDoubleOrZero(activity.orderDetail.earnestSum) - zongTax;
        activity.moneyTv.setText("¥" + NumberUtils.formatDecimal(dajinSm));
      }
    }

    activity.loadRefundReasons();

    // Only refundType 2 loads an existing refund by refundId, and this happens after the reasons
    // request has been started.
    if (activity.refundType == 2) {
      activity.loadRefundDetail(activity.refundId);
    }
  }
}
