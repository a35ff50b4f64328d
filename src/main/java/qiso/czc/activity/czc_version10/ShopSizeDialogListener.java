/*
 * Stores the shop size chosen in a BaseDialog. The label is shown in shopSizeView and saved as
 * perfectInfo.shopSize.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class ShopSizeDialogListener implements BaseDialog.ItemSelectListener {

    final LoginPerfectActivity activity;

    ShopSizeDialogListener(LoginPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int position, String data) {
        // 店铺规模
        activity.setSelectedText(activity.shopSizeView, data);
        // The text itself is stored and the position is ignored.
        activity.perfectInfo.shopSize = data;
    }
}
