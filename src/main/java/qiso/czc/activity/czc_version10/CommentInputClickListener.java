/*
 * Click handler for the comment prompt. A user who is not logged in is sent to the login screen.
 * Otherwise the prompt is swapped for the comment input row and the soft keyboard opens.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CommentInputClickListener implements View.OnClickListener {

    final Comment_ParticularsActivity activity;

    CommentInputClickListener(Comment_ParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The userLoading preference decides the branch, and a missing key defaults to false,
        // which leads to the login screen.
        boolean userLoading = activity.prefs.getBoolean("userLoading", false);
        if (!userLoading) {
            activity.startActivity(new Intent(activity.context, NewMember_Login_Activity.class));
        } else {
            activity.commentEdit.setVisibility(View.GONE);
            activity.sendCommentLayout.setVisibility(View.VISIBLE);
            activity.commentEdit.requestFocus();
            // Focus is requested on writeCommentEdit last, so that field ends up holding focus
            // when the keyboard opens.
            activity.writeCommentEdit.requestFocus();
            //打开软件盘
            InputMethodManager imm = (InputMethodManager) activity.commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
