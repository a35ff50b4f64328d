// Stands in for the NetEase IM SDK: the team fields an update can change.
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    ICON
}
