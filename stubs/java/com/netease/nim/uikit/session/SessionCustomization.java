// Stands in for the NetEase IM UIKit: what the app adds to its chat screens (the actions of the input panel).
package com.netease.nim.uikit.session;

import com.netease.nim.uikit.session.actions.BaseAction;

import java.util.ArrayList;

public class SessionCustomization {

    public ArrayList<BaseAction> actions;
}
