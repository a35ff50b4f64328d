// Stands in for the NetEase IM SDK: a system message (invitations and the like).
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SystemMessageType;

public class SystemMessage {

    private final SystemMessageType type;

    public SystemMessage(SystemMessageType type) {
        this.type = type;
    }

    public SystemMessageType getType() {
        return type;
    }
}
