/*
 * Holds reasons in two lists of the same type: the public refundReasons and the private rdata,
 * read by getRdata.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 退款原因
 */
public class RefundReasonsList {

    public List<RefundReasons> refundReasons;
    private List<RefundReasons> rdata;

    public List<RefundReasons> getRdata() {
        return rdata;
    }

    public static class RefundReasons {

        public String refundReasonDesc;
        public String refundReasonId;
        public String refundType;
    }
}
