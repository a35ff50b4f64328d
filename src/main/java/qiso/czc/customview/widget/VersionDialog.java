/*
 * Full-screen dialog announcing a new app version and starting its download. onCreate sizes the
 * window to the screen and shows the version name and a numbered list built from the
 * comma-separated change notes. It also wires the close and sub buttons. The sub button only
 * reaches the ConfirmListener; the download itself starts in confirm().
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Vsion;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.cn.download.DownloadPathUtil;
import qiso.czc.utils.cn.downloadUtils.service.DownloadService;

public class VersionDialog extends Dialog {
    private Vsion version;
    public MyImageView imageView;
    public TextView titleView;
    public TextView contentView;
    public TextView subView;
    public ImageView closeButton;

    private Context context;
    public SharedPreferences prefs;
    /**
     * When false, confirm() also calls ActivityManager.finishTop(1) after dismissing.
     */
    boolean force;

    /**
     * Outside touches never cancel the dialog, but the back key can, even when the close button is
     * hidden.
     */
    public VersionDialog(Context context, boolean force, Vsion version) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.force = force;
        this.version = version;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmListener listener;

    /**
     * Returns this so the listener can be set in the same expression that builds the dialog.
     */
    public VersionDialog setListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_my_dialog_item);
        prefs = context.getSharedPreferences("shareData", Context.MODE_PRIVATE);

        // Makes the window transparent and as large as the screen in pixels, for example 1080 by
        // 1920 on such a display.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.format = PixelFormat.TRANSPARENT;
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        lp.width = d.widthPixels; // 宽度
        lp.height = d.heightPixels; // 高度
        dialogWindow.setAttributes(lp);

        titleView = (TextView) ButterKnife.findById(this, R.id.rectangle_vsion);
        closeButton = (ImageView) ButterKnife.findById(this, R.id.rectangle_close);
        contentView = (TextView) ButterKnife.findById(this, R.id.rectangle_context);
        subView = (TextView) ButterKnife.findById(this, R.id.rectangle_sub);
        imageView = (MyImageView) ButterKnife.findById(this, R.id.img);

        // Status "1" hides the close button; any other status shows it.
        if (version.status.equals("1")) {
            closeButton.setVisibility(View.GONE);
        } else {
            closeButton.setVisibility(View.VISIBLE);
        }


        titleView.setText("V" + version.versionName);

        int i = 0;
        StringBuilder sb = new StringBuilder();


        // Example: content "a,b" builds "1.a\n\n2.b\n\n", and the step below trims it to
        // "1.a\n\n2.b\n". split drops trailing empty pieces, so "a,b," also gives two items.
        String[] context = version.content.split("\\,");
        for (String s : context) {
            i++;
            sb.append(i + ".");
            sb.append(s);
            sb.append("\n");
            sb.append("\n");
        }
        // Removes one of the two newlines after the last item.
        sb.deleteCharAt(sb.lastIndexOf("\n"));

        contentView.setText(sb.toString());


        //close dissmiss
        closeButton.setOnClickListener(new DismissClickListener(this));

        subView.setOnClickListener(new ShowDetailsClickListener(this));

    }

    /**
     * Creates both download directories, starts the download service, then dismisses. The download
     * is always marked forced, whatever the force field holds.
     */
    public void confirm() {

        DownloadPathUtil.createDirectory(DownloadPathUtil.getExternalLoadPath());
        DownloadPathUtil.createDirectory(DownloadPathUtil.getInternalLoadPath());
        startDownload(true);
        dismiss();
        if (!force)
            ActivityManager.finishTop(1);

    }

    /**
     * The versionCode extra carries versionName as a string; downloadType 102 and the force flag
     * are passed to DownloadService as given.
     */
    private void startDownload(boolean force) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra("versionCode", version.versionName + "");
        intent.putExtra("url", version.url);
        DebugLog.logError("Dssdasdda", version.url);
        intent.putExtra("downloadType", 102);
        intent.putExtra("downloadForce", force);
        context.startService(intent);
    }


}
