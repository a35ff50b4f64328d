/*
 * Switches the goods source filter to the store option, mirroring the platform handler. It
 * relabels the header, highlights selectedView, resets otherView to plain colours, sets store type
 * "1" on the presenter, reloads goods and closes the popup.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

class StoreTabClickListener implements View.OnClickListener {
    final LiveGoodSelectActivity activity;
    final TextView selectedView;
    final TextView otherView;
    StoreTabClickListener(LiveGoodSelectActivity activity, TextView selectedView, TextView otherView) {
        this.activity = activity;
        this.selectedView = selectedView;
        this.otherView = otherView;
    }

    public void onClick(View v) {
        this.activity.goodTypeText.setText("店铺");
        // This arrow icon differs from the one PlatformTabClickListener sets.
        this.activity.goodTypeImage.setBackgroundResource(R.mipmap.me_icon_unfold_registered_dowen);
        this.selectedView.setTextColor(this.activity.getResources().getColor(R.color.color_FC4462));
        this.selectedView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_FFEBEB));
        this.otherView.setTextColor(this.activity.getResources().getColor(R.color.color_666666));
        this.otherView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_FFFFFF));
        this.activity.presenter.setStoreType("1");
        this.activity.presenter.loadGoods();
        // The popup may be null, so it is closed only when it exists.
        if(this.activity.goodTypePopup != null) {
            this.activity.goodTypePopup.dismissPopup();
        }

    }
}
