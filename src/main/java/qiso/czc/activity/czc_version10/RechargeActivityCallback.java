/*
 * Fills the recharge screen from the server's campaign record: an image loaded from buttonName,
 * the campaign name as title, a description page through loadUrl, and a click listener on the
 * image.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.ImageView;

import api.callback.DialogCallback;
import qiso.czc.model.cn.RechargeActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.DebugLog;

class RechargeActivityCallback extends DialogCallback<RechargeActivity> {
  final RechargeActivityNameActivity activity;

  RechargeActivityCallback(RechargeActivityNameActivity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(RechargeActivity rechargeActivity, okhttp3.Call call, okhttp3.Response response) {
    // A missing record, a null name or an empty name falls back to the bundled background image.
    if (rechargeActivity != null && rechargeActivity.buttonName != null && !rechargeActivity.buttonName.equals("")) {
      DebugLog.logError("dfsdfsdsdsfsdsdf", rechargeActivity.buttonName);
      ImageLoaderApplication.getInstance().displayImage(this.activity.rechargeActivityImg1, rechargeActivity.buttonName, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);
    } else {
      this.activity.rechargeActivityImg1.setImageResource(R.mipmap.rechargeactivities_bg_nor);
    }
    // The fallback image is set before this check, so a null record still leaves an image on
    // screen but no title, page or click handler.
    if (rechargeActivity == null)
      return;
    this.activity.customTitle.setText(rechargeActivity.ccpName);
    this.activity.loadUrl(rechargeActivity.rechargeDescriptionImg);
    this.activity.rechargeActivityImg1.setOnClickListener(new RechargeImageClickListener(this));
  }
}
