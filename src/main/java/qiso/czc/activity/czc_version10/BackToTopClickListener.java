package qiso.czc.activity.czc_version10;

import android.view.View;

/**
 * The back-to-top button scrolls the comment list to its first row.
 */
class BackToTopClickListener implements View.OnClickListener {
    final Comment_ParticularsActivity activity;

    BackToTopClickListener(Comment_ParticularsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.scrollToPosition(0);
    }
}
