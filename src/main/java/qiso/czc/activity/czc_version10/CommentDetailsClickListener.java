/*
 * Forwards every click on the attached view to the comment details activity, which sends the
 * comment.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

class CommentDetailsClickListener implements View.OnClickListener {
    final Comment_ParticularsActivity activity;

    CommentDetailsClickListener(Comment_ParticularsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View view) {
        activity.sendComment();
    }
}
