/*
 * Builds and starts intents that open ProductActivity for a goods item, always passing the item ID
 * as "Good_Id". A hotGoodsFlag of 3, 4 or 5 adds the promotion ID under a flag-specific key. One
 * variant also attaches live-room extras. Callers reach the methods through a single shared
 * instance.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import qiso.czc.activity.czc_version10.ProductActivity;

public class IntentGoodDetailUtils {

    public static IntentGoodDetailUtils getInstance() {
        return GoodDetailInstance.INSTANCE;
    }

    /**
     * Maps hotGoodsFlag to the extra key for hotGoodsId: 3 gives "groupBuyId", 4 "SecondsId", 5
     * "ActivitysId". Flags 1, 2 or any other value, or an empty or null hotGoodsId, add nothing.
     * For example, flag 4 with ID "s1" yields SecondsId="s1" plus Good_Id.
     */
    private Intent getIntent(Context context, int hotGoodsFlag, String itemId, String hotGoodsId) {
        Intent intent = null;
        intent = new Intent(context,ProductActivity.class);
        if (!TextUtils.isEmpty(hotGoodsId) && hotGoodsFlag != 1 && hotGoodsFlag !=2){
            switch (hotGoodsFlag){
                case 3:
                    intent.putExtra("groupBuyId",hotGoodsId);
                    break;
                case 4:
                    intent.putExtra("SecondsId",hotGoodsId);
                    break;
                case 5:
                    intent.putExtra("ActivitysId",hotGoodsId);
            }
        }
        intent.putExtra("Good_Id", itemId);
        return intent;
    }

    private Intent getIntentShoppingDetail(Context context, int hotGoodsFlag, String itemId, String hotGoodsId,String liveInfoId,String livePuallUrl,String liveGetUserId) {
        Intent intent = null;
        intent = new Intent(context,ProductActivity.class);
        if (!TextUtils.isEmpty(hotGoodsId) && hotGoodsFlag != 1 && hotGoodsFlag !=2){
            switch (hotGoodsFlag){
                case 3:
                    intent.putExtra("groupBuyId",hotGoodsId);
                    break;
                case 4:
                    intent.putExtra("SecondsId",hotGoodsId);
                    break;
                case 5:
                    intent.putExtra("ActivitysId",hotGoodsId);
            }
        }
        // liveShopUrl from the public overload is stored under the key "live_puall_url", so the
        // receiving screen must read that key.
        intent.putExtra("live_info_id", liveInfoId);
        intent.putExtra("live_puall_url", livePuallUrl);
        intent.putExtra("Good_Id", itemId);
        intent.putExtra("Good_Id", itemId);
        intent.putExtra("live_get_user_id", liveGetUserId);
        return intent;
    }

    public void intentFlagProductActivity(Context context, int hotGoodsFlag, String itemId, String hotGoodsId) {
        Intent intent = getIntent(context, hotGoodsFlag, itemId, hotGoodsId);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
        // application context. The other two entry points omit it, so starting them from a
        // non-Activity context normally fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void intentProductActivity(Context context, int hotGoodsFlag, String itemId, String hotGoodsId) {
        Intent intent = getIntent(context, hotGoodsFlag, itemId, hotGoodsId);
        context.startActivity(intent);
    }

    public void intentProductActivity(Context context, int hotGoodsFlag, String itemId, String hotGoodsId, String liveInfoId, String liveShopUrl, String liveGetUserId) {
        Intent intent = getIntentShoppingDetail(context, hotGoodsFlag, itemId, hotGoodsId, liveInfoId, liveShopUrl, liveGetUserId);
        context.startActivity(intent);
    }

    /**
     * Holder class that gives a lazily created single instance, initialised once by class loading.
     */
    private static class GoodDetailInstance {
        private static final IntentGoodDetailUtils INSTANCE = new IntentGoodDetailUtils();
    }


}
