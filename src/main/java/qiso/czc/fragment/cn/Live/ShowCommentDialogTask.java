/*
 * Runnable that opens the comment dialog with argument 0; unlike ShowCommentDialogRunnable, it
 * requires commentDialog to be non-null when run.
 */
package qiso.czc.fragment.cn.Live;

class ShowCommentDialogTask implements Runnable {

    final LiveCommentFragment fragment;

    ShowCommentDialogTask(LiveCommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.commentDialog.show(0);
    }
}
