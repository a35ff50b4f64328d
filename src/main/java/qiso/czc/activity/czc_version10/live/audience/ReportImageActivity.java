/*
 * Shows one picture full size. onClick handles the save id by posting the picture path as an
 * ImageEvent and as a LiveEvent picture event, then closing; the back id just closes. The picture
 * comes from a content Uri when the PhotoPath extra is the marker uri, and otherwise from a file
 * decoded at reduced size. The clip rectangle is always hidden, and the clipe_rl layout is also
 * hidden whenever a type extra is present.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.event.ImageEvent;
import qiso.czc.event.live.LiveEvent;
import qiso.czc.customview.widget.ClipImageView;
import qiso.czc.customview.cn.live.RectangleView;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ImagePicker;

public class ReportImageActivity extends ActivityBase implements View.OnClickListener {
    private ClipImageView clipImageView;
    private RectangleView clipView;
    private ImageButton backBtn;
    private TextView titleView;
    private ImageButton rightBtn;
    private Button txRightBtn;
    private RelativeLayout clipContainer;
    private Button saveBtn;
    private RelativeLayout clipLayout;
    private String photoPath;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_clipimage);
        clipImageView = (ClipImageView) findViewById(R.id.imageView);
        clipView = (RectangleView) findViewById(R.id.clipview);
        clipView.setVisibility(View.GONE);
        clipLayout = (RelativeLayout) findViewById(R.id.clipe_rl);
        // initView has to run here, because backBtn and titleView stay null until it finds them.
        initView();
        titleView.setText("查看大图");
        backBtn.setOnClickListener(this);

        type = getIntent().getStringExtra("type");
        // A null type leaves clipe_rl visible; start always puts a type extra, and
        // ReportDetailActivity passes "1".
        if (type != null) {
            clipLayout.setVisibility(View.GONE);
        }


        String paths = getIntent().getStringExtra("PhotoPath");
        // The literal uri means the image is read from the UriString extra instead of a file path;
        // start itself never puts that extra.
        if( paths.equals("uri")){
            String imageUri = getIntent().getStringExtra("UriString");
            clipImageView.setImageURI(Uri.parse(imageUri));
            // photoPath keeps what ImagePicker derives from the Uri, and that is the value the
            // save events carry.
            photoPath = ImagePicker.getFilePath(context, Uri.parse(imageUri));
            DebugLog.logError("dsadsadsdssdadsa222", "dsdsadsdsadsa");
        }
        else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A sample size of 4 decodes a quarter of the width and height, so a 4000x3000 photo
            // becomes 1000x750.
            options.inSampleSize = 4;

            Bitmap sourceBitmap = BitmapFactory.decodeFile(paths, options);
            clipImageView.setImageBitmap(sourceBitmap);
            photoPath = paths;
            DebugLog.logError("dsadsadsdssdadsa3333", "dsdsadsdsadsa");
        }
        DebugLog.logError("dsadsadsdssdadsa", "dsdsadsdsadsa");
        DebugLog.logError("dsadsadsdssdadsa11", photoPath);
        initView();
    }

    private void initView() {
        backBtn = (ImageButton) findViewById(R.id.back_btn);
        titleView = (TextView) findViewById(R.id.title);
        rightBtn = (ImageButton) findViewById(R.id.btn_right);
        txRightBtn = (Button) findViewById(R.id.btn_tx_right);
        clipContainer = (RelativeLayout) findViewById(R.id.clipe_rl);
        saveBtn = (Button) findViewById(R.id.btn_save);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:

                // With no image view there is nothing to save, so the click is ignored.
                if (clipImageView == null) {
                    return;
                }
                try {
                    // The same path goes out twice: as an ImageEvent built with code 6, and as a
                    // LiveEvent TYPE_PICTURE, which ReportDetailActivity.onEvent adds to its grid.
                    ImageEvent message2 = new ImageEvent(6);
                    message2.data = photoPath;
                    EventBus.getDefault().post(message2);

                    LiveEvent event = new LiveEvent();
                    event.type = LiveEvent.TYPE_PICTURE;
                    event.data = photoPath;
                    EventBus.getDefault().post(event);
                    // EventBus 2 delivers default-mode events during post, so subscribers on the
                    // posting thread have handled both events before this screen closes.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;

            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }

    }

    /**
     * Puts only type and PhotoPath, so screens opened this way always take the file-path branch
     * unless the path is the literal uri.
     */
    public static void start(Context context, String path, String type) {
        Intent intent = new Intent(context, ReportImageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("PhotoPath", path);
        context.startActivity(intent);
    }
}
