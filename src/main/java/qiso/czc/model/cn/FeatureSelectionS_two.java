/*
 * Product spec choices: color maps, SKU rows and a group-buy quota; each SkuListBean can link back
 * to this object through parent.
 */
package qiso.czc.model.cn;

import java.util.List;
import java.util.Map;

/**
 * 商品规格(颜色、尺码与 SKU)
 */
public class FeatureSelectionS_two {

    /**
     * Maps keyed by String; a lookup for a missing key returns null.
     */
    public Map<String, String> pColor;
    public Map<String, String> pColorImg;
    public int seckillQuotaNumber;
    public AppGroupBuyFormat appGroupBuyFormat;
    public List<SkuListBean> skuList;

    public static class SkuListBean {

        public String colorAttrId;
        public String colors;
        /** Size of this SKU, e.g. "M". */
        public String size;
        /** Unit price of this SKU. */
        public String price;
        private String skuId;
        public int num;
        /**
         * num and availableFlag are ints defaulting to 0, so an absent availability reads as 0.
         */
        public int availableFlag;
        /**
         * Back-reference not assigned here; it stays null until set when the SKU rows are linked
         * to their parent.
         */
        public FeatureSelectionS_two parent;

        public String getColors() {
            return colors;
        }

        public String getSkuId() {
            return skuId;
        }
    }

    public static class AppGroupBuyFormat {

        private int groupBuyQuotaQty;

        public int getGroupBuyQuotaQty() {
            return groupBuyQuotaQty;
        }
    }
}
