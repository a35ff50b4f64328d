/*
 * After an image upload finishes, calls sendMiniProgram with the uploaded file's bytes. It also
 * passes the group id, remaining count, price and group name held by the WxMiniProgramShare owner.
 */
package qiso.czc.utils.common;

import qiso.czc.utils.cn.upload.ImageUploader;

class ForwardingCallback implements ImageUploader.UploadListener {
    final BitmapSaveCallback outer;

    ForwardingCallback(BitmapSaveCallback callback) {
        this.outer = callback;
    }

    @Override
    public void onUploaded(String filename) {
        BitmapSaveCallback callback = this.outer;
        WxMiniProgramShare share=callback.owner;
        share.sendMiniProgram(callback.context9, share.groupId, this.outer.owner.readFileBytes(filename), this.outer.owner.remainingCount, this.outer.owner.price,this.outer.owner.groupName);
    }
}
