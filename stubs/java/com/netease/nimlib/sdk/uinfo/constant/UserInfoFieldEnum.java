// Stands in for the NetEase IM SDK: the fields of a user profile.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    Name,
    AVATAR
}
