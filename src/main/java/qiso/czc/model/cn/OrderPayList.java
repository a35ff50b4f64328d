package qiso.czc.model.cn;

/**
 * 支付方式
 */
public class OrderPayList {

    public String businessAllowed;
    public String buttonApplyGuaranteeStatus;
    public String buttonMessage;
    public String payInfo;
    public String payLogoUrl;
    public String payName;
    public String promptMessage;
    public boolean isOpen;
}
