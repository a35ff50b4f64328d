// Stand-in for the Tencent IM conversation: sending goes to the in-process TIMManager.
package com.tencent.imsdk;

public class TIMConversation {

    private final TIMManager manager;
    private final String peer;

    TIMConversation(TIMManager manager, String peer) {
        this.manager = manager;
        this.peer = peer;
    }

    public void sendMessage(TIMMessage message, TIMValueCallBack<TIMMessage> callBack) {
        message.conversation = this;
        manager.send(message, callBack);
    }
}
