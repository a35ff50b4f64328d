/*
 * Populates the refund application form from a ModifyRefundDetail response. The shippingStatus and
 * applyService pair selects a mode number, stored in applyService, and decides which goods and
 * freight sections show. Any other pair opens a blocking dialog that closes the screen. The method
 * then fills in the reason, goods, amounts and remark, serializes the spec lines into the
 * refundProds JSON string and shows the returned refund images. It reads the activity's
 * orderDetail, which must already be loaded.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import api.callback.DialogCallback;
import qiso.czc.model.cn.ModifyRefundDetail;
import qiso.czc.model.cn.ReFundSpecDetail;
import qiso.czc.model.cn.RefundGoods;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.NumberUtils;

class RefundApplyCallback extends DialogCallback<ModifyRefundDetail> {
    private final MyRefundApplyActivity refundApplyActivity;

    RefundApplyCallback(MyRefundApplyActivity refundApplyActivity, Context context, Class<ModifyRefundDetail> clazz) {
        super(context, clazz);
        this.refundApplyActivity = refundApplyActivity;
    }

    @Override
    public void onSuccess(ModifyRefundDetail data, okhttp3.Call call, okhttp3.Response response) {
        if (data == null) {
            ToastHelper.showToast("系统繁忙,请稍后再试");
            return;
        }

        // The response is kept in refundDetail, and the rest of the method reads the values from
        // there.
        this.refundApplyActivity.refundDetail = data;
        // Status "1" with service "2" gives mode 1, which shows the goods and freight sections,
        // hides the return-freight widgets and sets a hint capping freight at the order's total.
        // An unparsable freight string counts as 0 in that hint.
        if (this.refundApplyActivity.refundDetail.shippingStatus.equals("1") && this.refundApplyActivity.refundDetail.applyService.equals("2")) {
            refundApplyActivity.applyService = 1;
            double freigth = NumberUtils.parseDoubleOrZero(refundApplyActivity.orderDetail.freight);
            this.refundApplyActivity.freightPriceTv.setHint("不能大于总运费 ¥" + NumberUtils.formatNumber(freigth));
            // The ¥0 text is only a placeholder, because the deliveryFee text further down
            // overwrites it.
            this.refundApplyActivity.freightPriceTv.setText("¥0");

            this.refundApplyActivity.selectGoodsLayout.setVisibility(View.VISIBLE);
            this.refundApplyActivity.freightLayout.setVisibility(View.VISIBLE);

            this.refundApplyActivity.backfreightPriceLabel.setVisibility(View.GONE);
            this.refundApplyActivity.backfreightPriceTv.setVisibility(View.GONE);
            this.refundApplyActivity.backfreightNoteTv.setVisibility(View.GONE);
            this.refundApplyActivity.refundTv.setText("仅退款");

        } else if (this.refundApplyActivity.refundDetail.shippingStatus.equals("0") && this.refundApplyActivity.refundDetail.applyService.equals("2")) {
            refundApplyActivity.applyService = 2;
            this.refundApplyActivity.selectGoodsLayout.setVisibility(View.GONE);
            this.refundApplyActivity.freightLayout.setVisibility(View.GONE);
            this.refundApplyActivity.refundTv.setText("仅退款");
        } else if (this.refundApplyActivity.refundDetail.shippingStatus.equals("1") && this.refundApplyActivity.refundDetail.applyService.equals("1")) {
            this.refundApplyActivity.applyService = 3;
            this.refundApplyActivity.selectGoodsLayout.setVisibility(View.VISIBLE);
            this.refundApplyActivity.freightLayout.setVisibility(View.VISIBLE);
            this.refundApplyActivity.refundTv.setText("退货退款");
        } else {
            android.support.v7.app.AlertDialog.Builder builder1 = new android.support.v7.app.AlertDialog.Builder(this.refundApplyActivity.context);
            builder1.setMessage("服务端异常,请稍后再试 (errorCode : shippingStatus=0 ,applyService=1)");
            builder1.setCancelable(false);
            builder1.setPositiveButton("知道了", (dialogInterface, which) -> {
                dialogInterface.dismiss();
                refundApplyActivity.finish();
            });
            builder1.show();
        }
        this.refundApplyActivity.refundReasonId = data.refundReasonId;
        this.refundApplyActivity.reasonTv.setText(data.refundReasonDesc);

        // productSize is joined with an empty string so that %s receives its text form.
        this.refundApplyActivity.goodLabel.setText(String.format("退款商品（%s）", this.refundApplyActivity.refundDetail.productSize + ""));
        if (this.refundApplyActivity.refundDetail.refundProds != null) {
            // Product names are joined with three spaces after each one, including the last one.
            StringBuffer sb = new StringBuffer();
            for (RefundGoods good : refundApplyActivity.refundDetail.refundProds) {
                sb.append(good.productName);
                sb.append("   ");
            }
            this.refundApplyActivity.goodTv.setText(sb.toString());
        }
        // When the order's earnestRefundFlag is "1", the amount shown is the order's
        // earnestMoneyTotal instead of the response's refundFee.
        if (this.refundApplyActivity.orderDetail.earnestRefundFlag.equals("1")) {
            this.refundApplyActivity.moneyTv.setText("¥" + NumberUtils.formatDecimalString(refundApplyActivity.orderDetail.earnestMoneyTotal));
        } else {
            this.refundApplyActivity.moneyTv.setText("¥ " + NumberUtils.formatDecimalString(refundApplyActivity.refundDetail.refundFee));
        }

        this.refundApplyActivity.freightPriceTv.setText("¥ " + NumberUtils.formatDecimalString(refundApplyActivity.refundDetail.deliveryFee));
        this.refundApplyActivity.backfreightPriceTv.setText("¥ " + NumberUtils.formatDecimalString(refundApplyActivity.refundDetail.refundDeliveryFee));
        this.refundApplyActivity.remarkTv.setText(this.refundApplyActivity.refundDetail.msgDesc);
        this.refundApplyActivity.taxEt.setText("¥ " + NumberUtils.formatDecimalString(refundApplyActivity.refundDetail.duties));

        // Each spec line of each refund product becomes one object holding orderProdId and
        // refundQuantity. For example, two products with one and two spec lines give a
        // three-element array. Any exception is printed and leaves refundProds as it was.
        try {
            JSONArray jray = new JSONArray();
            for (RefundGoods goods : this.refundApplyActivity.refundDetail.refundProds) {
                for (ReFundSpecDetail good : goods.specDetail) {
                    JSONObject jobj = new JSONObject();
                    jobj.put("orderProdId", good.orderProdId);
                    jobj.put("refundQuantity", good.productNumber);
                    jray.put(jobj);
                }
            }
            this.refundApplyActivity.refundProds = jray.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Refund image i goes into upload slot i, and its URL is also set as that view's tag. This
        // requires uploadImages to have at least as many slots as refundImgs.
        for (int i = 0; i < this.refundApplyActivity.refundDetail.refundImgs.size(); i++) {
            String url = this.refundApplyActivity.refundDetail.refundImgs.get(i).imgUrl;
            ImageLoaderApplication.getInstance().displayImage(this.refundApplyActivity.uploadImages.get(i).getImageView(), this.refundApplyActivity.refundDetail.refundImgs.get(i).imgUrl);
            this.refundApplyActivity.uploadImages.get(i).getImageView().setTag(url);
        }
    }
}
