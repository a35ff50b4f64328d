/*
 * Holds header counts and user data: order and coupon counts, address status and image are private
 * with getters, while level, group-buy count, name, balance and pay password status are public.
 */
package qiso.czc.model.cn;

/**
 * 我的页面顶部数据
 */
public class UserTop {

    /**
     * Counts are kept as strings, so showing them needs no conversion but arithmetic does.
     */
    private String discountCashNum;
    private String discountCoumponNum;
    private String finishOrder;
    private String notComment;
    private String notDelivery;
    private String notPay;
    private String notReceive;
    private String notRefund;
    private String ticketFullNum;
    private String userAddressStatus;
    private String userImg;
    public String memberLevel;
    public String notGroupBuy;
    public String userName;
    /**
     * The balance is a string too; parse it before comparing amounts.
     */
    public String walletBalance;
    /** "1" 已设置支付密码 */
    public String payPassStatus;

    public String getDiscountCashNum() {
        return discountCashNum;
    }

    public String getDiscountCoumponNum() {
        return discountCoumponNum;
    }

    public String getFinishOrder() {
        return finishOrder;
    }

    public String getNotComment() {
        return notComment;
    }

    public String getNotDelivery() {
        return notDelivery;
    }

    public String getNotPay() {
        return notPay;
    }

    public String getNotReceive() {
        return notReceive;
    }

    public String getNotRefund() {
        return notRefund;
    }

    public String getTicketFullNum() {
        return ticketFullNum;
    }

    public String getUserAddressStatus() {
        return userAddressStatus;
    }

    /**
     * Returns null if no image was set.
     */
    public String getUserImg() {
        return userImg;
    }
}
