/*
 * Watches global layouts of the comment fragment's root view to detect the soft keyboard opening
 * and closing. The keyboard height is the screen height minus the bottom of the window's visible
 * frame. fragment.isShown keeps the last known state, so each change is acted on once. On opening,
 * it posts a SoftKeyEvent and tells the dialog; on closing, it only tells the dialog.
 */
package qiso.czc.fragment.cn.Live;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import de.greenrobot.event.EventBus;

import qiso.czc.event.live.SoftKeyEvent;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.ScreenUtils;

class SoftKeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveCommentFragment fragment;

    SoftKeyboardLayoutListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        //判断window中可见区域的大小
        Rect r = new Rect();
        fragment.rootView.getWindowVisibleDisplayFrame(r);
        //获取屏幕的高度减去上边变化后的bottom，即等于键盘高度
        int keyBoardHeight = ScreenUtils.getScreenHeight(fragment.context) - r.bottom;
        // The threshold is a quarter of the screen. On a 1920px screen, a visible bottom of 1000
        // gives 920 ≥ 480 and counts as open, while a 100px gap does not.
        if (keyBoardHeight >= (ScreenUtils.getScreenHeight(fragment.context) / 4f)) {
            if (!fragment.isShown) {
                // notice picks a 99dp offset instead of 55dp, converted to pixels and added to the
                // keyboard height.
                if (fragment.notice) {
                    EventBus.getDefault().post(new SoftKeyEvent("softkey", true, keyBoardHeight + DensityConverter.dip2px(fragment.getContext(), 99), 0));
                } else {
                    EventBus.getDefault().post(new SoftKeyEvent("softkey", true, keyBoardHeight + DensityConverter.dip2px(fragment.getContext(), 55), 0));
                }
                fragment.isShown = true;
                fragment.commentDialog.setSoftInput(true);
            }
        } else {// 监听到软键盘被隐藏
            if (fragment.isShown) {
                fragment.commentDialog.setSoftInput(false);
                fragment.isShown = false;
            }
        }
    }
}
