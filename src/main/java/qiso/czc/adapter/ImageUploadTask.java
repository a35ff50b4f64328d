package qiso.czc.adapter;

import de.greenrobot.event.EventBus;

import qiso.czc.model.cn.RegisterEventBar;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.OssImageUploader;

/**
 * Uploads one image file through OssImageUploader and reports the outcome. On failure it posts a
 * RegisterEventBar tagged "Image" with the request id to the default EventBus. On success it hands
 * the URL to an UploadResultTask posted on the host's handler, so the result is handled on that
 * handler's thread.
 */
class ImageUploadTask implements Runnable {
    final UploadHost host;
    final String imagePath;
    final int requestId;

    ImageUploadTask(UploadHost host, String imagePath, int requestId) {
        this.host = host;
        this.imagePath = imagePath;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        OssImageUploader uploader = new OssImageUploader(this.host.context);
        String uploadedUrl = uploader.uploadImage(this.imagePath);
        // A null URL is the only failure signal checked; the early return keeps a failed upload
        // from also posting a result task.
        if (uploadedUrl == null) {
            DebugLog.logError("qiso", "上传失败");
            EventBus.getDefault().post(new RegisterEventBar("Image", this.requestId));
            return;
        }
        DebugLog.logError("fgffddfdfd", "fdddddddddddddd");
        this.host.handler.post(new UploadResultTask(this, uploadedUrl));

    }
}
