/*
 * Asks the server whether the current user may start a live broadcast, then routes on the returned
 * type code to an agreement web page, the live creation or room settings screen, a payment dialog,
 * or a toast. The caller's type is carried through: it picks the screen for code "4" and is passed
 * to the web page as typeAround. A null response bean does nothing.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.Call;

import api.LoggedRequests;
import api.callback.DialogCallback;
import qiso.czc.activity.czc_version10.Home_webActivity;
import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveCreateActivity;
import qiso.czc.activity.czc_version10.live.anchor.LiveRoomSettingActivity;
import qiso.czc.liveDialog.live.PayNoDialog;
import qiso.czc.model.cn.live.LiveCheckStartBean;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.UserUtil;

/**
 * 检测开始验证
 */

public class CheckStartLiveUtils {



    /**
     * A type of 1 leads to the live creation screen on code "4"; any other value leads to room
     * settings.
     */
    public void checkStartLive(final int type, final Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.getRequestLogged("liveAuth/checkStartLive", params, new DialogCallback<LiveCheckStartBean>(context, LiveCheckStartBean.class) {
            @Override
            public void onAfter(LiveCheckStartBean t, Exception e) {
                super.onAfter(t, e);
            }

            @Override
            public void onSuccess(LiveCheckStartBean liveCheckStartBean, Call call, Response response) {
                if (liveCheckStartBean != null) {
                    // Code "3" opens the rules page in the in-app web screen, with the user id and
                    // channel id in the query string, and sign and typeAround passed as extras.
                    if ("3".equals(liveCheckStartBean.getType())) {
                        String url = AppConfig.h5Url +"liveRule?opType=1&type=4&uid="+UserUtil.getUserId()+"&channelId="+UserUtil.getChannelId();
                        DebugLog.logError("dsdadsdsadssdsa",url);
                        Intent intent = new Intent(context,Home_webActivity.class);
                        intent.putExtra("html",url);
                        intent.putExtra("title","同意协议");
                        intent.putExtra("sign","1");
                        intent.putExtra("typeAround",type + "");
                        context.startActivity(intent);
                    } else if ("4".equals(liveCheckStartBean.getType())){

                        if (type == 1){

                            // Code "4" means the user may proceed straight to a live screen.
                            LiveCreateActivity.start(((Context) context));

                        }else {


                            LiveRoomSettingActivity.start(((Context) context));

                        }

                    }else if ("6".equals(liveCheckStartBean.getType())){

                        // Code "6" shows the payment dialog, and its callback opens
                        // TimesBuyActivity with both arguments "0".
                        PayNoDialog payNoDialog = new PayNoDialog(context,1);
                        payNoDialog.show();
                        payNoDialog.setCallback(new PayNoDialog.PayNoCallback() {
                            @Override
                            public void checkNumberTickets() {
                                TimesBuyActivity.start(context,"0","0");
                            }
                        });

                    }else{

                        // Any other code shows the server's message as a toast; an empty message
                        // gives the user no feedback.
                        String message = liveCheckStartBean.getMessage();
                        if (!TextUtils.isEmpty(message)){

                            ToastHelper.showToast(message);

                        }



                    }
                }

            }

        }, null);
    }
}
