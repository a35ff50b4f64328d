/*
 * Chooses which screen to open for a home-page advert, based on its type code and, for live
 * recommendations, the live status. Any unmatched type falls back to the coupon screen.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.Intent;

import qiso.czc.activity.czc_version10.GetCouponsActivity;
import qiso.czc.activity.czc_version10.live.LiveActivity;
import qiso.czc.activity.czc_version10.live.audience.AudienceActivity;

public class HomeJumpLiveUtils {

    /**
     * Lazily created singleton: the holder class initialises INSTANCE on the first call, and class
     * loading makes that happen only once.
     */
    public static HomeJumpLiveUtils getInstance() {
        return GoodDetailInstance.INSTANCE;
    }

    public void intentProductActivity(Context context, String advertsType,
                                      String advertsValue,int liveStatus) {
        // Calling equals on the literal keeps a null advertsType safe; a null simply reaches the
        // final fallback.
        if ("0".equals(advertsType)){
            GetCouponsActivity.start(context, "4", "1", null, null);
        }else if ("33".equals(advertsType)) {//直播看点ID
            AudienceActivity.startWithCheck(context, 0, "", advertsValue, "");
        } else if ("42".equals(advertsType)) {//直播推荐
            // Type "42" opens the live room only when liveStatus is 1, passing advertsValue as
            // "typeID". Any other status gets the coupon screen.
            if (liveStatus == 1) {//1:直播中
                //直播推荐ID
                Intent intent = new Intent(context, LiveActivity.class);
                intent.putExtra("typeID", advertsValue);
                context.startActivity(intent);
            } else {
                GetCouponsActivity.start(context, "4", "1", null, null);
            }
        } else {
            GetCouponsActivity.start(context, "4", "1", null, null);
        }
    }

    private static class GoodDetailInstance {
        private static final HomeJumpLiveUtils INSTANCE = new HomeJumpLiveUtils();
    }
}
