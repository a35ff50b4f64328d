/*
 * Confirm action for the update VersionDialog. It casts the owning fragment's activity to
 * MainActivity and calls refreshContent, so the fragment must be hosted by MainActivity.
 */
package qiso.czc.fragment.home;

import qiso.czc.activity.czc_version10.MainActivity;
import qiso.czc.customview.widget.VersionDialog;

class UpdateConfirmListener
        implements VersionDialog.ConfirmListener {
    final VersionCheckCallback owner;

    UpdateConfirmListener(VersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        ((MainActivity) owner.fragment.activity).refreshContent();
    }
}
