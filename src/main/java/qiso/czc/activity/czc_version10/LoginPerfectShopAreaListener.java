/*
 * Applies a chosen shop area: the text is shown in shopAreaText and stored in
 * perfectInfo.shopArea, and the type argument is ignored.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class LoginPerfectShopAreaListener implements BaseDialog.ItemSelectListener {
    final LoginPerfectActivity activity;

    LoginPerfectShopAreaListener(LoginPerfectActivity loginPerfectActivity) {
        activity = loginPerfectActivity;
    }

    @Override
    public void onItemSelected(int type, String text) {
        activity.setSelectedText(activity.shopAreaText, text);
        activity.perfectInfo.shopArea = text;
    }
}
