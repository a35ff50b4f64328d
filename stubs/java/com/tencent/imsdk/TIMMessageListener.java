// Stand-in for the Tencent IM new-message listener.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {

    /** Returns true when the messages are consumed, so later listeners do not get them. */
    boolean onNewMessages(List<TIMMessage> messages);
}
