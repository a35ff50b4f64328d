/*
 * Describes one goods entry attached to a live session: its own id, the goods id, the live id, a
 * description, a sort value, several status ints, and a nested GoodsBean with the product's
 * details. The field names match the keys listed in the comment below, with the nested goods
 * object corresponding to GoodsBean. Every accessor is a plain read or write with no checks, so
 * goods stays null until setGoods is called.
 */
package qiso.czc.model.cn.live;

public class ImGoodBean {

    /**
     * id : 1
     * goodsId : 31
     * liveInfoId : 20034
     * description : 描述
     * status : 1
     * sort : 0
     * mainStatus : 1
     * explainStatus : 1,
     *
     * 还有这个
     *
     * "goods": {
     "goodsName": "测试商品01",
     "goodsSubName": "测试商品副标题",
     "minPrice": 1315,
     "lastUpdateTime": "20200319100713",
     "soldType": 10,
     "objectId": 0,
     "companyUserId": 12710,
     "goodStatus": 1,
     "ifVip": 0,
     "saleNum": 6,
     "qualityName": "",
     "tagName": "2",
     "discountLabel": null,
     "singleMinNum": 1,
     "totalCount": 0,
     "supplyType": 0,
     "suggestedPrice": 0,
     "commissionPrice": 1.5,
     "commissionRate": 10,
     "limitFlag": 0,
     "measurementUnit": "千克",
     "countryImgUrl": null
     */

    private long id;
    /**
     * This goodsId and GoodsBean.goodsId are separate fields. Setting one never updates the other,
     * so both must be set to keep them equal.
     */
    private long goodsId;
    private long liveInfoId;
    private String description;
    /**
     * status, mainStatus, explainStatus and saleStatus are separate ints with no shared setter,
     * and their codes are not defined in this class.
     */
    private int status;
    /**
     * sort is a plain int, and nothing in this class orders entries by it.
     */
    private int sort;
    private int mainStatus;
    private int explainStatus;
    private GoodsBean goods;

    public String getDescription() {
        return description;
    }

    public int getExplainStatus() {
        return explainStatus;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getId() {
        return id;
    }

    public long getLiveInfoId() {
        return liveInfoId;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    /**
     * Reads saleStatus, which is declared further down, after the accessors. It is 0 until
     * setSaleStatus is called.
     */
    public int getSaleStatus() {
        return saleStatus;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExplainStatus(int explainStatus) {
        this.explainStatus = explainStatus;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLiveInfoId(long liveInfoId) {
        this.liveInfoId = liveInfoId;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields. Like the other ints,
     * it starts at 0.
     */
    private int saleStatus;

    /**
     * A static nested class, so a GoodsBean can be built without an ImGoodBean and holds no
     * reference to one.
     */
    public static class GoodsBean{

        private long goodsId;
        private String goodsName;
        private String goodsSubName;
        /**
         * minPrice and commissionPrice are doubles, so fractional values such as the sample's
         * commissionPrice 1.5 are kept. suggestedPrice and commissionRate are ints and hold whole
         * numbers only, as in the sample's commissionRate 10.
         */
        private double minPrice;
        private String goodsImg;
        private long lastUpdateTime;
        private int soldType;
        private int objectId;
        /**
         * companyUserId is a long while objectId is an int, so ids above 2147483647 fit only in
         * companyUserId.
         */
        private long companyUserId;
        private int goodStatus;
        private int ifVip;
        /**
         * saleNum is an int count, and the sample value 6 is stored as it is. Nothing links it to
         * totalCount.
         */
        private int saleNum;
        private String qualityName;
        private String tagName;
        /**
         * discountLabel and countryImgUrl are strings that the sample shows as null, so readers
         * should expect null.
         */
        private String discountLabel;
        /**
         * singleMinNum, totalCount and limitFlag are plain ints that default to 0. Nothing here
         * enforces a minimum order count.
         */
        private int singleMinNum;
        private int totalCount;
        private int supplyType;
        private int suggestedPrice;
        private double commissionPrice;
        private int commissionRate;
        private int limitFlag;
        private String measurementUnit;
        private String countryImgUrl;

        public double getCommissionPrice() {
            return commissionPrice;
        }

        public int getCommissionRate() {
            return commissionRate;
        }

        public long getCompanyUserId() {
            return companyUserId;
        }

        public String getCountryImgUrl() {
            return countryImgUrl;
        }

        public String getDiscountLabel() {
            return discountLabel;
        }

        public int getGoodStatus() {
            return goodStatus;
        }

        public long getGoodsId() {
            return goodsId;
        }

        /**
         * goodsImg has no key in the sample above, so it stays null unless it is set.
         */
        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSubName() {
            return goodsSubName;
        }

        public int getIfVip() {
            return ifVip;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getLimitFlag() {
            return limitFlag;
        }

        public String getMeasurementUnit() {
            return measurementUnit;
        }

        public double getMinPrice() {
            return minPrice;
        }

        public int getObjectId() {
            return objectId;
        }

        public String getQualityName() {
            return qualityName;
        }

        public int getSaleNum() {
            return saleNum;
        }

        public int getSingleMinNum() {
            return singleMinNum;
        }

        public int getSoldType() {
            return soldType;
        }

        public int getSuggestedPrice() {
            return suggestedPrice;
        }

        public int getSupplyType() {
            return supplyType;
        }

        public String getTagName() {
            return tagName;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setCommissionPrice(double commissionPrice) {
            this.commissionPrice = commissionPrice;
        }

        public void setCommissionRate(int commissionRate) {
            this.commissionRate = commissionRate;
        }

        public void setCompanyUserId(long companyUserId) {
            this.companyUserId = companyUserId;
        }

        public void setCountryImgUrl(String countryImgUrl) {
            this.countryImgUrl = countryImgUrl;
        }

        public void setDiscountLabel(String discountLabel) {
            this.discountLabel = discountLabel;
        }

        public void setGoodStatus(int goodStatus) {
            this.goodStatus = goodStatus;
        }

        public void setGoodsId(long goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsImg(String goodsImg) {
            this.goodsImg = goodsImg;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsSubName(String goodsSubName) {
            this.goodsSubName = goodsSubName;
        }

        public void setIfVip(int ifVip) {
            this.ifVip = ifVip;
        }

        public void setLastUpdateTime(long lastUpdateTime) {
            this.lastUpdateTime = lastUpdateTime;
        }

        public void setLimitFlag(int limitFlag) {
            this.limitFlag = limitFlag;
        }

        public void setMeasurementUnit(String measurementUnit) {
            this.measurementUnit = measurementUnit;
        }

        public void setMinPrice(double minPrice) {
            this.minPrice = minPrice;
        }

        public void setObjectId(int objectId) {
            this.objectId = objectId;
        }

        public void setQualityName(String qualityName) {
            this.qualityName = qualityName;
        }

        public void setSaleNum(int saleNum) {
            this.saleNum = saleNum;
        }

        public void setSingleMinNum(int singleMinNum) {
            this.singleMinNum = singleMinNum;
        }

        public void setSoldType(int soldType) {
            this.soldType = soldType;
        }

        public void setSuggestedPrice(int suggestedPrice) {
            this.suggestedPrice = suggestedPrice;
        }

        public void setSupplyType(int supplyType) {
            this.supplyType = supplyType;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }

}
