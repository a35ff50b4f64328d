/*
 * Keeps one process-wide instance that wraps MLVBLiveRoom login and logout for the IM service.
 * getImConfiguration fetches the current user's IM setup from liveTy/getAppLiveInitInfo and passes
 * a non-null result straight to LoginIm. The caller's LoginCallback therefore gets the login
 * result, and it is not called when the request fails or returns null. isLoginIm asks TIMManager
 * directly whether a user is logged in, without using this class's state.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.imsdk.TIMManager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

import api.callback.JsonCallback;
import api.LoggedRequests;
import qiso.czc.model.cn.live.ImConfigInfoModel;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.Live.liveroom.IMLVBLiveRoomListener;
import qiso.czc.utils.common.Live.liveroom.MLVBLiveRoom;

public class LiveMangerUtil {

    public String TAG = "LiveMangerUtil";
    Context mContext;
    MLVBLiveRoom liveRoom = MLVBLiveRoom.sharedInstance(mContext);
    protected static LiveMangerUtil mInstance;

    public LiveMangerUtil() {

    }

    /**
     * synchronized makes concurrent first calls create just one instance.
     */
    public synchronized static LiveMangerUtil getInstance() {
        if (mInstance == null) {
            mInstance = new LiveMangerUtil();
        }
        return mInstance;
    }

    public void LoginIm(ImConfigInfoModel imConfigInfoModel, final IMLVBLiveRoomListener.LoginCallback mlvbCb) {
        //登录
        liveRoom.login(imConfigInfoModel, mlvbCb);
    }

    public void LoginOut() {
        //退出登录
        liveRoom.logout();
    }

    /**
     * The callback is handed on to MLVBLiveRoom.login; this method never invokes it itself.
     */
    public void getImConfiguration(final IMLVBLiveRoomListener.LoginCallback mlvbCb) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("liveTy/getAppLiveInitInfo", params, new JsonCallback<ImConfigInfoModel>(ImConfigInfoModel.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(ImConfigInfoModel imConfigInfoModel, Call call, Response response) {
                if (imConfigInfoModel != null) {
                    Log.i("sunshine", imConfigInfoModel.toString());
                    Log.i("dsdssddsadsa", "dsdssddsadsa");
                    LoginIm(imConfigInfoModel, mlvbCb);
                }
            }
        }, null);
    }

    public void initLiveMangerUtil(Context context) {
        //初始化
        mContext = context.getApplicationContext();

    }

    public boolean isLoginIm() {
        // A null or empty login user counts as not logged in; any other value counts as logged in.
        if (TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
            //未登录
            return false;
        } else {
            //已登录
            return true;
        }
    }

    public interface Callback {
        void onSuccess(JSONObject data);

        void onFailure(int code, String msg);
    }
}
