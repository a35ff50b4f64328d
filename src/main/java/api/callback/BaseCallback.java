/*
 * Serves as the base for the JSON callbacks. It adds a User-Agent header and the shared device and
 * user parameters to each outgoing request, reads the response envelope, and turns failures into
 * feedback for the user. Envelope fields are looked up under alternative key names, so both
 * return_code-style and status-style keys are handled. Subclasses parse the body and, on a
 * non-success status, call handleErroCode, which stores the message type and code in instance
 * fields and throws. onError later reads those fields to choose between a dialog, a login
 * redirect, an automatic login or a toast.
 */
package api.callback;

import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.activity.czc_version10.NewMember_Login_Activity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.constant.ErrorCodes;
import qiso.czc.customview.cn.dialogactivity.NetDialogActivity;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AutoLoginHelper;
import qiso.czc.utils.common.DeviceInfoUtil;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ScreenMetrics;

public abstract class BaseCallback<T> extends c.b.a.a.b_2<T> {
    /**
     * Set only by handleErroCode. Until a failed response has gone through it on this instance,
     * both fields stay null, and onError falls through to its generic toasts.
     */
    private String MsgType;
    private String absString;

    /**
     * 获取result的值
     */
    public static String getApiResule(JSONObject jb) {
        String resule = getStringByArray(jb, "return_context@results");
        return resule;
    }

    /**
     * 获取code的值
     */
    public static String getApiCode(JSONObject jb) {
        String resule = getStringByArray(jb, "return_code@status");
        return resule;
    }

    /**
     * Splits key on "@" and returns the value of the first alternative present in jb, even if that
     * value is empty; later names are not consulted. For "return_msg@error@msg" with only "msg"
     * present, the msg value is returned; with none present, the result is "".
     */
    public static String getStringByArray(JSONObject jb, String key) {
        String s = "";
        String[] array = key.split("@");
        for (String k : array) {
            if (jb.has(k)) {
                s = jb.optString(k, "");
                break;
            }
        }
        return s;
    }

    /**
     * 获取date
     */
    public static String getApiDate(JSONObject jb) {
        String resule = getStringByArray(jb, "return_date@date");
        return resule;
    }

    /**
     * 获取返回的错误信息
     */
    public static String getErrorMsg(JSONObject jb) {
        String resule = getStringByArray(jb, "return_msg@error@msg");
        return resule;
    }

    /**
     * 获取返回的错误信息类型
     */
    public static String getErrorMsgType(JSONObject jb) {
        String resule = getStringByArray(jb, "return_mes_type");
        return resule;
    }

    /**
     * Unlike getStringByArray, this checks both return_code and status, and either one equal to
     * SUCCESS, 0 or 200 makes the result true. For {"return_code":"FAIL","status":"0"} it returns
     * true; with neither key present it returns false.
     */
    public static boolean getApiScuess(JSONObject jb) {
        boolean scuess = false;
        String temp = "return_code@status";
        String[] tempArray = temp.split("@");
        String tempCode = "SUCCESS@0@200";
        String[] tempCodeArray = tempCode.split("@");
        for (int i = 0; i < tempArray.length; i++) {
            if (jb.has(tempArray[i])) {
                String code = jb.optString(tempArray[i], "");
                // 状态值为 SUCCESS、0 或 200 时视为成功
                for (String strTemp : tempCodeArray) {
                    if (strTemp.equals(code)) {
                        scuess = true;
                    }
                }
            }
        }

        return scuess;
    }

    /**
     * Builds, from stored preferences and device info, the parameters that onBefore adds to each
     * request sent with these callbacks. Missing preferences become empty strings, and screen is
     * width*height, for example "1080*1920".
     */
    public static Map<String, String> getPublicParam() {
        Context ctx = ImageLoaderApplication.getContext();
        String uid = ImageLoaderApplication.getPreferences()
            .getString("userId", "");
        String channelId = ImageLoaderApplication.getPreferences()
            .getString("channelId", "");
        String RegistrationID = ImageLoaderApplication.getPreferences()
            .getString("RegistrationID", "");
        String longToken = ImageLoaderApplication.getPreferences()
            .getString("longToken", "");
        String longExpire = ImageLoaderApplication.getPreferences()
            .getString("longExpire","");

        Map<String, String> publicParam = new HashMap<>();
        publicParam.put("uid", uid);
        publicParam.put("uuid", DeviceInfoUtil.getUuid(ctx));
        publicParam.put("channelId", channelId);
        publicParam.put("clientVersion", DeviceInfoUtil.getVersionName(ctx));
        publicParam.put("d_brand", DeviceInfoUtil.getBrand());
        publicParam.put("d_model", DeviceInfoUtil.getModel());
        publicParam.put("osVersion", DeviceInfoUtil.getOsVersion());
        publicParam.put("screen", ScreenMetrics.getScreenWidth(ctx) + "*" + ScreenMetrics.getScreenHeight(ctx));
        publicParam.put("networkType", DeviceInfoUtil.getNetworkType(ctx));
        publicParam.put("RegistrationID", RegistrationID);
        publicParam.put("apiToken", longToken);
        // 日志中不输出 token
        Map<String, String> loggedParam = new HashMap<>(publicParam);
        loggedParam.remove("apiToken");
        DebugLog.logError("gfbbbbbbbbb",loggedParam);
        return publicParam;
    }

    /**
     * Runs super first and then adds the header and common parameters. Subclasses that call
     * super.onBefore therefore get both before their own work, such as showing a dialog.
     */
    @Override
    public void onBefore(c.b.a.e.g request) {
        super.onBefore(request);
        request.a("User-Agent", DeviceInfoUtil.getUserAgent());   //添加请求头
        request.a(getPublicParam());  //添加公共参数


    }

    /**
     * Records the message type and code for onError, then throws IllegalStateException with the
     * server message, since the switch has no cases. If text is not valid JSON, a JSONException is
     * thrown first instead, so this method never returns normally.
     */
    public void handleErroCode(String code, String text) throws JSONException {
        JSONObject jsonObject = new JSONObject(text);
        String msg = getErrorMsg(jsonObject);
        String codeStr = getApiCode(jsonObject);
        MsgType = getErrorMsgType(jsonObject);
        absString = code;
        DebugLog.logError("DASsdasadd", absString);
        switch (code) {
        }
        throw new IllegalStateException(msg);
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        // A null exception gets only the generic load-error toast.
        if (e == null) {
            ToastHelper.showToast(R.string.tip_load_error);
            return;
        }

        if (e != null) {
            // Message type "2" is shown in a dialog instead of a toast, and it takes priority over
            // the code checks below.
            if ("2".equals(MsgType)) {
                NetDialogActivity.show(ImageLoaderApplication.getContext(), e.getMessage());
            } else {

                // Either logged-in-elsewhere code opens the login screen. FLAG_ACTIVITY_NEW_TASK
                // is needed because the activity is started from the application context, not from
                // an activity.
                if (ErrorCodes.CODE_LOGGED_IN_ELSEWHERE.equals(absString)||(ErrorCodes.CODE_LOGGED_IN_ELSEWHERE_ALT.equals(absString))) {
                    // 已在其他设备登录，跳转到登录页
                    DebugLog.logError("sddsdsasdasd", absString);
                    Intent intent=new Intent();
                    intent.setClass(ImageLoaderApplication.getContext(), NewMember_Login_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ImageLoaderApplication.getContext().startActivity(intent);
                    ToastHelper.showLongToast("已在其他设备登录，如不是本人，请修改密码！");

                } else if (ErrorCodes.CODE_TOKEN_INVALID.equals(absString)){
                    DebugLog.logError("dsasdadsasd", absString);
                    //token过期  则自动登陆
                    AutoLoginHelper.autoLogin();
                }else{

                    if (e instanceof ConnectException) {
                        ToastHelper.showToast(R.string.tip_no_internet);
                    } else if (e instanceof TimeoutException) {
                        ToastHelper.showToast(R.string.tip_time_out);
                    } else if (e instanceof JsonSyntaxException) {
                        ToastHelper.showToast(R.string.tip_json_parse_exception);
                    } else if (e instanceof JsonParseException) {
                        ToastHelper.showToast(R.string.tip_json_syntax_exception);
                    } else if (e instanceof IllegalStateException) {
                        // This covers the messages thrown by handleErroCode and by the empty-body
                        // and non-array checks, so the server's or parser's own text is shown.
                        ToastHelper.showToast(e.getMessage());
                    } else {
                        // Other exceptions are split by current connectivity: offline gives the
                        // no-internet tip, otherwise the unknown-error tip.
                        if (!DeviceInfoUtil.isNetworkConnected()) {
                            ToastHelper.showToast(R.string.tip_no_internet);
                        } else {
                            ToastHelper.showToast(R.string.tip_unknown_exception);
                        }
                    }
                }


            }

        }
    }
}
