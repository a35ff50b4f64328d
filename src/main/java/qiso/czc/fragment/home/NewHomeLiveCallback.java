/*
 * Keeps the ad dialog's jump target on the home fragment. onTicketReady stores the type and URL in
 * fragment fields, and an image tap reads whatever was last stored, so a tap that comes before
 * onTicketReady uses the earlier values.
 */
package qiso.czc.fragment.home;

import qiso.czc.customview.widget.HomeAdDialog;
import qiso.czc.utils.common.Live.HomeJumpLiveUtils;

/**
 * 首页广告弹窗：图片点击按券活动的 cppType / cppUrl 跳转，关闭按钮只关闭
 */
class NewHomeLiveCallback implements HomeAdDialog.HomeAdDialogListener {
    final NewHomeFragment fragment;

    NewHomeLiveCallback(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrimaryClick() {
        HomeJumpLiveUtils.getInstance().intentProductActivity(fragment.getActivity(), fragment.cppType, fragment.cppUrl, 1);
    }

    @Override
    public void onSecondaryClick() {
    }

    @Override
    public void onTicketReady(String cppType, String ccpUrl) {
        fragment.cppType = cppType;
        fragment.cppUrl = ccpUrl;
    }
}
