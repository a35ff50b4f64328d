/*
 * Base activity for screens that take or pick a photo and upload it. takePhoto and pickPhoto
 * record which target the image is for, and takePhoto also saves the file path returned by
 * ImagePicker. showPhotoDialog offers both choices. On a successful result, onActivityResult
 * resolves a file path, posts an UpLoadFinishEvent and starts an UploadPhotoTask on a new thread.
 * Subclasses receive those events through onEventMainThread.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import de.greenrobot.event.EventBus;

import qiso.czc.customview.widget.ActionSheet;
import qiso.czc.model.cn.UpLoadFinishEvent;
import qiso.czc.utils.common.ImagePicker;
import qiso.czc.utils.common.DebugLog;

/**
 * @Note 拍照基类
 */
public abstract class TakePhotoActivity extends ActivityBase {
    public static final String TAG = TakePhotoActivity.class.getName();
    /**
     * Set by takePhoto and read by result case 1280, which does not look at the returned Intent.
     */
    String photoPath;
    /**
     * Carried from the takePhoto or pickPhoto call into the event and the upload task, so the
     * result is tied to the target that asked for it.
     */
    private int photoTarget;

    /**
     * 拍照
     */
    public void takePhoto(int fileType) {
        photoTarget = fileType;
        this.photoPath = new ImagePicker(this).takePhoto();
    }

    /**
     * 从图片选择
     */
    public void pickPhoto(int fileType) {
        this.photoTarget = fileType;
        new ImagePicker(TakePhotoActivity.this).pickFromGallery();

    }

    public ActionSheet showPhotoDialog(final int fileType) {
        // The option labels are passed in this order, and PhotoSourceListener receives the
        // fileType to forward.
        return ActionSheet.create(context, new String[]{"选择现有照片", "拍照", "取消"}, new PhotoSourceListener(this, fileType));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled or failed result does nothing. Cases 1244 and
        // 1240 also need a non-null Intent to read the path.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1244: {
                    if (data != null) {
                        String photoPath = ImagePicker.getFilePath(this,data.getData());  //相册
                        // The event is posted before the upload thread starts; both carry the
                        // resolved path and photoTarget.
                        EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, photoTarget));
                        new Thread(new UploadPhotoTask(this, photoPath, photoTarget)).start();
                        DebugLog.logError("qiso","4444444");
                    }
                    break;
                }
                case 1240: {
                    if (data != null) {
                        String photoPath = ImagePicker.getPathFromIntent(this,data);
                        EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, photoTarget));
                        new Thread(new UploadPhotoTask(this,photoPath,photoTarget)).start();
                        DebugLog.logError("qiso","66666666");
                    }
                    break;
                }
                case 1280: {

                    // Uses the photoPath field saved by takePhoto, not a path taken from the
                    // Intent.
                    EventBus.getDefault().post(new UpLoadFinishEvent(UpLoadFinishEvent.TAKE_PHOTO_OK, photoPath, photoTarget));
                    new Thread(new UploadPhotoTask(this,photoTarget)).start();
                    DebugLog.logError(TAG,"888888");
                    break;
                }
            }
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus registration needs a handler method, which every concrete subclass must supply
        // through the abstract onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected synchronized void onDestroy() {
        // Unregisters from EventBus before the superclass teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * bus事件通知，在子类实现
     *
     */
    abstract public void onEventMainThread( UpLoadFinishEvent event);




    public void showImage(ImageView view, String photoPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each dimension, so 4000x3000 becomes 1000x750, one sixteenth of
        // the pixels. If decoding fails, decodeFile returns null and the view is cleared.
        options.inSampleSize = 4;//1/4大小
        Bitmap bm = BitmapFactory.decodeFile(photoPath, options);
        view.setImageBitmap(bm);
    }


}
