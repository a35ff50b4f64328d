/*
 * Holds RefundProds entries, each with display fields, a pTitles array and SpecDetail lines.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 退货寄回信息
 */
public class SaveRefundDeliveryDetailModel {

    public List<RefundProds> refundProds;

    public static class RefundProds {

        public String productImg;
        public String productName;
        public String productPrice;
        public String[] pTitles;
        public List<SpecDetail> specDetail;
    }

    public static class SpecDetail {

        public String color;
        public String size;
        /**
         * An int count, unlike the string productNumber in ReFundSpecDetail; zero when not set.
         */
        public int productNumber;
    }
}
