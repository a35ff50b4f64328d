/*
 * Base for screens that let the user fill numbered image slots from the gallery or the camera.
 * showPhotoChoiceDialog records the slot index and opens an action sheet whose choice goes to
 * PhotoChoiceListener. The picker or camera answers through onActivityResult, which turns the
 * result into a file path and passes it to uploadPhoto. uploadPhoto shows a loading dialog and
 * runs CameraPhotoTask on a new thread with the path, the dialog and the slot index. mainHandler
 * is bound to the main looper for posting back to the UI thread. Subclasses supply onPhotoResult
 * and can gather slot tags into JSON with buildImageJson.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

import qiso.czc.customview.widget.ActionSheet;
import qiso.czc.utils.common.BtnChangeBaseActivity;
import qiso.czc.utils.common.ImagePicker;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 用于需要从相册或拍照上传图片的继承基类
 */
public abstract class CameraPhotoActivityBase extends BtnChangeBaseActivity {
    /**
     * Set by showPhotoChoiceDialog and read when the result comes back, so only one choice can be
     * pending at a time; opening the dialog again before a result arrives overwrites it.
     */
    private int pendingIndex;//当前待上传图片的序号
    /**
     * Used as is for a camera result, so it must already hold the output file path by the time
     * request code 1280 returns.
     */
    String cameraImagePath;
    Handler mainHandler;

    /**
     * Returns the view's tag as a String, or "0" when no tag is set; a tag of any other type
     * throws ClassCastException.
     */
    protected String getViewTag(View view) {
        if (view.getTag() != null) {
            return (String) view.getTag();
        } else {
            return "0";
        }
    }
    /**
     * The index is stored before the sheet appears so the later result reaches the same slot; the
     * sheet lists gallery, camera and cancel in that order.
     */
    protected void showPhotoChoiceDialog(final int index) {
        pendingIndex = index;
        final ActionSheet actions = new ActionSheet(context);
        actions.setItems(Arrays.asList(
                "选择现有的照片",
                "拍照",
                "取消"));
        actions.show();
        actions.setItemSelectListener(new PhotoChoiceListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled picker or camera starts no upload;
        // the request codes must match the ones used when the picker or camera was started.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1244) {
                // 相册选图（4.4之后）
                if (data != null) {
                    // A null intent is ignored; otherwise the content Uri is resolved to a file
                    // path through ImagePicker before the upload.
                    Uri uri = data.getData();
                    String path = ImagePicker.getFilePath(context,uri);
                    uploadPhoto(pendingIndex, path);
                    DebugLog.logError("demo", "本地相册回调4.4之后的");
                }
            } else if (requestCode == 1240) {
                // 相册选图（4.4之前）
                if (data != null) {
                    String path = ImagePicker.getPathFromIntent(context, data);
                    uploadPhoto(pendingIndex, path);
                    DebugLog.logError("demo", "本地相册回调4.4之前");
                }
            } else if (requestCode == 1280) {
                // 拍照
                uploadPhoto(pendingIndex,cameraImagePath);
                DebugLog.logError("demo", "拍照");
            }
        }
    }

    private void uploadPhoto(int index, String url) {
        // A new dialog is made for each upload and handed to the task with the path and slot
        // index; the task runs on its own thread so the UI thread is not blocked.
        LoadingDialogHelper loading = new LoadingDialogHelper();
        loading.show(context);
        new Thread(new CameraPhotoTask(
                CameraPhotoActivityBase.this,
                url, loading, index)).start();
    }

    /**
     * Subclasses implement this to take an outcome for a slot index, with a success flag, a url
     * and a message.
     */
    protected abstract void onPhotoResult(int index, boolean success, String url, String message);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before any upload can start; it targets the main looper
        // whatever thread posts to it.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Each String tag becomes an {"imgUrl": tag} object and untagged views are skipped; tags
     * "a.jpg", none, "b.jpg" give [{"imgUrl":"a.jpg"},{"imgUrl":"b.jpg"}]. With no tags, or on any
     * exception such as a null array, it returns an empty string, not "[]".
     */
    protected String buildImageJson(View[] views) {
        try {
            JSONArray imgs = new JSONArray();
            for (View v : views) {
                if (v.getTag() != null) {
                    String url = (String) v.getTag();
                    JSONObject jobj = new JSONObject();
                    jobj.put("imgUrl", url);
                    imgs.put(jobj);
                }
            }
            if (imgs.length() == 0) {
                return "";
            } else {
                return imgs.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A sample size of 4 shrinks each side fourfold, so a 4000x3000 photo loads as 1000x750; if
     * the file cannot be decoded the bitmap is null and the ImageView is cleared.
     */
    protected void showSampledImage(ImageView imageView, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;//缩小图片
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        imageView.setImageBitmap(bitmap);
    }
}
