/*
 * Writes the text chosen in a ShareTypeDialog into one share settings label, picked by the type
 * given at construction: "1" the default option, "2" the share flag, "3" the price. Any other type
 * does nothing.
 */
package qiso.czc.activity.czc_version10;

import qiso.czc.customview.widget.ShareTypeDialog;

class ShareTypeTextListener extends ShareTypeDialog.AbstractShareTypeListener {

    final ShareSettingsActivity activity;
    final String type;

    ShareTypeTextListener(ShareSettingsActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onShareTypeSelected(String typeText) {

        if (type.equals("1")) {//默认 分享选项
            activity.shareDefaultText.setText(typeText);
        } else if (type.equals("2")) {
            activity.shareSizesText.setText(typeText);
        } else if (type.equals("3")) {
            activity.sharePriceText.setText(typeText);
        }
    }
}
