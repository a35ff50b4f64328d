/*
 * Holds a single total, kept as a string.
 */
package qiso.czc.model.cn;

/**
 * 签到流水
 */
public class SignStreamBean {

    public String total;
}
