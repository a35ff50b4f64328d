/*
 * Opens MyCouponActivity with 1 under MyCouponActivity.EXTRA_TYPE. The intent is built from the
 * parent LivePageDialog's context and started through that dialog's startActivity.
 */
package qiso.czc.customview.cn.live;

import android.content.Intent;
import android.view.View;

import qiso.czc.activity.czc_version10.MyCouponActivity;

class OpenMyCouponClickListener implements View.OnClickListener {
    final LivePageDialog parentDialog;

    OpenMyCouponClickListener(LivePageDialog livePageDialog) {
        parentDialog = livePageDialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(parentDialog.getContext(), MyCouponActivity.class);
        intent.putExtra(MyCouponActivity.EXTRA_TYPE, 1);
        parentDialog.startActivity(intent);
    }
}
