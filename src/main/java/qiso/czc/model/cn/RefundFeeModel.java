/*
 * Holds refund amounts both as public top-level strings and inside a private Rdata reached through
 * getRdata.
 */
package qiso.czc.model.cn;

/**
 * 可退金额
 */
public class RefundFeeModel {

    public String refundDuties;
    public String refundFee;
    private Rdata rdata;

    public Rdata getRdata() {
        return rdata;
    }

    /**
     * Adds refundDeliveryFee and, like the outer class, keeps amounts as strings, here behind
     * getters only.
     */
    public static class Rdata {

        private String refundFee;
        private String refundDuties;
        private String refundDeliveryFee;

        public String getRefundFee() {
            return refundFee;
        }

        public String getRefundDuties() {
            return refundDuties;
        }

        public String getRefundDeliveryFee() {
            return refundDeliveryFee;
        }
    }
}
