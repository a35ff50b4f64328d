/*
 * When a shop type is picked in the dialog, shows its text in LoginPerfectActivity's shopTypeText
 * and stores the matching id from shopTypeMap in perfectInfo.shopTypeId.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.BaseDialog;

class ShopTypeSelectHandler implements BaseDialog.ItemSelectListener {
    final LoginPerfectActivity activity;

    ShopTypeSelectHandler(LoginPerfectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int index, String item) {
        activity.setSelectedText(activity.shopTypeText, item);
        activity.perfectInfo.shopTypeId = activity.shopTypeMap.get(item);
    }
}
