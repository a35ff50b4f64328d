/*
 * Fills the order confirmation screen from a NewMyOrder response. It stores the order and its
 * company list on My_orderActivity, sets the group-buy banner and store avatars, derives each
 * company's chosen ticket, and toggles the identity, address, presell and discount sections. It
 * then writes the formatted amounts. All state lives on the activity: this callback writes fields
 * such as companyInfo, hasAddress, presellAmount and totalPrice, and MyOrderAdapter receives the
 * same company list. The dialog-required error code opens a message dialog, the seckill-bought
 * code shows a toast and schedules a delayed task, and any other error falls back to the base
 * handling.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.MyOrderAdapter;
import api.callback.DialogCallback;
import qiso.czc.constant.ErrorCodes;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.model.cn.NewMyOrder;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.MoneyTextFormatter;
import qiso.czc.utils.common.NumberUtils;

class MyOrderCallback extends DialogCallback<NewMyOrder> {
   final My_orderActivity activity;

   MyOrderCallback(My_orderActivity activity, Context context, Class clazz) {
      super(context, clazz);
      this.activity = activity;
   }

   @Override
   public void onSuccess(NewMyOrder orderInfoByCartId, Call call, Response response) {
      // A null body leaves the screen untouched, including rootMainLayout, which becomes visible
      // only further down.
      if (orderInfoByCartId == null) {
         return;
      }

      activity.orderData = orderInfoByCartId;
      activity.rootMainLayout.setVisibility(View.VISIBLE);
      activity.companyInfoList = orderInfoByCartId.companyInfoDTO;
      // Group-buy status "1" picks the order_is_being_opened image and its message; every other
      // status picks the order_is_being_tuxedo pair.
      if (orderInfoByCartId.groupBuy.status.equals("1")) {
         activity.paymentMadeImage.setBackgroundResource(R.mipmap.order_is_being_opened);
         activity.paymentMadeText.setText("立即完成支付，即可开团成功。");
      } else {
         activity.paymentMadeImage.setBackgroundResource(R.mipmap.order_is_being_tuxedo);
         activity.paymentMadeText.setText("立即完成支付，即可拼团成功。");
      }

      // One store image loads into the first circle and shows beingOpenedText1 while hiding
      // beingOpenedText2; two images fill both circles. Any other count, zero included, loads no
      // avatar and leaves those text views as they were.
      if (orderInfoByCartId.groupBuy.storeImgList.size() == 1) {
         GlideImageLoader loader = ImageLoaderApplication.getImageLoader();
         ImageOptions options = new ImageOptions();
         options.setLoadingRes(R.mipmap.czcnorimg);
         options.setErrorRes(R.mipmap.sy_redbag_tk);
         loader.loadCircleUrl(activity.beingOpenedImage1, orderInfoByCartId.groupBuy.storeImgList.get(0), options);
         activity.beingOpenedText1.setVisibility(View.VISIBLE);
         activity.beingOpenedText2.setVisibility(View.GONE);
      } else if (orderInfoByCartId.groupBuy.storeImgList.size() == 2) {
         // Each image gets its own loader and options with the same placeholder and error
         // resources.
         GlideImageLoader loader = ImageLoaderApplication.getImageLoader();
         ImageOptions options = new ImageOptions();
         options.setLoadingRes(R.mipmap.czcnorimg);
         options.setErrorRes(R.mipmap.sy_redbag_tk);
         loader.loadCircleUrl(activity.beingOpenedImage1, orderInfoByCartId.groupBuy.storeImgList.get(0), options);
         GlideImageLoader loader2 = ImageLoaderApplication.getImageLoader();
         ImageOptions options2 = new ImageOptions();
         options2.setLoadingRes(R.mipmap.czcnorimg);
         options2.setErrorRes(R.mipmap.sy_redbag_tk);
         loader2.loadCircleUrl(activity.beingOpenedImage2, orderInfoByCartId.groupBuy.storeImgList.get(1), options2);
      }

      // Marks each company as using a ticket if one of its tickets is preselected.
      for (int i = 0; i < activity.companyInfoList.size(); ++i) {
         // Defaults are reset before the scan, so a company with no flagged ticket ends with isUse
         // "N" and an empty userTicketId; the break keeps the first flagged ticket when several
         // are flagged.
         activity.companyInfoList.get(i).isUse = "N";
         activity.companyInfoList.get(i).userTicketId = "";

         for (int j = 0; j < activity.companyInfoList.get(i).tickerList.size(); ++j) {
            if (activity.companyInfoList.get(i).tickerList.get(j).selectedFlag) {
               activity.companyInfoList.get(i).isUse = "Y";
               activity.companyInfoList.get(i).userTicketId = activity.companyInfoList.get(i).tickerList.get(j).id;
               break;
            }
         }
      }

      // The first company and its first goods item drive the page-level presell settings, so
      // companyInfoDTO and its goodsInfoList must each hold at least one entry.
      activity.companyInfo = orderInfoByCartId.companyInfoDTO.get(0);
      // platformTicketName holds orderPresell and is later compared with "4" and "6" to decide the
      // discount row and coupon text.
      activity.platformTicketName = activity.companyInfo.goodsInfoList.get(0).orderPresell;
      activity.presellTotal = orderInfoByCartId.presellTotalAmount;
      DebugLog.logError("DSassadasdd", activity.presellTotal);
      // haveImportGoods "0" hides both the identity and tax rows. Otherwise the identity label
      // shows only when an identity card is on file, and the card is displayed through
      // maskIdentity.
      if (orderInfoByCartId.haveImportGoods.equals("0")) {
         activity.identityLayout.setVisibility(View.GONE);
         activity.taxLayout.setVisibility(View.GONE);
      } else if (TextUtils.isEmpty(orderInfoByCartId.identityCard)) {
         activity.identityLabel.setVisibility(View.GONE);
      } else {
         activity.identityLabel.setVisibility(View.VISIBLE);
         String showId = activity.maskIdentity(orderInfoByCartId.identityCard);
         activity.identityText.setText(showId);
      }

      // Presell orders ("Prl") set static flags that every My_orderActivity instance shares:
      // presellSignFlag follows presellPayType "1", and pendingOrderFlag is always raised.
      if (activity.orderKind.equals("Prl")) {
         My_orderActivity.presellSignFlag = activity.companyInfo.presellPayType.equals("1");
         My_orderActivity.pendingOrderFlag = true;
      }

      // Example: styleNum 2 and skuNum 5 give "共2种5件商品".
      activity.totalOfSeveralText.setText("共" + orderInfoByCartId.styleNum + "种" + orderInfoByCartId.skuNum + "件商品");
      activity.orderAdapter = new MyOrderAdapter(activity.activityContext, orderInfoByCartId.companyInfoDTO, activity.orderKind, orderInfoByCartId);
      activity.todayListView.setAdapter(activity.orderAdapter);
      activity.addressId = orderInfoByCartId.deliverId;
      DebugLog.logError("activity.My_orderActivity", activity.addressId + "“地址1111”");
      // An empty deliverId counts as having no address: the empty-address layout shows and
      // hasAddress becomes false. Any other id shows the address layout.
      if (activity.addressId.equals("")) {
         activity.addressHaveLayout.setVisibility(View.GONE);
         activity.addressNoLayout.setVisibility(View.VISIBLE);
         activity.hasAddress = false;
      } else {
         activity.hasAddress = true;
         activity.addressHaveLayout.setVisibility(View.VISIBLE);
         activity.addressNoLayout.setVisibility(View.GONE);
      }

      // orderNumLayout is hidden in both branches; the presell agreement and notice appear only
      // for presellPayType "1".
      if (activity.companyInfo.presellPayType.equals("1")) {
         activity.orderNumLayout.setVisibility(View.GONE);
         activity.presellAgreeLayout.setVisibility(View.VISIBLE);
         activity.presellNoticeText.setVisibility(View.VISIBLE);
      } else {
         activity.orderNumLayout.setVisibility(View.GONE);
         activity.presellAgreeLayout.setVisibility(View.GONE);
         activity.presellNoticeText.setVisibility(View.GONE);
      }

      activity.userNameText.setText(orderInfoByCartId.deliverConsignee);
      // Masks the middle digits of an 11-digit phone number.
      String phoneString = orderInfoByCartId.deliverMobile;
      // Example: "13812345678" becomes "138*****678"; a number of any other length is shown
      // unmasked.
      if (!TextUtils.isEmpty(phoneString) && phoneString.length() == 11) {
         phoneString = phoneString.substring(0, 3) + "*****" + phoneString.substring(8, 11);
      }

      activity.addressPhoneText.setText(phoneString);
      activity.addressText.setText(orderInfoByCartId.deliverAddress);
      // The editable payment phone field gets the unmasked number, with the cursor placed at its
      // end.
      activity.paymentPhoneEdit.setText(orderInfoByCartId.deliverMobile);
      activity.paymentPhoneEdit.setSelection(activity.paymentPhoneEdit.getText().length());
      // The discount total starts again at zero for every response.
      activity.totalDiscount = 0.0D;
      // The amount row shows unless orderPresell is "4" or "6".
      if (!activity.platformTicketName.equals("4") && !activity.platformTicketName.equals("6")) {
         activity.amountMoneyLayout.setVisibility(View.VISIBLE);
      } else {
         activity.amountMoneyLayout.setVisibility(View.GONE);
      }

      String ticketValue;
      // Type "4" shows a no-discount message and hides the coupon count. Otherwise the platform
      // ticket total is shown with a "-¥" prefix next to the number of usable tickets.
      if ("4".equals(activity.platformTicketName)) {
         activity.preferentialText.setText("暂无优惠可用");
         activity.cashNumberText.setVisibility(View.GONE);
      } else {
         ticketValue = "-¥" + NumberUtils.formatDecimalString(orderInfoByCartId.platformTickerTotalAmount);
         MoneyTextFormatter.setMoneyText(activity.preferentialText, ticketValue);
         activity.cashNumberText.setText(orderInfoByCartId.platformTicketNum + "张可用");
         activity.cashNumberText.setVisibility(View.VISIBLE);
      }

      // Amount strings are turned into doubles through NumberUtils.parseDoubleOrZero, then
      // formatted with the activity's priceFormat.
      activity.presellAmount = NumberUtils.parseDoubleOrZero(orderInfoByCartId.payAmount);
      double freightAmount = NumberUtils.parseDoubleOrZero(orderInfoByCartId.freightAmount);
      double goodsAmount = NumberUtils.parseDoubleOrZero(orderInfoByCartId.goodsAmount);
      double discountAmount = NumberUtils.parseDoubleOrZero(orderInfoByCartId.discountAmount);
      // ticketValue is reused here for the goods subtotal label.
      ticketValue = "¥" + activity.priceFormat.format(goodsAmount);
      MoneyTextFormatter.setMoneyText(activity.shopMoneyText, ticketValue);
      // Freight uses the fullwidth yen sign ￥, while the other labels use ¥.
      MoneyTextFormatter.setMoneyText(activity.postageText, "￥" + activity.priceFormat.format(freightAmount));
      String discountValue = "- ¥" + activity.priceFormat.format(discountAmount);
      MoneyTextFormatter.setMoneyText(activity.amountText, discountValue);
      MoneyTextFormatter.setMoneyText(activity.taxText, "¥" + NumberUtils.formatDecimalString(orderInfoByCartId.dutiesAmount));
      // The payable total is the server's payAmount taken as is; goods, freight, discount and
      // duties are only displayed and are not summed here.
      activity.totalPrice = activity.presellAmount;
      String totalValue = "¥" + NumberUtils.formatDecimal(activity.totalPrice);
      MoneyTextFormatter.setMoneyText(activity.allTotalAmountText, totalValue);
      MoneyTextFormatter.setMoneyText(activity.allTotalAmountAllText, totalValue);
      // This branch reads the launch Intent's "kind" extra rather than orderKind. For "Prl" the
      // normal total row hides, and presellPayType chooses between the deposit view and the
      // full-payment view.
      if (activity.getIntent().getStringExtra("kind").equals("Prl")) {
         activity.priceTotalLayout.setVisibility(View.GONE);
         if (activity.companyInfo.presellPayType.equals("1")) {
            activity.rlLayout.setVisibility(View.VISIBLE);
            activity.presellPaymentText.setVisibility(View.VISIBLE);
            activity.presellText.setVisibility(View.VISIBLE);
            // The deposit uses Java's default double-to-string conversion, so 50 prints as "定金:
            // ¥50.0".
            activity.presellPaymentText.setText("定金: ¥" + activity.presellAmount);
            activity.presellText.setText("订单合计: ¥" + NumberUtils.parseDoubleOrZero(orderInfoByCartId.presellTotalAmount));
            activity.allMoneyLayout.setVisibility(View.GONE);
            activity.moneyLayout.setVisibility(View.GONE);
            activity.discountAmountLayout.setVisibility(View.VISIBLE);
         } else {
            activity.presellPaymentText.setText("");
            activity.rlLayout.setVisibility(View.GONE);
            activity.presellPaymentText.setVisibility(View.GONE);
            activity.presellText.setVisibility(View.GONE);
            activity.allMoneyLayout.setVisibility(View.VISIBLE);
            activity.moneyLayout.setVisibility(View.VISIBLE);
            activity.discountAmountLayout.setVisibility(View.VISIBLE);
         }
      } else {
         // Non-presell orders hide every presell view; the money and discount layouts keep their
         // current visibility.
         activity.presellPaymentText.setVisibility(View.GONE);
         activity.presellText.setVisibility(View.GONE);
         activity.rlLayout.setVisibility(View.GONE);
         activity.rlLayout.setVisibility(View.GONE);
      }

   }

   @Override
   public void onError(Call call, Response response, Exception e) {
      // DIALOG_REQUIRED shows the server message in a dialog. Its confirm click goes to
      // AddressManageDialogClickListener and its cancel button to OrderDialogCancelListener, and
      // both receive this callback.
      if (this.getCode().equals(ErrorCodes.DIALOG_REQUIRED)) {
         final DialogHelper dialogHelper = new DialogHelper();
         dialogHelper.showMessage(activity.activityContext, this.getMsg()).setOnClickListener(new AddressManageDialogClickListener(this, dialogHelper));
         dialogHelper.my_dialog_buttom_check_cancel_btn.setOnClickListener(new OrderDialogCancelListener(this));
      } else if (this.getCode().equals("SECKILL_BOUGHT")) {
         ToastHelper.showToast(this.getMsg());
         // SECKILL_BOUGHT shows a toast and runs SeckillBoughtTask after 1500 ms on a Handler
         // bound to the current thread's Looper.
         final Handler handler = new Handler();
         handler.postDelayed(new SeckillBoughtTask(this), 1500L);
      } else {
         super.onError(call, response, e);
      }

   }
}
