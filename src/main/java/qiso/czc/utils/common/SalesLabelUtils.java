/*
 * Maps a supply type to a label icon resource and builds the sales count text, both as stateless
 * static lookups.
 */
package qiso.czc.utils.common;

import android.text.TextUtils;

import qiso.czc.activity.czc_version10.R;

/**
 * 商品名前的类型图标与销量文字；supplyType："1" 现货，"2" 预售，"3" 拼单，"5" 活动
 */
public class SalesLabelUtils {

    /**
     * 现货没有图标，返回 0
     */
    public static int getLevelIcon(int supplyType) {
        // Takes the type as an int, unlike getSalesText; type 1, type 4 and any unknown value give
        // 0.
        switch (supplyType) {
            case 2:
                return R.mipmap.thepreysicon;
            case 3:
                return R.mipmap.nav_icon_group_nor;
            case 5:
                return R.mipmap.theprehdicon;
            default:
                return 0;
        }
    }

    /**
     * 例如 ("2", "30", "件") 得到 "已预订30件"；没有销量时为 "热销中"
     */
    public static String getSalesText(String supplyType, String saleNum, String unit) {
        // This check comes first, so an empty count gives 热销中 for every type.
        if (TextUtils.isEmpty(saleNum)) {
            return "热销中";
        }
        if ("2".equals(supplyType)) {
            return "已预订" + saleNum + unit;
        }
        if ("3".equals(supplyType)) {
            return "已订 " + saleNum + unit;
        }
        // Any other type, null included, reads as sold: ("1", "30", "件") gives 已售30件.
        return "已售" + saleNum + unit;
    }
}
