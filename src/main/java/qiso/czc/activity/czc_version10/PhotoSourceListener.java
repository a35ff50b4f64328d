/*
 * Routes a choice in the photo-source dialog of TakePhotoActivity. Position 0 calls pickPhoto and
 * position 1 calls takePhoto, both with the fileType given at construction. Other positions do
 * nothing.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

/**
 * 选择照片来源：0 从相册选，1 拍照，2 取消；fileType 随请求带回。
 */
class PhotoSourceListener implements BaseDialog.ItemSelectListener {
    final TakePhotoActivity activity;
    final int fileType;

    PhotoSourceListener(TakePhotoActivity activity, int fileType) {
        this.activity = activity;
        // fileType is fixed for this instance, so a single listener always serves the same file
        // type.
        this.fileType = fileType;
    }

    @Override
    public void onItemSelected(int position, String s) {
        if (position == 0) {
            activity.pickPhoto(fileType);
        } else if (position == 1) {
            activity.takePhoto(fileType);
        }
    }
}
