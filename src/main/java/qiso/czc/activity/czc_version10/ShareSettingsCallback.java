/*
 * Maps the fetched share defaults onto the three labels of the share settings screen: the share
 * type, whether to share, and the price increase.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import okhttp3.Call;
import okhttp3.Response;
import api.callback.DialogCallback;
import qiso.czc.model.cn.ShareDefault;

class ShareSettingsCallback extends DialogCallback<ShareDefault> {

    final ShareSettingsActivity activity;

    ShareSettingsCallback(ShareSettingsActivity activity, Context c, Class<ShareDefault> clazz) {
        super(c, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ShareDefault object, Call call, Response response) {

        // A shareType other than "1", "2" or "3" leaves that label as it was. shareType, ifShare
        // and increasePrice must be non-null for these equals calls.
        if (object.shareType.equals("1")) {
            activity.shareDefaultText.setText("合成图(多图组合+商品描述)");
        } else if (object.shareType.equals("2")) {
            activity.shareDefaultText.setText("单张图(商品主图+商品描述)");
        } else if (object.shareType.equals("3")) {
            activity.shareDefaultText.setText("多张图(商品描述默认复制)");
        }


        if (object.ifShare.equals("0")) {
            activity.shareSizesText.setText("不分享");
        } else {
            activity.shareSizesText.setText("分享");
        }

        // Empty or "0" means no markup. Otherwise the raw string is shown, for example "5" gives
        // 加价5元.
        if (object.increasePrice.equals("") || object.increasePrice.equals("0")) {
            activity.sharePriceText.setText("不加价");
        } else {
            activity.sharePriceText.setText("加价" + object.increasePrice + "元");
        }

    }
}
