// Stands in for the NetEase IM UIKit: how a screen's toolbar is set up.
package com.netease.nim.uikit.model;

import com.netease.nim.uikit.R;

public class ToolBarOptions {

    /**
     * Title resource; 0 for none.
     */
    public int titleId = 0;

    public String titleString;

    public boolean isNeedNavigate = true;

    public int navigateId = R.drawable.back_icon_;
}
