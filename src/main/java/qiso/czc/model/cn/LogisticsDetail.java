/*
 * Holds one order's shipping record: the address split into province, city, area and street, plus
 * consignee, mobile, freight, deliverId, orderId, orderTime and a list of GoodList products. All
 * scalar values are strings stored as given. The nested GoodList keeps each product's text fields
 * and a selection flag that starts true.
 */
package qiso.czc.model.cn;

import java.util.List;

public class LogisticsDetail {

    private String area;
    private String city;
    private String consignee;
    private String deliverId;
    /**
     * freight is text, so adding it to product prices requires parsing first; nothing here totals
     * anything.
     */
    private String freight;
    private String mobile;
    private String orderId;
    private String orderTime;
    private String province;
    private String street;
    /**
     * This list is null until setOrderProductlist runs. The getter hands back the same list object
     * that was set, so changes made through it are seen by this instance.
     */
    private List<GoodList> orderProductlist;

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getDeliverId() {
        return deliverId;
    }

    public String getFreight() {
        return freight;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<GoodList> getOrderProductlist() {
        return orderProductlist;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDeliverId(String deliverId) {
        this.deliverId = deliverId;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderProductlist(List<GoodList> orderProductlist) {
        this.orderProductlist = orderProductlist;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    @Override
    public String toString() {
        // Prints the address fields before the consignee, so the output order differs from the
        // declaration order. The product list is printed through each GoodList.toString.
        return "LogisticsDetail{" +
                "area='" + area + '\'' +
                ", city='" + city + '\'' +
                ", province='" + province + '\'' +
                ", street='" + street + '\'' +
                ", consignee='" + consignee + '\'' +
                ", freight='" + freight + '\'' +
                ", mobile='" + mobile + '\'' +
                ", deliverId='" + deliverId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderTime='" + orderTime + '\'' +
                ", orderProductlist=" + orderProductlist +
                '}';
    }

    /**
     * This class is static, so it can be created on its own as new LogisticsDetail.GoodList()
     * without an enclosing LogisticsDetail.
     */
    public static class GoodList

    {
        private String detailDescriptionText;
        private String orderDetailId;
        private String productImg;
        private String productName;
        private String productNumber;
        /**
         * productNumber and productPrice are text, so a line total needs both parsed; nothing here
         * multiplies them.
         */
        private String productPrice;
        private boolean isSelected;

        {
            // This initializer runs on every construction, before any setter, so a new GoodList
            // starts with isSelected true rather than Java's default false. Only
            // setIsSelected(false) turns it off.
            isSelected = true;
        }

        public String getDetailDescriptionText() {
            return detailDescriptionText;
        }

        public String getOrderDetailId() {
            return orderDetailId;
        }

        public String getProductImg() {
            return productImg;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getProductPrice() {
            return productPrice;
        }

        /**
         * Reports the flag that starts true; the matching setter is setIsSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setDetailDescriptionText(String detailDescriptionText) {
            this.detailDescriptionText = detailDescriptionText;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setOrderDetailId(String orderDetailId) {
            this.orderDetailId = orderDetailId;
        }

        public void setProductImg(String productImg) {
            this.productImg = productImg;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductNumber(String productNumber) {
            this.productNumber = productNumber;
        }

        public void setProductPrice(String productPrice) {
            this.productPrice = productPrice;
        }

        @Override
        public String toString() {
            // Leaves out isSelected, so logs do not show whether a product is selected.
            return "GoodList{" +
                    "detailDescriptionText='" + detailDescriptionText + '\'' +
                    ", orderDetailId='" + orderDetailId + '\'' +
                    ", productImg='" + productImg + '\'' +
                    ", productName='" + productName + '\'' +
                    ", productNumber='" + productNumber + '\'' +
                    ", productPrice='" + productPrice + '\'' +
                    '}';
        }
    }
}
