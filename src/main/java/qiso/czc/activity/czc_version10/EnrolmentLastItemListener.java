package qiso.czc.activity.czc_version10;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.utils.common.ToastHelper;

/**
 * The sign-up endpoints answer the whole list at once, so reaching its end only says there is no
 * more.
 */
class EnrolmentLastItemListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final Enrolment_NameActivity.Enrolment_Name_Fragment fragment;

    EnrolmentLastItemListener(Enrolment_NameActivity.Enrolment_Name_Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        ToastHelper.showToast(fragment.getActivity(), "没有更多数据！");
    }
}
