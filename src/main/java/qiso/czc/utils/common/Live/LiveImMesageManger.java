/*
 * Turns Tencent IM SDK connection and message callbacks into calls on one LiveMessageLister.
 * onNewMessages walks every element of every message in the batch. Custom elements, and group
 * system elements of the custom-info subtype, are decoded as JSON into a LiveInfoMsgModel with
 * Gson and passed to onQCGroupCustomMessage. Group-deleted system elements pass the group id to
 * onGroupDestroyed, and other element types are only logged. Each forward checks the listener for
 * null, so events that arrive before setLiveMessageLister are dropped.
 */
package qiso.czc.utils.common.Live;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMGroupSystemElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;

import java.util.List;

import qiso.czc.model.cn.live.LiveInfoMsgModel;

public class LiveImMesageManger implements TIMMessageListener, TIMConnListener {

    /**
     * Holds only one listener; each call to setLiveMessageLister replaces the previous one.
     */
    private LiveMessageLister liveMessageLister;
    public static String TAG = "LiveImMesageManger";

    @Override
    public void onConnected() {
        if (liveMessageLister != null) {
            liveMessageLister.onConnected();
        }
    }

    @Override
    public void onDisconnected(int code, String desc) {
        if (liveMessageLister != null) {
            // The SDK's code and description are passed on unchanged.
            liveMessageLister.onDisconnected(code, desc);

        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            // Each element is handled on its own, so one message can trigger several callbacks,
            // one for each element that can be parsed.
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem elem = msg.getElement(i);
                Log.i(TAG, "onNewMessage type = %s" + elem.getType());
                switch (elem.getType()) {
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        byte[] customData = customElem.getData();
                        // An empty payload is logged and skipped, and the loop moves on to the
                        // next element.
                        if (customData == null || customData.length == 0) {
                            Log.i(TAG, "userData == null");
                        } else {
                            // The bytes are decoded with the platform default charset.
                            String customData1 = new String(customData);
                            Log.i(TAG, "onNewMessage subType = %s content = %s" + customData1);
                            Gson gson = new Gson();
                            LiveInfoMsgModel message = null;
                            String data = customData1;
                            try {
                                // The anonymous TypeToken subclass captures the generic type
                                // LiveInfoMsgModel<Object>, so Gson fills the generic field with
                                // plain maps, lists or primitives rather than a typed bean.
                                message = gson.fromJson(data, new TypeToken<LiveInfoMsgModel<Object>>() {
                                }.getType());
                                if (liveMessageLister != null) {
                                    liveMessageLister.onQCGroupCustomMessage(message);
                                }
                            } catch (JsonSyntaxException e) {
                                // Malformed JSON only prints a stack trace; that element is
                                // skipped and the remaining elements are still processed.
                                e.printStackTrace();
                            }
                        }
                        break;
                    case GroupSystem:
                        // 群普通系统事件
                        TIMGroupSystemElem groupTips = (TIMGroupSystemElem) elem;
                        TIMGroupSystemElemType type = groupTips.getSubtype();
                        switch (type) {
                            // The group's owner has dissolved it; only the group id is passed on.
                            case TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE:
                                Log.i(TAG, "onNewMessage subType = %s" + type);
                                if (liveMessageLister != null) {
                                    liveMessageLister.onGroupDestroyed(groupTips.getGroupId());

                                }
                                break;
                            // Parsed exactly like a custom element and delivered through the same
                            // callback, so the listener cannot tell which of the two paths a
                            // message came from.
                            case TIM_GROUP_SYSTEM_CUSTOM_INFO:
                                byte[] userData = groupTips.getUserData();
                                if (userData == null || userData.length == 0) {
                                    Log.i(TAG, "userData == null");
                                } else {
                                    String data = new String(userData);
                                    Log.i(TAG, "onNewMessage subType = %s content = %s" + type + data);
                                    Gson gson = new Gson();
                                    LiveInfoMsgModel message = null;
                                    try {
                                        message = gson.fromJson(data, new TypeToken<LiveInfoMsgModel<Object>>() {
                                        }.getType());
                                        if (liveMessageLister != null) {
                                            liveMessageLister.onQCGroupCustomMessage(message);
                                        }
                                    } catch (JsonSyntaxException e) {
                                        e.printStackTrace();
                                    }
                                }

                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    @Override
    public void onWifiNeedAuth(String s) {
        if (liveMessageLister != null) {
            liveMessageLister.onConnected();
        }
    }

    public void setLiveMessageLister(LiveMessageLister liveMessageLister) {
        this.liveMessageLister = liveMessageLister;
    }
}
