/*
 * When the read-number request succeeds, this fills the news detail screen's review and praise
 * counts, stores the result on the activity, and turns its praise and collect flags into the
 * praised and collected booleans and their icons.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.graphics.drawable.Drawable;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.DialogCallback;
import qiso.czc.model.cn.Information_read;

class NewsReadNumCallback extends DialogCallback<Information_read.Read_Num>{

  final News_DetailsActinity activity;

  NewsReadNumCallback(News_DetailsActinity activity, Context context, Class clazz) {
    super(context, clazz);
    this.activity = activity;
  }

  @Override
  public void onSuccess(Information_read.Read_Num read_num, Call call, Response response) {

    activity.reviewNumText.setText(read_num.getReviewNum());
    activity.praiseText.setText(read_num.getGoodNum());
    activity.readNum = read_num;

    // Both flags arrive as text, and only the exact string "true" counts. The false branch leaves
    // whatever icon is already set.
    if (activity.readNum.getGood().equals("true")) {
      Drawable drawable = activity.getResources().getDrawable(R.mipmap.praise);
      // setCompoundDrawables draws nothing without bounds, so the drawable's intrinsic size is
      // applied first.
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      activity.praiseText.setCompoundDrawables(drawable, null, null, null);
      activity.praised = true;
    } else {
      activity.praised = false;
    }

    if (activity.readNum.getFavorite().equals("true")) {
      Drawable drawable = activity.getResources().getDrawable(R.mipmap.collect);
      drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
      activity.collectText.setCompoundDrawables(drawable, null, null, null);
      activity.collected = true;
    } else {
      activity.collected = false;
    }
  }
}
