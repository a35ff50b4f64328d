/*
 * Bridges the comment edit dialog's callbacks to LiveCommentFragment. A send clears the input box
 * and then goes to the fragment's optional listener. Cancel posts a keyboard-closed SoftKeyEvent
 * and dismisses the fragment. A delete-notice action is forwarded to the listener's onCancel.
 */
package qiso.czc.fragment.cn.Live;

import android.content.Context;
import android.view.View;

import de.greenrobot.event.EventBus;

import java.util.Map;

import qiso.czc.event.live.SoftKeyEvent;
import qiso.czc.utils.common.Live.LiveEditCommentDialog;

/**
 * 回调信息
 */
class LiveCommentEditListener implements LiveEditCommentDialog.OnEditViewClickListener {
    final LiveCommentFragment fragment;

    LiveCommentEditListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickAtView(Context context, View v) {
        fragment.onReady();
    }

    @Override
    public void onSend(Context context, View v, String content,
                       Map<String, String> map) {
        // The content string was captured before this call, so clearing the box here does not
        // change what the listener receives.
        fragment.commentDialog.getEditCommentView().mEditInput
                .setText("");
        if (fragment.listener != null)
            fragment.listener.onSend(context, v, content, map);
    }

    @Override
    public void onFinish(Context context, View v, String content,
                         Map<String, String> map) {
    }

    @Override
    public void onCancel() {
        // This has the same event shape that SoftKeyboardLayoutListener posts, but with the flag
        // false and height 0. It is posted before the fragment dismisses itself.
        EventBus.getDefault().post(new SoftKeyEvent("softkey", false, 0, 1));
        fragment.dismissSelf();
    }

    @Override
    public void onDeleteNotic() {
        if (fragment.listener != null) {
            fragment.listener.onCancel();
        }
    }
}
