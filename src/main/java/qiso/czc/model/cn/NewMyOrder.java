/*
 * Holds a confirmed order's data: delivery details, amounts and counts as strings, group-buy info
 * and a list of CompanyInfoDTOBean entries, each with a supplier id and name. Each such entry
 * carries its remark, ticket choice and three lists: goods to show, SKU entries grouped as a list
 * of lists, and the tickets that may apply. Amounts stay strings, so callers parse them before any
 * arithmetic.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 确认订单页的数据
 */
public class NewMyOrder {

    public List<CompanyInfoDTOBean> companyInfoDTO;
    public String deliverAddress;
    public String deliverConsignee;
    public String deliverId;
    public String deliverMobile;
    public String discountAmount;
    public String dutiesAmount;
    public String freightAmount;
    public String goodsAmount;
    public String haveImportGoods;
    public String identityCard;
    public String payAmount;
    public String platformTickerTotalAmount;
    public String platformTicketNum;
    public String presellTotalAmount;
    public String skuNum;
    public String styleNum;
    public GroupBuy groupBuy;

    public static class CompanyInfoDTOBean {

        public String groupId;
        public String isUse;
        public String presellPayType;
        public String purchaseId;
        public String remark;
        public String supplierUserId;
        public String supplierName;
        public String userTicketId;
        public List<GoodsInfoListBean> goodsInfoList;
        /**
         * Nested lists: each inner list is a group of SkuInfoListBean entries, each carrying a
         * purchaseProductId.
         */
        public List<List<SkuInfoListBean>> skuInfoList;
        public List<TickerListBean> tickerList;

        public static class GoodsInfoListBean {

            public String ifImport;
            public String orderPresell;
            public String goodsName;
            public String goodsImg;
            public String goodsPrice;
            public String goodsNum;
        }

        public static class SkuInfoListBean {

            public String purchaseProductId;
        }

        public static class TickerListBean {

            public String activityName;
            public String activityType;
            public String conditionMoney;
            public String discountMoney;
            public String endTime;
            public String id;
            public String remark;
            public String startTime;
            /**
             * Defaults to false when the data does not set it.
             */
            public boolean selectedFlag;
        }
    }

    /**
     * Same fields as TickerListBean except id, kept as a separate type.
     */
    public static class PlatformTickerBean {

        public String activityName;
        public String activityType;
        public String conditionMoney;
        public String discountMoney;
        public String endTime;
        public String remark;
        public String startTime;
        public boolean selectedFlag;
    }

    /**
     * A group-buy status string and a list of store image strings.
     */
    public static class GroupBuy {

        public String status;
        public List<String> storeImgList;
    }
}
