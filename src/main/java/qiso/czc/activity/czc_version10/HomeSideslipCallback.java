/*
 * Fills MainActivity's side drawer header from a HomeSideslip response. It loads storeImg as a
 * circle with placeholder and error images, then picks the name text by the userType string saved
 * in the activity's preferences. It also sets the static NewUserFragment.isStoreMode flag: false
 * for userType "0" or "3", true for "1", and unchanged for any other value. On error, the name
 * reads a login prompt and the given layout gets a LoginRetryClickListener that holds this
 * callback.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.widget.LinearLayout;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.customview.widget.MyImageView;
import qiso.czc.fragment.home.NewUserFragment;
import qiso.czc.model.cn.HomeSideslip;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;

class HomeSideslipCallback extends DialogCallback<HomeSideslip> {
    final MainActivity activity;
    final LinearLayout layout;

    HomeSideslipCallback(MainActivity activity, Context context, Class cls, LinearLayout layout) {
        super(context, cls);
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public void onSuccess(HomeSideslip homeSideslip, Call call, Response response) {
        GlideImageLoader glideImageLoader = ImageLoaderApplication.getImageLoader();
        MyImageView myImageView = activity.sideslipImage;
        String str = homeSideslip.storeImg;
        ImageOptions imageOptions = new ImageOptions();
        imageOptions.setLoadingRes(R.mipmap.czcnorimg);
        imageOptions.setErrorRes(R.mipmap.sy_redbag_tk);
        glideImageLoader.loadCircleUrl(myImageView, str, imageOptions);
        // userType defaults to an empty string when absent. That matches no branch, so the name
        // text and the mode flag keep their previous values.
        if (activity.prefs.getString("userType", "").equals("0") || activity.prefs.getString("userType", "").equals("3")) {
            NewUserFragment.isStoreMode = false;
            // An empty storeName shows a prompt to set a manufacturer name instead.
            if (!homeSideslip.storeName.equals("")) {
                activity.sideslipUserName.setText(homeSideslip.storeName);
            } else {
                activity.sideslipUserName.setText("请设置厂家名称");
            }
        } else if (activity.prefs.getString("userType", "").equals("1")) {
            NewUserFragment.isStoreMode = true;
            // In the store mode branch, an empty storeName shows a prompt to set a shop name
            // instead.
            if (!homeSideslip.storeName.equals("")) {
                activity.sideslipUserName.setText(homeSideslip.storeName);
            } else {
                activity.sideslipUserName.setText("请设置店铺名称");
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        activity.sideslipUserName.setText("请登录");
        layout.setOnClickListener(new LoginRetryClickListener(this));
    }
}
