/*
 * Parses the floating-image response as raw JSON. When return_code is SUCCESS it shows the float
 * image, loads its URL, and copies the cpp type and URL into the home fragment; otherwise it hides
 * the image. Both branches set hasFloatImage and then call checkVersion with the carousel count
 * given at construction, so the version check follows the float lookup.
 */
package qiso.czc.fragment.home;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.PlainStringCallback;
import qiso.czc.model.cn.Home_FoatData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.JsonUtil;
import qiso.czc.utils.common.DebugLog;

/**
 * 浮动图片回调
 */
class HomeFloatCallback extends PlainStringCallback {
    final NewHomeFragment home;
    /**
     * Holds the carouselCount constructor argument, which is passed unchanged to checkVersion.
     */
    final int index;

    HomeFloatCallback(NewHomeFragment home, int carouselCount) {
        this.home = home;
        this.index = carouselCount;
    }

    @Override
    public void onSuccess(String response, Call call, Response response2) {
        if (response == null) return;
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("return_code").equals("SUCCESS")) {
                home.floatImage.setVisibility(View.VISIBLE);
                Home_FoatData.Home_Foatdata floatdata = JsonUtil.fromJson(jsonObject.getJSONObject("return_context").toString(), Home_FoatData.Home_Foatdata.class);
                ImageLoaderApplication.getInstance().displayImage(home.floatImage, floatdata.getFloatImgUrl());
                home.cppType = floatdata.getCppType();
                home.cppUrl = floatdata.ccpUrl;
                // hasFloatImage follows getImgUrl, not the float image URL just displayed, so it
                // is false when imgUrl is null or empty.
                if (floatdata.getImgUrl() != null && !floatdata.getImgUrl().equals("")) {
                    home.hasFloatImage = true;
                } else {
                    home.hasFloatImage = false;
                }
                DebugLog.logError("ssdsfdsfdsfds", floatdata.getImgUrl());
                home.checkVersion(index);
            } else {
                home.floatImage.setVisibility(View.GONE);
                home.hasFloatImage = false;
                home.checkVersion(index);
            }
        } catch (JSONException e) {
            // A parse error only prints the trace, so checkVersion is not reached for this
            // response.
            e.printStackTrace();
        }
    }
}
