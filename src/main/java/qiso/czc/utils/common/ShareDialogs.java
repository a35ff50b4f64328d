/*
 * Builds the app's share dialogs and common dialogs. The live-room poster dialog requests poster
 * data, which LiveSharePosterCallback puts into the image and the save button. Share buttons go
 * through ShareClickListener to fetchMiniShare, whose reply reaches shareLiveRoom; that method
 * builds a page path and hands the title and image URL to shareImageByUrlWithLoad to load the
 * image and share it. The createDialog overloads form a chain: the shorter ones fill in animation
 * on, show on or centered gravity, and all end in one method that sizes the dialog to the display
 * width.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.b.a.a_2;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import api.LoggedRequests;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.liveDialog.live.SizedDialog;
import qiso.czc.model.cn.live.LiveShareBean;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ScreenUtils;

public class ShareDialogs {

    /**
     * 直播间海报
     */
    public static Dialog showLiveSharePoster(Activity activity, String liveInfoId, View.OnClickListener listener) {
        Map<String, String> params = new HashMap<>();
        // An empty or null room id is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(liveInfoId)) {
            params.put("liveInfoId", liveInfoId);
        }
        params.put("userId", ImageLoaderApplication.getUid());

        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_live_share_studio_poster, null);

        View wx = view.findViewById(R.id.friendsShare);
        MyImageView iv = (MyImageView) view.findViewById(R.id.dialogShareStudioIv);
        View save = view.findViewById(R.id.savePicture);
        SizedDialog dialog = new SizedDialog(activity, view);
        dialog.width = ScreenUtils.getScreenWidth(activity);
        dialog.setGravity(Gravity.CENTER);
        // The window animation is set on the SizedDialog's underlying dialog, reached through its
        // self field.
        dialog.self.getWindow().setWindowAnimations(R.style.CommonBottomDialogAnim);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
        // The poster has a fixed size of 300 by 480 dp, converted to pixels for this device's
        // density.
        layoutParams.width = DensityConverter.dip2px(activity, 300.0F);
        layoutParams.height = DensityConverter.dip2px(activity, 480.0F);
        iv.setLayoutParams(layoutParams);

        // The request is sent before the dialog is shown; its callback fills iv and attaches the
        // save action to save once the reply arrives.
        LoggedRequests.postRequestLogged("qrnew/queryLiveSharePic", params, new LiveSharePosterCallback(activity, LiveShareBean.class, iv, save, activity), null);

        // Tapping the share button closes this dialog and starts the share flow.
        wx.setOnClickListener(new ShareClickListener(dialog, activity, liveInfoId, listener));

        dialog.show();

        return dialog;
    }

    /**
     * The share button runs the same flow as in the poster dialog, and cancel closes the dialog
     * through DismissClickListener; the dialog sits at the bottom at full screen width.
     */
    public static Dialog showSharePosterDialog(Activity activity, String liveInfoId, View.OnClickListener listener) {
        LiveShareBean bean = new LiveShareBean();
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_live_share_poster, null);
        View wx = view.findViewById(R.id.mLayoutWxShare);
        View friends = view.findViewById(R.id.mLayoutCircleShare);
        View save = view.findViewById(R.id.mLayoutDownload);
        View cancel = view.findViewById(R.id.mTvCancel);
        SizedDialog dialog = new SizedDialog(activity, view);
        dialog.width = ScreenUtils.getScreenWidth(activity);
        dialog.setGravity(Gravity.BOTTOM);
        dialog.self.getWindow().setWindowAnimations(R.style.CommonBottomDialogAnim);

        wx.setOnClickListener(new ShareClickListener(dialog, activity, liveInfoId, listener));

        cancel.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();

        return dialog;
    }

    /**
     * 通用样式dialog
     */
    public static Dialog createDialog(Activity activity, boolean canceledOnTouchOutside, int layoutRes, int gravity, boolean windowAnimation) {
        return createDialog(activity, canceledOnTouchOutside, layoutRes, gravity, windowAnimation, true);
    }

    /**
     * 通用样式dialog，show 为 true 时立即显示
     */
    public static Dialog createDialog(Activity activity, boolean canceledOnTouchOutside, int layoutRes, int gravity, boolean windowAnimation, boolean show) {
        Dialog dialog = new Dialog(activity, R.style.common_dialog_style);
        dialog.setContentView(layoutRes);
        WindowManager m = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        Window w = dialog.getWindow();
        WindowManager.LayoutParams p = w.getAttributes();
        // Only the width is changed, to the full display width.
        p.width = d.getWidth();
        w.setAttributes(p);
        w.setGravity(gravity);
        if (windowAnimation) {
            w.setWindowAnimations(R.style.common_animation_style);
        }
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // Cancelling, by the back key or by a touch outside when that is allowed, also dismisses
        // the dialog.
        dialog.setOnCancelListener(argDialog -> dialog.dismiss());
        // Pass show as false to configure the dialog before showing it yourself.
        if (show) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 带有动画效果通用样式dialog
     */
    public static Dialog createDialogWithGravity(Activity activity, boolean canceledOnTouchOutside, int layoutRes, int gravity) {
        return createDialog(activity, canceledOnTouchOutside, layoutRes, gravity, true);

    }

    /**
     * 中间 通用样式dialog
     */
    public static Dialog createCenteredDialog(Activity activity, boolean canceledOnTouchOutside, int layoutRes) {
        return createDialogWithGravity(activity, canceledOnTouchOutside, layoutRes, Gravity.CENTER);
    }

    /**
     * 获取分享图片
     *
     * @param liveInfoId 直播房间id，可为空
     */
    static void fetchMiniShare(Activity activity, String liveInfoId, LiveShareBean share, View view, View.OnClickListener listener) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(liveInfoId)) {
            params.put("liveInfoId", liveInfoId);
        }
        // The reply goes to LiveShareInfoCallback, which calls shareLiveRoom with it.
        LoggedRequests.getRequestLogged("live/getLiveMiniShare", params, new LiveShareInfoCallback(activity, LiveShareBean.class, activity, liveInfoId, view, listener), null);
    }

    /**
     * 显示直播间分享
     */
    static void shareLiveRoom(Activity activity, LiveShareBean share, String liveInfoId, View view, View.OnClickListener listener) {
        String liveTitle = share.liveTitle;
        String imgUrl = share.imgUrl;
        String channelId = share.channelId;

        String url;
        // Without a room id, the path leads to the live index page with the user's channel id;
        // with one, it leads to that room, using the channel id from the reply and marking
        // source=share.
        if (TextUtils.isEmpty(liveInfoId)) {
            url = "/pages/liveIndex/liveIndex?channelId=" + UserUtil.getChannelId();
        } else {
            url = "/liveStreaming/pages/liveRoom/liveRoom?liveInfoId=" + liveInfoId + "&channelId=" + channelId + "&source=share";
        }
        DebugLog.logError("dsadssddsda", url);
        // Nothing is shared, and the listener is not called, unless the reply has both a title and
        // an image URL.
        if (!TextUtils.isEmpty(liveTitle) && !TextUtils.isEmpty(imgUrl)) {
            shareImageByUrl(activity, url, imgUrl, liveTitle);
            if (listener != null) {
                listener.onClick(view);
            }
        }
    }

    /**
     * 解析出图片进行分享
     */
    public static void shareImageByUrl(Activity activity, String url, String imgUrl, String title) {
        DebugLog.logError("dsdssadsd0000", "1111111111111");
        shareImageByUrlWithLoad(activity, url, imgUrl, title, false);
    }

    public static void shareImageByUrlWithLoad(Activity activity, String url, String imgUrl, String title, boolean needLoad) {
        DebugLog.logError("dsdssadsd23", "1111111111111");
        if (!TextUtils.isEmpty(imgUrl)
                && !TextUtils.isEmpty(title)) {
            DebugLog.logError("dsdssadsd2", "1111111111111");
            // The image is fetched from imgUrl and shared by ShareImageCallback; url lands in its
            // title field and title in its description field, and that is the order in which they
            // reach ImageShareManager.shareImage.
            a_2.b(imgUrl)
                    .a(new ShareImageCallback(activity, activity, url, title));

        }
    }

    /**
     * cancel and confirm are string resource ids, since they go to setText(int). The dialog is
     * already shown, centered and animated, by createCenteredDialog when it is returned.
     */
    public static Dialog showConfirmDialog(Activity activity, String content, int cancel, int confirm, OnButtonClickListener listener) {
        Dialog dialog = createCenteredDialog(activity, true, R.layout.dialog_common_notitle_notice);
        ((TextView) dialog.findViewById(R.id.tv_dialog_content)).setText(content);
        ((TextView) dialog.findViewById(R.id.tv_dialog_cancel)).setText(cancel);
        ((TextView) dialog.findViewById(R.id.tv_dialog_confirm)).setText(confirm);
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dialog.cancel());
        // The confirm click runs listener first and cancels the dialog afterwards; listener must
        // not be null.
        dialog.findViewById(R.id.tv_dialog_confirm).setOnClickListener(view -> {
            listener.onClick(view);
            dialog.cancel();
        });
        return dialog;
    }

    /**
     * Receives the confirm button's click.
     */
    public interface OnButtonClickListener {
        void onClick(View view);
    }
}
