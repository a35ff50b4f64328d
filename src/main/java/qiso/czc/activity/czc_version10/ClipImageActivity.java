/*
 * Crop screen for an image. The source comes from the PhotoPath extra, either the marker "uri"
 * with a UriString extra or a plain file path, and savedPath starts as the source's file path.
 * Saving clips the view, writes the bitmap through BitmapSaver, replaces savedPath with the saved
 * file and starts ClipImageRunnable on a new thread behind a loading dialog. uploadImageBase64
 * sends an image url with the stored userAccount to the users/uploadimg endpoint and passes the
 * answer to UploadAvatarCallback.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.customview.widget.ClipImageView;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.BitmapSaver;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ImagePicker;

public class ClipImageActivity extends ActivityBase implements View.OnClickListener{

    Handler mainHandler;
    Context context = this;

    private ClipImageView clipImageView;

    private String photoPath;
    private SharedPreferences prefs;
    private LoadingDialogHelper loadingHelper = new LoadingDialogHelper();
    /**
     * File path of the current image: the source when the screen opens, then the clipped file
     * after each save.
     */
    String savedPath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clipimage);
        prefs = getSharedPreferences("shareData", Context.MODE_APPEND);

        clipImageView = (ClipImageView) findViewById(R.id.imageView);
        mainHandler = new Handler(Looper.getMainLooper());
        photoPath  = getIntent().getStringExtra("PhotoPath");
        DebugLog.logError("DEMO", photoPath);
        // The marker "uri" means the image is shown straight from the content Uri and savedPath is
        // resolved from it; any other value is taken as a file path.
        if(photoPath.equals("uri")){
            String uriStr = getIntent().getStringExtra("UriString");
            clipImageView.setImageURI(Uri.parse(uriStr));
            savedPath = ImagePicker.getFilePath(activityContext,Uri.parse(uriStr));
        }
        else
        {
            // Decoded at sample size 4, so each side is a quarter of the original; a 2000x1600
            // image loads as 500x400.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;//缩小图片
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath, options);
            clipImageView.setImageBitmap(bitmap);
            savedPath = photoPath;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save: {
                if (clipImageView == null) {
                    return;
                }
                // Any exception from clipping or saving is printed and ends the case here, so no
                // loading dialog is shown and no upload starts.
                try {
                    Bitmap bitmap = clipImageView.clip();
                    savedPath = BitmapSaver.saveBitmap(activityContext,bitmap).getPath();
                    saveAndUpload(savedPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.clip_image_back: {
                finish();
                break;
            }
            default:
                break;
        }
    }

    private void saveAndUpload(String path) {

        loadingHelper.show(activityContext);
        // The dialog is shown before the thread starts, and the runnable receives this activity.
        new Thread(new ClipImageRunnable(this)).start();

    }

    @TargetApi(Build.VERSION_CODES.FROYO)
    public void uploadImageBase64(String imgUrl) {

        final ByteArrayOutputStream bos = new ByteArrayOutputStream();
        clipImageView.clip().compress(Bitmap.CompressFormat.JPEG,100,bos);
        Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT);

        String url = AppConfig.apiBaseUrl + "users/uploadimg";
        Map<String, String> params = new HashMap<>();
        params.put("imgUrl", imgUrl);
        // When no userAccount entry is stored, an empty user id is sent.
        params.put("userid", prefs.getString("userAccount", ""));

        // The callback receives imgUrl along with this activity.
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new UploadAvatarCallback(ClipImageActivity.this, activityContext, imgUrl));
    }
}
