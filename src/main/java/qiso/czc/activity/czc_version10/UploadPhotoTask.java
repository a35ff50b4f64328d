/*
 * Uploads one photo file with OssImageUploader when run and posts an UpLoadFinishEvent on the
 * default EventBus carrying the outcome, the returned string and the photo's position, so a
 * subscriber can match it to its slot.
 */
package qiso.czc.activity.czc_version10;

import de.greenrobot.event.EventBus;

import qiso.czc.model.cn.UpLoadFinishEvent;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.OssImageUploader;

class UploadPhotoTask implements Runnable {
    final TakePhotoActivity activity;
    final String path;
    final int position;

    UploadPhotoTask(TakePhotoActivity takePhotoActivity, int position) {
        // Reads photoPath at construction time, so later changes to the activity's field do not
        // affect this task.
        this(takePhotoActivity, takePhotoActivity.photoPath, position);
    }

    UploadPhotoTask(TakePhotoActivity takePhotoActivity, String path, int position) {
        this.activity = takePhotoActivity;
        this.path = path;
        this.position = position;
    }

    @Override
    public void run() {
        String uploadpic = new OssImageUploader(this.activity).uploadImage(this.path);
        // A null return is treated as failure, and the event then carries a null result.
        if (uploadpic == null) {
            DebugLog.logDebug(TakePhotoActivity.TAG, "上传失败");
            EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_FAIL, null, this.position));
            return;
        }
        DebugLog.logDebug(TakePhotoActivity.TAG, uploadpic);
        EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.UPLOAD_SUCCESS, uploadpic, this.position));
    }
}
