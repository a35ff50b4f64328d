/*
 * Full-screen dialog that fetches a ticket advert once it is created and routes taps to a
 * listener. onCreate binds the two images and the root layout, sizes the window to the display and
 * the first image to 245 by 318 dp, then calls requestTicket. FoatTicketCallback later fills the
 * image and shows the root layout, or dismisses the dialog. Tapping the first image dismisses the
 * dialog and reports a primary click; tapping the second reports a secondary click.
 */
package qiso.czc.customview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Home_FoatData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageLoader;

public class HomeAdDialog extends Dialog implements View.OnClickListener {
    private Context context;
    boolean forceShow;
    RelativeLayout rootLayout;
    /**
     * Every use checks this for null, so the dialog works without a listener but then reports
     * nothing.
     */
    HomeAdDialogListener listener;
    MyImageView firstImage;
    MyImageView secondImage;
    private GlideImageLoader imageLoader;

    public interface HomeAdDialogListener {

        void onPrimaryClick();

        void onSecondaryClick();

        void onTicketReady(String cppType, String ccpUrl);
    }

    /**
     * Touching outside the dialog cannot dismiss it, but the back key still cancels it.
     */
    public HomeAdDialog(Context context, boolean forceShow) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.forceShow = forceShow;
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    /**
     * Declares no methods, so a subclass must still implement all three callbacks.
     */
    public static abstract class HomeAdDialogListenerAdapter implements HomeAdDialogListener {}

    /**
     * Only starts the request and returns null; the ticket data arrives later in
     * FoatTicketCallback.
     */
    public Home_FoatData requestTicket() {
        c.b.a.a_2.b(AppConfig.apiBaseUrl + "ticket/v41/getTicketCpp")
                .a(new FoatTicketCallback(this));
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_fragment_dialog_img1:
                // Dismisses before notifying, so the listener always sees an already closed
                // dialog.
                dismiss();
                if (listener != null) {
                    listener.onSecondaryClick();
                }
                break;
            case R.id.home_fragment_dialog_img:
                dismiss();
                if (listener != null) {
                    listener.onPrimaryClick();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_fragment_dialog);
        secondImage = ButterKnife.findById(this, R.id.home_fragment_dialog_img1);
        firstImage = ButterKnife.findById(this, R.id.home_fragment_dialog_img);
        rootLayout = ButterKnife.findById(this, qiu.niorgai.R.id.home);
        secondImage.setOnClickListener(this);
        firstImage.setOnClickListener(this);
        imageLoader = ImageLoaderApplication.getImageLoader();
        Window window = getWindow();
        // The window is made transparent and stretched to the full display in pixels, for example
        // 1080 by 1920 on a screen of that size.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.format = PixelFormat.TRANSPARENT;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        layoutParams.width = metrics.widthPixels;
        layoutParams.height = metrics.heightPixels;
        window.setAttributes(layoutParams);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) firstImage.getLayoutParams();
        layoutParams2.width = DensityConverter.dip2px(context, 245F);
        layoutParams2.height = DensityConverter.dip2px(context, 318F);
        firstImage.setLayoutParams(layoutParams2);
        // Runs last because the callback writes to rootLayout and firstImage, which must already
        // be bound.
        requestTicket();
    }

    /**
     * Set this before the response arrives, or onTicketReady and the failure callback are not
     * delivered.
     */
    public void setDialogListener(HomeAdDialogListener homeAdDialogListener) {
        listener = homeAdDialogListener;
    }
}
