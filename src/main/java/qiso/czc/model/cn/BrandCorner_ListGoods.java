/*
 * The outer class has no members of its own; only its static nested Analysis carries data, and
 * being static it can be created without an outer instance.
 */
package qiso.czc.model.cn;

/**
 * 品牌角的商品
 */
public class BrandCorner_ListGoods {

    /**
     * Mixes seven private fields, readable only through getters, with three public fields that
     * callers read and write directly.
     */
    public static class Analysis {

        /**
         * None of the private fields is assigned inside this class, so each stays null unless
         * something writes it by reflection.
         */
        private String address;
        private String companyName;
        private String goodsQuantity;
        private String intro;
        private String logoImg;
        private String serviceInfo;
        private String storeImg;
        public String brandCompanyId;
        public String brandNum;
        public String companyUserId;

        public String getAddress() {
            return address;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getIntro() {
            return intro;
        }

        public String getLogoImg() {
            return logoImg;
        }

        public String getServiceInfo() {
            return serviceInfo;
        }

        public String getStoreImg() {
            return storeImg;
        }
    }
}
