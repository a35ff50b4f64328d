/*
 * Fills SinglePaymentSuccessfulActivity with a group-buy result after a single payment. It stores
 * the reply, copies ids and text into activity fields, and loads the goods image and up to two
 * store avatars. It shows the product, prices and delivery details. For status "1" it shows how
 * many members are still missing plus a countdown. It then sets the invite button's text and
 * visibility, and registers SinglePaymentCountdownListener so the countdown's end updates
 * groupBuyStatus.
 */
package qiso.czc.activity.czc_version10;

import android.graphics.Paint;
import android.text.Html;
import android.view.View;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.JsonCallback;
import qiso.czc.model.cn.SinglePaymentSuccessful;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DateDiffUtils;
import qiso.czc.utils.common.ImageOptions;

class PaymentSuccessCallback extends JsonCallback<SinglePaymentSuccessful> {
    final SinglePaymentSuccessfulActivity activity;

    PaymentSuccessCallback(SinglePaymentSuccessfulActivity activity, Class clazz) {
        super(clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(SinglePaymentSuccessful singlePaymentSuccessful, Call call, Response response) {
        this.activity.paymentInfo = singlePaymentSuccessful;
        this.activity.loadImageGoods("None", singlePaymentSuccessful.goodsImg);
        this.activity.goodsName = singlePaymentSuccessful.goodsImg;
        this.activity.orderId = singlePaymentSuccessful.orderId;
        this.activity.goodsId = singlePaymentSuccessful.groupId;
        this.activity.goodsTitle = this.activity.goodsName;
        this.activity.goodsPrice = singlePaymentSuccessful.oweMember;
        this.activity.goodsImage = singlePaymentSuccessful.price;
        this.activity.goodsSpec = singlePaymentSuccessful.goodsName;
        this.activity.extraTitle = singlePaymentSuccessful.systemTime;
        this.activity.extraDescription = singlePaymentSuccessful.endTime;
        ImageLoaderApplication.getImageLoader().loadUrlDefault(this.activity.titleImage, singlePaymentSuccessful.goodsImg);
        this.activity.productTitleText.setText(singlePaymentSuccessful.goodsName);
        // Prices are shown as received with a ¥ prefix, e.g. price 19.9 shows as ¥19.9.
        this.activity.priceText.setText("¥" + singlePaymentSuccessful.price);
        this.activity.outdatedPriceText.setText("¥" + singlePaymentSuccessful.productPrice);
        // Strikes through the old price. setFlags replaces all other paint flags.
        this.activity.outdatedPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.activity.consigneeText.setText(singlePaymentSuccessful.deliverName);
        this.activity.addressText.setText(singlePaymentSuccessful.deliverAddress);
        this.activity.progressText.setText(singlePaymentSuccessful.description);
        // Exactly one store image fills the first circle avatar and hides the second caption.
        // Exactly two fill both avatars and show the second caption. Zero, or three or more, load
        // no avatars and leave the captions as they were.
        if (singlePaymentSuccessful.storeImgList.size() == 1) {
            // Both avatars use the same loading and error placeholders, but each load gets its own
            // ImageOptions.
            ImageOptions options = new ImageOptions();
            options.setLoadingRes(R.mipmap.czcnorimg);
            options.setErrorRes(R.mipmap.sy_redbag_tk);
            ImageLoaderApplication.getImageLoader().loadCircleUrl(this.activity.titleImage1, (String) singlePaymentSuccessful.storeImgList.get(0), options);
            this.activity.titleSubText1.setVisibility(View.VISIBLE);
            this.activity.titleSubText2.setVisibility(View.GONE);
        } else if (singlePaymentSuccessful.storeImgList.size() == 2) {
            ImageOptions options = new ImageOptions();
            options.setLoadingRes(R.mipmap.czcnorimg);
            options.setErrorRes(R.mipmap.sy_redbag_tk);
            ImageLoaderApplication.getImageLoader().loadCircleUrl(this.activity.titleImage1, (String) singlePaymentSuccessful.storeImgList.get(0), options);
            ImageOptions options2 = new ImageOptions();
            options2.setLoadingRes(R.mipmap.czcnorimg);
            options2.setErrorRes(R.mipmap.sy_redbag_tk);
            ImageLoaderApplication.getImageLoader().loadCircleUrl(this.activity.titleImage2, (String) singlePaymentSuccessful.storeImgList.get(1), options2);
            this.activity.titleSubText2.setVisibility(View.VISIBLE);
        }
        // status and ifInvitePartner must be non-null, since equals is called on them.
        if (singlePaymentSuccessful.status.equals("1")) {
            // The missing member count is wrapped in a red font tag and rendered through
            // Html.fromHtml, e.g. oweMember 2 shows the 2 in red.
            String content = "还差<font color='#FF0000'>" + singlePaymentSuccessful.oweMember + "</font>人拼团成功，剩余";
            this.activity.middleText.setText(Html.fromHtml(content));
            // The countdown length comes from the reply's systemTime and endTime, not from the
            // device clock.
            long diffMillis = DateDiffUtils.diffMillis(singlePaymentSuccessful.systemTime, singlePaymentSuccessful.endTime);
            // Show the day field only when more than one day is left
            if (diffMillis > 86400000) {
                // Example: 25 hours is 90000000 ms, which is above 86400000, so days show. Exactly
                // 24 hours hides them. Milliseconds are never shown.
                this.activity.countdownView.customTimeShow(true, true, true, true, false);
            } else {
                this.activity.countdownView.customTimeShow(false, true, true, true, false);
            }
            this.activity.countdownView.start(diffMillis);
            this.activity.middleText1.setVisibility(View.GONE);
            this.activity.spell1Text.setText("邀请同伴");
        } else {
            // Any other status hides the count text and the countdown and shows the alternate
            // line, so no countdown is started.
            this.activity.middleText1.setVisibility(View.VISIBLE);
            this.activity.middleText.setVisibility(View.GONE);
            this.activity.countdownView.setVisibility(View.GONE);
            this.activity.spell1Text.setText("今日必拼");
        }
        // ifInvitePartner "0" always hides the invite button. Otherwise status "1" shows it only
        // when the ifMiniShare preference is "1", and any other status shows it.
        if (singlePaymentSuccessful.ifInvitePartner.equals("0")) {
            this.activity.spell1Text.setVisibility(View.GONE);
        } else if (singlePaymentSuccessful.status.equals("1")) {
            // A missing ifMiniShare preference falls back to a value other than "1", so the button
            // stays hidden.
            if (ImageLoaderApplication.getPreferences().getString("ifMiniShare", "").equals("1")) {
                this.activity.spell1Text.setVisibility(View.VISIBLE);
            } else {
                this.activity.spell1Text.setVisibility(View.GONE);
            }
        } else {
            this.activity.spell1Text.setVisibility(View.VISIBLE);
        }
        // Registered for every status, though only status "1" starts the countdown.
        this.activity.countdownView.setOnCountdownEndListener(new SinglePaymentCountdownListener(this));
    }
}
