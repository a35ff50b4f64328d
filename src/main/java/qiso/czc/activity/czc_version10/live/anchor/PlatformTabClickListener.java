/*
 * Switches LiveGoodSelectActivity's goods source filter to the platform option. It relabels the
 * header, highlights selectedView, resets otherView, sets store type "2" on the presenter and
 * reloads goods.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;

class PlatformTabClickListener implements View.OnClickListener {
    final LiveGoodSelectActivity activity;
    final TextView selectedView;
    final TextView otherView;
    PlatformTabClickListener(LiveGoodSelectActivity activity, TextView selectedView, TextView otherView) {
        this.activity = activity;
        this.selectedView = selectedView;
        this.otherView = otherView;
    }

    public void onClick(View v) {
        this.activity.goodTypeText.setText("平台");
        this.activity.goodTypeImage.setBackgroundResource(R.mipmap.me_icon_unfold_registered_up);
        this.selectedView.setTextColor(this.activity.getResources().getColor(R.color.color_FC4462));
        this.selectedView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_FFEBEB));
        this.otherView.setTextColor(this.activity.getResources().getColor(R.color.color_666666));
        this.otherView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_FFFFFF));
        // StoreTabClickListener sets "1" for the store option, and the header arrow icon also
        // differs between the two.
        this.activity.presenter.setStoreType("2");
        this.activity.presenter.loadGoods();
        // The popup may be null, so it is closed only when it exists.
        if(this.activity.goodTypePopup != null) {
            this.activity.goodTypePopup.dismissPopup();
        }

    }
}
