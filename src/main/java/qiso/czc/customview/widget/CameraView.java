/*
 * Ties a Camera's lifetime to the SurfaceView's surface: surfaceCreated stores the holder and
 * starts preview, surfaceDestroyed stops and releases the camera, and startPreview only runs once
 * both camera and holder exist. Taps on the preview and the two buttons go to listeners that call
 * back into this view. A capture writes the JPEG bytes to a new file under the internal load path
 * and passes its absolute path to source. The focusing flag blocks a second capture until the
 * picture callback clears it.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.hardware.Camera;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import qiso.czc.utils.cn.download.DownloadPathUtil;
import qiso.czc.utils.cn.recognition.PictureSourceCallback;
import qiso.czc.utils.common.CameraUtils;

/**
 * 拍照搜图的取景：预览画面，点画面对焦后拍照，下面是拍照和相册两个按钮；拍到的照片存成文件交给 PictureSourceCallback
 */
public class CameraView extends FrameLayout implements SurfaceHolder.Callback {

    /**
     * 拍照、相册两个按钮
     */
    interface ActionCallback {
        void onCapture();

        void onRecord();
    }

    final PictureSourceCallback source;
    ActionCallback callback;
    Camera camera;
    /**
     * Set when a capture starts and cleared in onPictureTaken or reset.
     */
    boolean focusing;
    private SurfaceHolder holder;

    public CameraView(Context context, PictureSourceCallback source) {
        super(context);
        this.source = source;
        this.callback = new Actions();
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        surfaceView.setOnClickListener(new CameraFocusClickListener(this));
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView captureButton = new TextView(context);
        captureButton.setText("拍照");
        captureButton.setPadding(40, 20, 40, 20);
        captureButton.setOnClickListener(new CameraCaptureClickListener(this));
        TextView galleryButton = new TextView(context);
        galleryButton.setText("相册");
        galleryButton.setPadding(40, 20, 40, 20);
        galleryButton.setOnClickListener(new CameraRecordClickListener(this));
        buttons.addView(captureButton);
        buttons.addView(galleryButton);
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void startPreview() {
        // The camera is opened lazily and reused on later calls.
        if (camera == null) {
            camera = CameraUtils.openCamera();
        }
        // Before surfaceCreated there is no holder, so preview waits for that callback; a null
        // camera leaves the view blank.
        if (camera == null || holder == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reset() {
        // Clears a capture that never finished and restarts the preview that stops after a
        // picture.
        focusing = false;
        startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
        // After release the camera is gone for good; the next startPreview opens it again.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 拍照按钮与点画面相同（对焦后拍照）；相册按钮打开相册
     */
    class Actions implements ActionCallback {
        @Override
        public void onCapture() {
            // Takes the picture straight away; a repeat tap while focusing is set is ignored.
            if (camera != null && !focusing) {
                focusing = true;
                // Only the JPEG callback is given, so data in onPictureTaken holds JPEG bytes.
                camera.takePicture(null, null, new PictureCallback());
            }
        }

        @Override
        public void onRecord() {
            source.onPickFromGallery();
        }
    }

    class FocusCallback implements Camera.AutoFocusCallback {
        @Override
        public void onAutoFocus(boolean success, Camera focusedCamera) {
            // Takes the picture whether or not focusing succeeded.
            focusedCamera.takePicture(null, null, new PictureCallback());
        }
    }

    class PictureCallback implements Camera.PictureCallback {
        @Override
        public void onPictureTaken(byte[] data, Camera takenCamera) {
            focusing = false;
            // Preview stays stopped until reset or startPreview is called.
            takenCamera.stopPreview();
            String dir = DownloadPathUtil.getInternalLoadPath();
            DownloadPathUtil.createDirectory(dir);
            // The file is named by the current time in milliseconds, so each capture gets a new
            // file.
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            try {
                FileOutputStream out = new FileOutputStream(file);
                out.write(data);
                out.close();
                source.onPictureSelected(file.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                // After a write failure the preview restarts so another picture can be taken.
                startPreview();
            }
        }
    }
}
