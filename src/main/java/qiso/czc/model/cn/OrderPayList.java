/*
 * Holds one payment option's labels, ids, date, logo URL and prompt text, plus an isOpen flag that
 * defaults to false.
 */
package qiso.czc.model.cn;

/**
 * 支付方式
 */
public class OrderPayList {

    public String businessAllowed;
    public String buttonApplyGuaranteeStatus;
    public String buttonMessage;
    public String payInfo;
    public String payId;
    public String payDate;
    public String payLogoUrl;
    public String payName;
    /** "1" 支付宝, "2" 银联, 其他为微信 */
    public String payType;
    public String promptMessage;
    public boolean isOpen;
}
