/*
 * Click handler that runs showAnimator on the TestDialog's shoppingView, the counterpart of
 * HideAnimatorListener.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

class ShowAnimatorListener implements View.OnClickListener {
    final TestDialog dialog;

    ShowAnimatorListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shoppingView.showAnimator();
    }
}
