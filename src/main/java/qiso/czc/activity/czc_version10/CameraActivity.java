/*
 * Runs a photo search screen: a CameraView preview fills cameraLayout, and a chosen picture is
 * shown in a RecognitionView inside imageLayout while PictureRecognizer processes it. Pictures
 * arrive three ways: onPictureSelected through PictureSourceCallback, or onActivityResult for
 * either of two request codes. Each way ends in showPictureResult. onCancel clears the result and
 * restarts the preview, onResume also restarts the preview, and onDestroy empties the layouts and
 * deletes the download folders.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import java.util.ArrayList;

import qiso.czc.customview.widget.CameraView;
import qiso.czc.customview.widget.RecognitionView;
import qiso.czc.utils.common.FileUtils;
import qiso.czc.utils.common.ImagePicker;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.download.DownloadPathUtil;
import qiso.czc.utils.cn.recognize.PictureRecognizer;
import qiso.czc.utils.cn.recognition.PictureSourceCallback;

/**
 *
 * 拍照搜图页面
 */
public class CameraActivity extends ActivityBase implements PictureSourceCallback, RecognitionView.RecognitionCallback {

    FrameLayout cameraLayout;
    FrameLayout imageLayout;
    CameraView cameraView;
    FrameLayout searchLayout;
    /**
     * Set to true by onCancel; nothing in this class sets it back.
     */
    boolean closed;

    private void showPictureResult(String path) {
        // Earlier results are removed first, so imageLayout holds only one RecognitionView.
        imageLayout.removeAllViews();
        RecognitionView view = new RecognitionView(mContext, this);
        view.setImagePath(path);
        imageLayout.addView(view);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        // The recognizer is the shared instance from getInstance. It is given a one-item path list
        // and imageLayout, and only then receives a PictureRecognizeCallback tied to this
        // activity.
        PictureRecognizer recognizer = PictureRecognizer.getInstance();
        recognizer.recognize(false, mContext, paths, imageLayout);
        recognizer.setCallback(new PictureRecognizeCallback(this));
    }

    @Override
    public void onPickFromGallery() {
        new ImagePicker(this).pickFromGallery();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onCancel() {
        // Clearing imageLayout removes the RecognitionView. The preview is restarted only if the
        // camera view exists.
        closed = true;
        imageLayout.removeAllViews();
        if (cameraView != null)
            cameraView.startPreview();
    }


    @Override
    public void onPictureSelected(String path) {
        showPictureResult(path);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. For request code 1244 the path comes from the
        // intent's data Uri, and for 1240 from the whole intent; a null intent is ignored in both
        // cases.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1244) {
                if (data != null) {
                    Uri uri = data.getData();
                    String path = ImagePicker.getFilePath(this, uri);
                    showPictureResult(path);
                    DebugLog.logError("qiso","4444444");
                }

            } else if (requestCode == 1240) {
                if (data != null) {
                    String path = ImagePicker.getPathFromIntent(this, data);
                    showPictureResult(path);
                    DebugLog.logError("qiso","66666666");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_picture_for_good);
        cameraLayout = (FrameLayout) findViewById(R.id.camera_layout);
        imageLayout = (FrameLayout)findViewById(R.id.image_layout);
        searchLayout = (FrameLayout)findViewById(R.id.search_picture_layout);
        cameraView = new CameraView(mContext, this);
        cameraLayout.addView(cameraView);
    }

    @Override
    protected void onDestroy() {
        // Each layout is emptied only if it was found. Then the external and internal download
        // paths are deleted before the superclass tears the activity down.
        if (cameraLayout != null)
            cameraLayout.removeAllViews();
        if (imageLayout != null)
            imageLayout.removeAllViews();
        if (searchLayout != null)
            searchLayout.removeAllViews();
        FileUtils.deleteFile(DownloadPathUtil.getExternalLoadPath());
        FileUtils.deleteFile(DownloadPathUtil.getInternalLoadPath());
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any Exception from restarting the preview is caught and dropped, so it does not escape
        // onResume.
        try {
            if (cameraView != null)
                cameraView.startPreview();
        } catch (Exception e) {

        }
    }
}
