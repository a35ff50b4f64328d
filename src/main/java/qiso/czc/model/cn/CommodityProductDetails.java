/*
 * Full product-detail payload covering price, stock, seller, presale, sample, seckill and
 * group-buy data. Most values are Strings, so any numeric use needs parsing first, and null means
 * the field was absent. It and every nested class implement Serializable, so an instance can pass
 * through Java serialization as long as the runtime List types are serializable too. Group-buy
 * data nests down to NowGroupList, which can point back at a details object.
 */
package qiso.czc.model.cn;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class CommodityProductDetails implements Serializable {

    public String actId;
    public String arrivalDay;
    /**
     * Stock, quantity and amount fields here are text; Integer.parseInt or new BigDecimal on them
     * throws on null or non-numeric values.
     */
    public String availableStockNum;
    public String collect;
    public String companyImg;
    public String companyName;
    public String companyUserId;
    public String countryImgUrl;
    public String customsTax;
    public String defaultRecieveCity;
    public String deliveryArea;
    public String earnest;
    public String finalPaymentDate;
    public String finalPaymentStartDate;
    public String goodCommentLevel;
    public String goodStatus;
    public String goodsId;
    public String goodsImg;
    public String goodsName;
    public String ifBuyLimit;
    public String ifFreePost;
    public String ifImport;
    public String ifRegion;
    public String importDetailUrl;
    public String importTax;
    public String itemMixedDesc;
    public String itemMixedFlag;
    public String liveInfoId;
    public String measurementUnit;
    public String mimimumOrderQuantity;
    public String minEarnestAmount;
    public String minPrice;
    public String minTotalAmount;
    public String nativeCountry;
    public String noticeId;
    public String preEndDate;
    public String preEstablishedQuantity;
    public String preStartDate;
    public String presellDeliveryDay;
    public String presellPayType;
    public String priceQuoteFlag;
    public String qualityName;
    public String saleNum;
    public String sampleFreightTempletStr;
    public String sampleId;
    public String samplePrice;
    public String sampleRule;
    public String sampleSaleNum;
    public String sampleStock;
    public String seckillEndTime;
    public String seckillId;
    public String seckillPrice;
    public String seckillQuotaNumber;
    public String seckillStartTime;
    public String stockNum;
    public String storeMixedDesc;
    public String storeMixedFlag;
    public String suggestedPrice;
    public String supplyType;
    public String systemTime;
    public String userLimitAttr;
    public String userLimitFlag;
    public String videoUrl;
    /** Set false by the buy bar when the goods may not be bought now. */
    public boolean canBuy = true;
    /**
     * One of the few primitive fields; when absent it reads as 0 rather than null.
     */
    public int crossBorderType;
    /**
     * Carousel image URLs; null when absent, so check before iterating.
     */
    public List<String> carouselImages;
    public GroupBuyApp groupBuyApp;
    /**
     * Tiered prices: each SukPrice pairs an order quantity with its unit price, both as Strings.
     */
    public List<SukPrice> orderNumAndPrice;
    /**
     * Range form: a minimum and a maximum price for an order quantity, both as Strings.
     */
    public SkuPriceRange orderNumAndPriceBySku;

    public static class GroupBuyApp implements Serializable {

        /**
         * Group-buy settings; prices, counts and times are all Strings.
         */
        public String calcUnit;
        public String clusterNum;
        public String endTime;
        public String groupAvailableStock;
        public String groupBuyQuotaQty;
        public String minQty;
        public String price;
        public String productPrice;
        public String productTitle;
        public String saleNum;
        public String startTime;
        public String systemDate;
        public List<NowGroupList> nowGroupList;

        public static class NowGroupList implements Serializable {

            public String endTime;
            public String systemDate;
            /**
             * A long, unlike the String endTime beside it; nothing here derives it from endTime,
             * so it is filled separately.
             */
            public long customEndTime;
            public String severalPeople;
            public String storeImg;
            public String storeName;
            /** Id of this open group, sent as groupId when joining it. */
            public String groupId;
            /**
             * Reference back to a details object; if it points to the enclosing one, Java
             * serialization handles the cycle, but a recursive walk of the fields would not end.
             */
            public CommodityProductDetails mCommodityProductDetails;
        }
    }

    public static class SukPrice implements Serializable {

        public String orderNum;
        public String price;
    }

    public static class SkuPriceRange implements Serializable {

        public String orderNum;
        public String minPrice;
        public String maxPrice;
    }
}
