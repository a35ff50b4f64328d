// Stands in for the NetEase IM SDK: the kinds of session.
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    P2P,
    Team,
    System
}
