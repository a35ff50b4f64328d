// Stand-in for the Tencent IM SDK entry point: an in-process IM where group messages sent here are delivered to the listeners added in this process.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {

    /** Error code given to a send while nobody is logged in. */
    public static final int ERR_NOT_LOGGED_IN = 6014;

    private static final TIMManager instance = new TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMConnListener connectionListener;
    private volatile String loginUser = "";

    public static TIMManager getInstance() {
        return instance;
    }

    public void setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /** Records the account as the login user; the signature is not checked by anyone here. */
    public void login(final String identifier, String userSig, final TIMCallBack callBack) {
        mainHandler.post(() -> {
            loginUser = identifier;
            if (connectionListener != null) {
                connectionListener.onConnected();
            }
            if (callBack != null) {
                callBack.onSuccess();
            }
        });
    }

    public void logout(final TIMCallBack callBack) {
        loginUser = "";
        if (callBack != null) {
            mainHandler.post(callBack::onSuccess);
        }
    }

    /** The account given to the last login, or "" when nobody is logged in. */
    public String getLoginUser() {
        return loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(this, peer);
    }

    /**
     * Hands a group message to the listeners in the order they were added, on the main thread. A
     * listener that returns true consumes the messages and the later ones do not see them.
     */
    void send(final TIMMessage message, final TIMValueCallBack<TIMMessage> callBack) {
        mainHandler.post(() -> {
            if (TextUtils.isEmpty(loginUser)) {
                if (callBack != null) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                }
                return;
            }
            if (callBack != null) {
                callBack.onSuccess(message);
            }
            List<TIMMessage> messages = Collections.singletonList(message);
            for (TIMMessageListener listener : messageListeners) {
                if (listener.onNewMessages(messages)) {
                    break;
                }
            }
        });
    }
}
