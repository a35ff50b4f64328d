/*
 * Handles the cancel button of the download progress dialog: it closes the helper's dialog, then
 * asks DownloadService to stop by starting it with the downloadStop extra set to true.
 */
package qiso.czc.utils.cn.download;

import android.content.Intent;
import android.view.View;

import qiso.czc.utils.cn.downloadUtils.service.DownloadService;

class CancelClickListener implements android.view.View.OnClickListener {

    CancelClickListener(ProgressDialogHelper helper) {
        owner = helper;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
        Intent intent = new Intent(owner.context, DownloadService.class);
        intent.putExtra("downloadStop",true);
        owner.context.startService(intent);
    }

    final ProgressDialogHelper owner;
}
