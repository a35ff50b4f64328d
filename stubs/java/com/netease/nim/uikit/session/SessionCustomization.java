// Stands in for the NetEase IM UIKit: what the app adds to its chat screens (the actions of the input panel, the title bar's buttons).
package com.netease.nim.uikit.session;

import android.content.Context;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;

public class SessionCustomization {

    public ArrayList<BaseAction> actions;

    public ArrayList<OptionsButton> buttons;

    /** A button of the chat screen's title bar: title is its word, onClick gets the other side's account. */
    public abstract static class OptionsButton {
        public String title;

        public abstract void onClick(Context context, String account);
    }
}
