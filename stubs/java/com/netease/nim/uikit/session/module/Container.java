// Stands in for the NetEase IM UIKit (the app's own version): the chat session an input action works in.
package com.netease.nim.uikit.session.module;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

public class Container {

    public final Activity activity;
    public final String account;
    public final SessionTypeEnum sessionType;

    // the supplier the chat is with, and that supplier's chat account
    public String supplierId;
    public String nimId;

    public Container(Activity activity, String account, SessionTypeEnum sessionType) {
        this.activity = activity;
        this.account = account;
        this.sessionType = sessionType;
    }
}
