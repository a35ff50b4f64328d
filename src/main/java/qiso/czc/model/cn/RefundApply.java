/*
 * Serializable pair of a cmAgree string and a refundId.
 */
package qiso.czc.model.cn;

import java.io.Serializable;

/**
 * 退款申请
 */
public class RefundApply implements Serializable {

    public String cmAgree;
    public String refundId;
}
