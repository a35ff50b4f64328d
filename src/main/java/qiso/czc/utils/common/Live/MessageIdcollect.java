/*
 * Reports this device's deliver id, with call type "android", by a POST to message/idCollect
 * through LoggedRequests. The success callback ignores the response.
 */
package qiso.czc.utils.common.Live;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;

import api.callback.StringCallback;
import api.LoggedRequests;
import qiso.czc.polarization.DeliverIdProvider;

/**
 * 信息上传
 */
public class MessageIdcollect {

    /**
     * 信息上报
     */

    public static void messageCollectData (){

        Map<String, String> paramsMap = new HashMap<String, String>();
        //设备id
        paramsMap.put("deliverId", DeliverIdProvider.getDeliverId());

        // Fixed value that marks the client platform.
        paramsMap.put("callType","android");

        // Nothing is returned to the caller, and the response body is discarded.
        LoggedRequests.postRequestLogged("message/idCollect", paramsMap, new StringCallback() {
            @Override
            public void onSuccess(String body, Call headers, Response request) {

            }
        },null);

    }
}
