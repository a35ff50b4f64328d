/*
 * Finishes a successful upload: closes the host's loading dialog, stores the address on the slot
 * at requestId, and redraws the grid so getView displays it.
 */
package qiso.czc.adapter;

import qiso.czc.utils.common.ToastHelper;

/**
 * 上传成功（主线程）：地址写入对应格子并刷新。
 */
class UploadResultTask implements Runnable {
    final ImageUploadTask task;
    final String url;

    UploadResultTask(ImageUploadTask task, String url) {
        this.task = task;
        this.url = url;
    }

    @Override
    public void run() {
        task.host.loadingDialog.dismiss();
        task.host.images.get(task.requestId).imageUrl = url;
        task.host.notifyDataSetChanged();
        ToastHelper.showToast("图片上传成功");
    }
}
