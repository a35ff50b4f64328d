/*
 * Holds one page of results as plain mutable data: four int paging counters sit beside a list of
 * ListBean entries, and each entry may in turn hold one GoodsBean. Values go in only through
 * setters and come out through getters. There is no validation or derived value anywhere, so the
 * counters and the list can disagree, and whoever fills the object must keep them consistent. The
 * only behaviour beyond storage is ListBean.toString, which flattens one entry, including its
 * goods, into a single line of text.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveAudienceGoodBean {

    /**
     * The paging counters are stored exactly as set: nothing relates currPage to totalPage,
     * totalPage to totalCount and pageSize, or the size of list to pageSize. A counter that was
     * never set reads 0, which cannot be told apart from a real zero.
     */
    private int currPage;
    private int pageSize;
    private int totalCount;
    private int totalPage;
    /**
     * Stays null until setList is called, so callers must null-check before iterating; a
     * never-filled page (null) therefore looks different from an empty page (empty list).
     */
    private List<ListBean> list;

    public int getCurrPage() {
        return currPage;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing through the result
     * changes this object's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * Static nested, so an entry can be built and filled without an enclosing page object; nothing
     * ties an entry's values to the page counters above.
     */
    public static class ListBean {

        private String description;
        /**
         * The seven int fields of an entry default to 0 when never set, so code that gives meaning
         * to particular numbers must also expect 0 for an entry that arrived without that value.
         */
        private int explainStatus;
        /**
         * May be null even when goodsId is set; the two are stored separately and nothing keeps
         * goodsId equal to goods.getGoodsId().
         */
        private GoodsBean goods;
        private String goodsId;
        private String id;
        private String liveInfoId;
        private int mainStatus;
        private int saleStatus;
        private int selecteTag;
        /**
         * Held as an int, so ordering entries by it compares numerically; the page list is not
         * reordered by it, so a caller that wants this order must sort explicitly.
         */
        private int sort;
        private int status;
        private int ticketStatus;

        public String getDescription() {
            return description;
        }

        public int getExplainStatus() {
            return explainStatus;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getLiveInfoId() {
            return liveInfoId;
        }

        public int getMainStatus() {
            return mainStatus;
        }

        public int getSaleStatus() {
            return saleStatus;
        }

        public int getSelecteTag() {
            return selecteTag;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public int getTicketStatus() {
            return ticketStatus;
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

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLiveInfoId(String liveInfoId) {
            this.liveInfoId = liveInfoId;
        }

        public void setMainStatus(int mainStatus) {
            this.mainStatus = mainStatus;
        }

        public void setSaleStatus(int saleStatus) {
            this.saleStatus = saleStatus;
        }

        public void setSelecteTag(int selecteTag) {
            this.selecteTag = selecteTag;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTicketStatus(int ticketStatus) {
            this.ticketStatus = ticketStatus;
        }

        /**
         * Builds a one-line text form with the fields in a fixed order that differs from their
         * declaration order. String fields are wrapped in single quotes, so a null string prints
         * as 'null', while a null goods prints goods=null without quotes. A non-null goods is
         * rendered through GoodsBean's toString, which that class does not override, so it shows
         * Object's default class-name-and-hash form rather than its fields. Example: id "7" and
         * liveInfoId "L1" with everything else unset gives ListBean{id='7', liveInfoId='L1',
         * goodsId='null', mainStatus=0, description='null', status=0, explainStatus=0,
         * saleStatus=0, sort=0, goods=null, ticketStatus=0, selecteTag=0}.
         */
        @Override
        public String toString() {
            return "ListBean{" +
                    "id='" + id + '\'' +
                    ", liveInfoId='" + liveInfoId + '\'' +
                    ", goodsId='" + goodsId + '\'' +
                    ", mainStatus=" + mainStatus +
                    ", description='" + description + '\'' +
                    ", status=" + status +
                    ", explainStatus=" + explainStatus +
                    ", saleStatus=" + saleStatus +
                    ", sort=" + sort +
                    ", goods=" + goods +
                    ", ticketStatus=" + ticketStatus +
                    ", selecteTag=" + selecteTag +
                    '}';
        }

        /**
         * Also static nested, so it can exist without a ListBean and belongs to an entry only
         * through setGoods. Its own goodsId and totalCount are independent of the same-named
         * fields in the enclosing classes.
         */
        public static class GoodsBean {

            private String channelId;
            private String channelName;
            /**
             * The money and rate values (commissionPrice, commissionRate, minPrice,
             * suggestedPrice) are kept as strings. Any arithmetic or numeric comparison needs
             * parsing first, and parsing a null or non-numeric value throws. Comparing them as
             * text puts "10.00" before "9.00".
             */
            private String commissionPrice;
            private String commissionRate;
            private String companyUserId;
            private String countryImgUrl;
            private String discountLabel;
            /**
             * The int fields here, such as goodStatus, ifVip, isCollect, limitFlag, saleNum,
             * singleMinNum and soldType, read 0 when never set.
             */
            private int goodStatus;
            private String goodsId;
            private String goodsImg;
            private String goodsName;
            private String goodsSubName;
            private int ifVip;
            private int isCollect;
            /**
             * Held as an unparsed string, so ordering or date arithmetic needs a parse in whatever
             * format the value was supplied in.
             */
            private String lastUpdateTime;
            private int limitFlag;
            private String measurementUnit;
            private String minPrice;
            private String objectId;
            private String qualityName;
            private int saleNum;
            private int singleMinNum;
            private int soldType;
            private String suggestedPrice;
            private String supplyType;
            private String tagName;
            private String ticketLabel;
            /**
             * Unlike the page-level totalCount, this one is a String, so it cannot be compared
             * with the outer int without parsing.
             */
            private String totalCount;

            public String getChannelId() {
                return channelId;
            }

            public String getChannelName() {
                return channelName;
            }

            public String getCommissionPrice() {
                return commissionPrice;
            }

            public String getCommissionRate() {
                return commissionRate;
            }

            public String getCompanyUserId() {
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

            public String getGoodsId() {
                return goodsId;
            }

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

            public int getIsCollect() {
                return isCollect;
            }

            public String getLastUpdateTime() {
                return lastUpdateTime;
            }

            public int getLimitFlag() {
                return limitFlag;
            }

            public String getMeasurementUnit() {
                return measurementUnit;
            }

            public String getMinPrice() {
                return minPrice;
            }

            public String getObjectId() {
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

            public String getSuggestedPrice() {
                return suggestedPrice;
            }

            public String getSupplyType() {
                return supplyType;
            }

            public String getTagName() {
                return tagName;
            }

            public String getTicketLabel() {
                return ticketLabel;
            }

            public String getTotalCount() {
                return totalCount;
            }

            public void setChannelId(String channelId) {
                this.channelId = channelId;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setCommissionPrice(String commissionPrice) {
                this.commissionPrice = commissionPrice;
            }

            public void setCommissionRate(String commissionRate) {
                this.commissionRate = commissionRate;
            }

            public void setCompanyUserId(String companyUserId) {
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

            public void setGoodsId(String goodsId) {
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

            public void setIsCollect(int isCollect) {
                this.isCollect = isCollect;
            }

            public void setLastUpdateTime(String lastUpdateTime) {
                this.lastUpdateTime = lastUpdateTime;
            }

            public void setLimitFlag(int limitFlag) {
                this.limitFlag = limitFlag;
            }

            public void setMeasurementUnit(String measurementUnit) {
                this.measurementUnit = measurementUnit;
            }

            public void setMinPrice(String minPrice) {
                this.minPrice = minPrice;
            }

            public void setObjectId(String objectId) {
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

            public void setSuggestedPrice(String suggestedPrice) {
                this.suggestedPrice = suggestedPrice;
            }

            public void setSupplyType(String supplyType) {
                this.supplyType = supplyType;
            }

            public void setTagName(String tagName) {
                this.tagName = tagName;
            }

            public void setTicketLabel(String ticketLabel) {
                this.ticketLabel = ticketLabel;
            }

            public void setTotalCount(String totalCount) {
                this.totalCount = totalCount;
            }
        }
    }
}
