/*
 * Click handler that runs hideAnimator on the TestDialog's shoppingView each time it is tapped.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.view.View;

class HideAnimatorListener implements View.OnClickListener {
    final TestDialog dialog;

    HideAnimatorListener(TestDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.shoppingView.hideAnimator();
    }
}
