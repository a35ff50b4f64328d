/*
 * Lets the user crop an image file and writes the crop as a PNG to a path the caller chooses,
 * reporting only success or cancel through the activity result. start() puts the source and target
 * paths into the intent, and initUI reads them back under the same keys. initUI then loads the
 * source into the clip view and fixes the crop frame at 1:1. One click listener serves both the
 * close and confirm buttons. The caller gets no data back, so it must read the cropped image from
 * the save path it passed in.
 */
package qiso.czc.activity.czc_version10.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.ClipImageView;
import qiso.czc.customview.cn.live.RangeView;
import qiso.czc.utils.common.FullScreenHelper;

public class CropImageActivity extends AppCompatActivity {
    private ImageView closeButton, okButton;
    private String savePath, sourcePath;
    private ClipImageView clipImageView;
    private RangeView rangeView;
    /**
     * One instance is attached to each button, and it chooses the action by view id.
     */
    private class CropClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            // The button is disabled for 200 ms so a quick double tap cannot run the action twice,
            // for example writing and finishing twice.
            v.setEnabled(false);
            v.postDelayed(() -> v.setEnabled(true), 200);
            if (v.getId() == R.id.iv_close) {
                setResult(RESULT_CANCELED);
                finish();
            } else if (v.getId() == R.id.iv_ok) {
                try {
                    File file = new File(savePath);
                    // getParentFile returns null for a bare file name, and in that case no
                    // directories are created.
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }

                    if(!file.exists()){
                        file.createNewFile();
                    }

                    Bitmap bitmap = clipImageView.clip();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    // 设置返回数据
                    setResult(RESULT_OK);
                    // 关闭Activity
                    finish();

                } catch (Exception e) {
                    // On any failure the exception is only printed: no result is set and finish is
                    // not called, so the screen stays open for another try or a close.
                    e.printStackTrace();
                }
            }
        }
    }

    private void initUI() {
        // These keys must match the ones written in start().
        sourcePath = getIntent().getStringExtra("fromFilePath");
        savePath = getIntent().getStringExtra("saveFilePath");

        // 初始化控件
        closeButton = (ImageView) findViewById(R.id.iv_close);
        okButton = (ImageView) findViewById(R.id.iv_ok);
        clipImageView = (ClipImageView) findViewById(R.id.iv_image);
         rangeView = (RangeView) findViewById(R.id.view_range);
         clipImageView.setImageURI(Uri.parse(sourcePath));
        // 设置裁剪框比例 默认
         rangeView.setRatio(1, 1);
         closeButton.setOnClickListener(new CropClickListener());
         okButton.setOnClickListener(new CropClickListener());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // When keepStatusBar returns true the status bar is left visible; otherwise the window
        // goes full screen. requestWindowFeature has to run before setContentView.
        if(FullScreenHelper.keepStatusBar(this)){
        }else {
            Window window= getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_crop_image);
        initUI();
    }

    /**
     * requestCode comes back unchanged in the caller's onActivityResult, so the caller can tell
     * this crop result apart from other results.
     */
    public static void start(Activity activity, String sourcePath, String savePath, int requestCode) {
        Intent intent = new Intent(activity, CropImageActivity.class);
        intent.putExtra("fromFilePath", sourcePath);
        intent.putExtra("saveFilePath", savePath);
        activity.startActivityForResult(intent, requestCode);
    }
}
