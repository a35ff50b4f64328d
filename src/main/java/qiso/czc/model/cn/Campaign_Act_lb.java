/*
 * A coupon in the coupon center, implementing ViewTypeItem; amounts and dates are Strings, while
 * counts and viewType are ints.
 */
package qiso.czc.model.cn;

/**
 * 领券中心的券
 */
public class Campaign_Act_lb implements ViewTypeItem {

    /**
     * alreadyGetNum and ticketNum are ints that default to 0, so an absent count reads as zero
     * rather than null.
     */
    public int alreadyGetNum;
    public int ticketNum;
    public String ticketId;
    public String ticketType;
    public String useKnow;
    public String conditionMoney;
    public String ticketMoney;
    public String ticketName;
    public String validStartTime;
    public String validEndTime;
    /**
     * These three are private with getters and no setters, so within this class they are read-only
     * and stay null unless written from outside.
     */
    private String freeExpressStatus;
    private String ticketImgUrl;
    private String ticketUseStatus;
    /**
     * Public and also given a setter, so it can be changed either way; the status can be updated
     * in place after the object is built.
     */
    public String ticketUserGetStatus;
    /** 使用范围: "SOME" 指定商品, "SUPPLIER_ALL" 供应商全店 */
    public String useType;
    /** 发券的供应商 */
    public String createUser;
    /**
     * Returned by getViewType but never assigned in this class; as an int it is 0 until set from
     * outside.
     */
    private int viewType;

    public String getConditionMoney() {
        return conditionMoney;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getFreeExpressStatus() {
        return freeExpressStatus;
    }

    public String getTicketImgUrl() {
        return ticketImgUrl;
    }

    public String getTicketUseStatus() {
        return ticketUseStatus;
    }

    public String getTicketUserGetStatus() {
        return ticketUserGetStatus;
    }

    public void setTicketUserGetStatus(String ticketUserGetStatus) {
        this.ticketUserGetStatus = ticketUserGetStatus;
    }

    public int getViewType() {
        return viewType;
    }
}
