/*
 * Runnable that opens the fragment's comment dialog with argument 0, and skips silently when
 * commentDialog has not been created yet.
 */
package qiso.czc.fragment.cn.Live;

class ShowCommentDialogRunnable implements Runnable {

    final LiveCommentFragment fragment;

    ShowCommentDialogRunnable(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 展现评论框
        if (fragment.commentDialog != null)
            fragment.commentDialog.show(0);
    }
}
