/*
 * Handles the ticket response for HomeAdDialog. When the body is non-empty and return_code is
 * SUCCESS, it reveals the dialog's root layout, loads the ticket image into the first image and
 * hands cppType and ccpUrl to the listener. Any other code dismisses the dialog and reports a
 * secondary click. A network error also dismisses the dialog.
 */
package qiso.czc.customview.widget;

import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.PlainStringCallback;
import qiso.czc.model.cn.Home_FoatData;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.JsonUtil;
import qiso.czc.utils.common.DebugLog;

class FoatTicketCallback extends PlainStringCallback {
    final HomeAdDialog dialog;

    FoatTicketCallback(HomeAdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
        super.onError(call, response, e);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(String s, okhttp3.Call call, okhttp3.Response response) {
        // A null or empty body does nothing and leaves the dialog as it is; a JSONException is
        // only printed, so the dialog also stays open in that case.
        if (s != null && !s.equals("")) {
            JSONObject object;
            try {
                object = new JSONObject(s);
                if (object.getString("return_code").equals("SUCCESS")) {
                    // The root layout is shown before return_context is parsed and the image is
                    // requested.
                    dialog.rootLayout.setVisibility(View.VISIBLE);
                    final Home_FoatData.Home_Foatdata foatdata = JsonUtil.fromJson(
                            object.getJSONObject("return_context").toString(), Home_FoatData.Home_Foatdata.class);
                    ImageLoaderApplication.getImageLoader()
                            .loadUrlDefault(dialog.firstImage, foatdata.getImgUrl());
                    final String cppType = foatdata.getCppType();
                    DebugLog.logError("fdsffdfdfds", foatdata.getImgUrl());
                    // The listener is optional; without one, the dialog only displays the image.
                    if (dialog.listener != null) {
                        dialog.listener.onTicketReady(cppType, foatdata.ccpUrl);
                    }
                } else {
                    dialog.dismiss();
                    if (dialog.listener != null) {
                        dialog.listener.onSecondaryClick();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
