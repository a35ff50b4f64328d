/*
 * Carries the upload's tag and file type through compression. On success only the first compressed
 * path goes to Uploader.uploadAfterConfig, which fits Uploader's single-file list. On error the
 * dialog is closed and the failure is reported with the tag.
 */
package qiso.czc.utils.cn.upload;

import java.util.List;

class CompressCallbackAdapter implements ImageCompressor.CompressCallback {

    final Uploader uploader;
    final String tag;
    final int fileType;

    CompressCallbackAdapter(Uploader uploader, String tag, int fileType) {
        this.uploader = uploader;
        this.tag = tag;
        this.fileType = fileType;
    }

    @Override
    public void onSuccess(List<String> imgPath) {

        uploader.uploadAfterConfig(imgPath.get(0), tag, fileType);
    }

    @Override
    public void onError(String errorMessage) {
        uploader.loadingDialog.dismiss();
        uploader.callback.onFailure(errorMessage, tag);
    }
}
