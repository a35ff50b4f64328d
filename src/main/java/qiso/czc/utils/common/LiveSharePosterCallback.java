/*
 * Fills the live-room poster dialog once its share data arrives. The mini QR image URL is loaded
 * into the dialog's image view, and the save button gets a PosterSaveListener bound to this
 * response, so the save action is attached only after the request succeeds.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.DialogCallback;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.model.cn.live.LiveShareBean;
import qiso.czc.service.cn.ImageLoaderApplication;

final class LiveSharePosterCallback extends DialogCallback<LiveShareBean> {

    final View shareButton;
    final Activity activity;
    final MyImageView imageView;

    LiveSharePosterCallback(Context context, Class clazz, MyImageView imageView, View shareButton, Activity activity) {
        super(context, clazz);
        this.imageView = imageView;
        this.shareButton = shareButton;
        this.activity = activity;
    }

    @Override
    public void onSuccess(LiveShareBean bean, Call call, Response response) {
        ImageLoaderApplication.getImageLoader().loadUrlDefault(imageView, bean.miniqrUrl);
        shareButton.setOnClickListener(new PosterSaveListener(this,bean));
    }
}
