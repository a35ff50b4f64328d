/*
 * Click listener that closes the comment fragment through dismissSelf, without posting any
 * keyboard event or touching the dialog's input.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

/**
 * 隐藏评论
 */
class LiveCommentHideListener implements View.OnClickListener {

    final LiveCommentFragment fragment;

    LiveCommentHideListener(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.dismissSelf();
    }
}
