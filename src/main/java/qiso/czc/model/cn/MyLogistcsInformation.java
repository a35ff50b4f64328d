/*
 * Holds a shipment's carrier, order id, phone, tracking number and Logistics entries (context text
 * with a time), readable only by getters, plus public imgSrc, productNum and productUint fields.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 订单物流信息
 */
public class MyLogistcsInformation {

    private String deliverycorp;
    private String orderId;
    private String phone;
    private String trackingno;
    private List<Logistics> logistics;
    public String imgSrc;
    public String productNum;
    public String productUint;

    public String getDeliverycorp() {
        return deliverycorp;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPhone() {
        return phone;
    }

    public String getTrackingno() {
        return trackingno;
    }

    /**
     * Returns the stored list itself, not a copy; null if never set.
     */
    public List<Logistics> getLogistics() {
        return logistics;
    }

    public static class Logistics {

        /** 物流动态 */
        public String context;
        public String time;
    }
}
