/*
 * Holds a list of wholesale product rows. Each row keeps product, group-buy and price data in
 * private fields that only getters read; the class never assigns them, so values come from
 * whatever fills the object.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 批发列表
 */
public class WholesaleBean {

    public List<WholesaleListBean> list;

    public static class WholesaleListBean {

        private String calcUnit;
        /**
         * Counts such as clusterNum, minQty and saleNum are strings and must be parsed for any
         * comparison.
         */
        private String clusterNum;
        private String groupBuyId;
        private String minQty;
        /**
         * price and productPrice are separate strings; this class does not relate them.
         */
        private String price;
        private String productId;
        private String productPrice;
        private String productTitle;
        private String productUrl;
        private String qualityName;
        private String saleNum;
        private String startTime;
        /**
         * The only numeric field; it stays 0 when not set, which cannot be told apart from a real
         * 0.
         */
        private int groupAvailableStock;

        public String getCalcUnit() {
            return calcUnit;
        }

        public String getClusterNum() {
            return clusterNum;
        }

        public String getGroupBuyId() {
            return groupBuyId;
        }

        public String getMinQty() {
            return minQty;
        }

        public String getPrice() {
            return price;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductPrice() {
            return productPrice;
        }

        public String getProductTitle() {
            return productTitle;
        }

        public String getProductUrl() {
            return productUrl;
        }

        public String getQualityName() {
            return qualityName;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getGroupAvailableStock() {
            return groupAvailableStock;
        }
    }
}
