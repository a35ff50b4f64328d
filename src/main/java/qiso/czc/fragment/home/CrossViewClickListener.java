package qiso.czc.fragment.home;

import android.view.View;

/**
 * 频道选择的开关：未打开时打开频道弹窗，已打开时关闭
 */
class CrossViewClickListener implements View.OnClickListener {
    final NewHomeFragment fragment;

    CrossViewClickListener(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.channelMode && fragment.sortPopup != null) {
            // The popup's dismiss listener closes the cross and leaves channel mode.
            fragment.sortPopup.dismissPopup();
        } else {
            fragment.switchToChannelMode();
        }
    }
}
