/*
 * Holds coupon ids, image, usage text and validity times as strings, amounts as doubles, and
 * source, type and use status as ints.
 */
package qiso.czc.model.cn;

/**
 * 券详情
 */
public class TicketCoupon {

    public String createUser;
    public String supplierName;
    public String ticketId;
    public String ticketImgUrl;
    public String useKnow;
    public String validEndTime;
    public String validStartTime;
    public double conditionMoney;
    public double ticketMoney;
    public int ticketSource;
    public int ticketType;
    public int ticketUseStatus;
}
