package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.VersionDialog;

class ReloadListener implements VersionDialog.ConfirmListener {
    final DialogOwner holder;

    ReloadListener(DialogOwner vd) {
        holder = vd;
    }

    @Override
    public void onConfirm() {
        // Confirming the dialog asks for storage and starts the download (MainActivity.refreshContent).
        holder.activity.refreshContent();
    }
}
