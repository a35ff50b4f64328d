/*
 * Keeps a row swipe on the address list from being taken over by the list's parent. The parent is
 * told not to intercept touches when a swipe starts and is released when it ends, so the two calls
 * must pair.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;

/**
 * 侧滑地址行时, 不让外层抢走触摸事件
 */
class SwipeListener implements SwipeMenuListView.OnSwipeListener {
    final Address_ManageActivity activity;

    SwipeListener(Address_ManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSwipeStart(int position) {
        activity.listView.getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void onSwipeEnd(int position) {
        activity.listView.getParent().requestDisallowInterceptTouchEvent(false);
    }
}
