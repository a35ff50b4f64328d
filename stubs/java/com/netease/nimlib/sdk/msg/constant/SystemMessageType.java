// Stands in for the NetEase IM SDK: the kinds of system message.
package com.netease.nimlib.sdk.msg.constant;

public enum SystemMessageType {
    TeamInvite
}
