/*
 * Models one live-stream coupon in the shape of the JSON shown below, keeping amounts and validity
 * times as strings and counts and states as ints. Every field is private, with a plain getter and
 * setter that neither parses nor checks the value. Converting the money and time strings and
 * interpreting the status codes is left to callers.
 */
package qiso.czc.model.cn.live;

public class LiveAnchorCouponBean  {
    /**
     直播优惠券实体
     说明

     {
     "alreadyGetNum": 0,
     "conditionMoney": "0.00",
     "describe": "全场商品可用",
     "goodType": 0,
     "limitEveryoneNum": 1,
     "ticketId": "StoreCoupons039",
     "ticketMoney": "500.00",
     "ticketName": "优惠券 ",
     "ticketNum": 10000,
     "ticketStatus": 1,
     "userGotTicketNum": 1,
     "userTicketStatus": 1,
     "validEndTime": "2020-04-07 13:19:53",
     "validStartTime": "2020-02-06 13:19:56"
     },
     alreadyGetNum 已领取数量
     conditionMoney 优惠券使用条件金额
     describe 优惠券名称描述
     goodType 0 全部商品1卖家商品列表中的商品
     limitEveryoneNum 单人限领数量
     ticketId 优惠券ID
     ticketMoney 优惠券面额
     ticketName 优惠券名称
     ticketNum 优惠券数量 -1则无限制
     ticketStatus 优惠券状态  0待发布1生效中2已失效
     userGotTicketNum 用户已领取的数量
     userTicketStatus 用户所持有的状态 0用户未领1用户已领
     validEndTime 有效期结束时间
     validStartTime 有效期开始时间*/
    private int alreadyGetNum;
    /**
     * conditionMoney and ticketMoney are decimal strings such as "0.00" and "500.00". Compare them
     * only after parsing, because string order puts "500.00" before "60.00".
     */
    private String conditionMoney;
    private String describe;
    private int goodType;
    /**
     * limitEveryoneNum pairs with userGotTicketNum: with the sample's values of 1 and 1, the user
     * has reached the per-person limit.
     */
    private int limitEveryoneNum;
    private String ticketId;
    private String ticketMoney;
    private String ticketName;
    /**
     * Because -1 marks an unlimited supply, code that computes ticketNum minus alreadyGetNum must
     * test for -1 first. For example, -1 minus 0 gives -1, not an unlimited count.
     */
    private int ticketNum;
    /**
     * ticketStatus describes the coupon itself and userTicketStatus describes the current user's
     * hold on it. They are set separately and can disagree.
     */
    private int ticketStatus;
    private int userGotTicketNum;
    private int userTicketStatus;
    /**
     * validEndTime and validStartTime are text in year-month-day hour:minute:second form, as in
     * the sample. They must be parsed before checking whether the current time falls between them.
     */
    private String validEndTime;
    private String validStartTime;

    public int getAlreadyGetNum() {
        return alreadyGetNum;
    }

    public String getConditionMoney() {
        return conditionMoney;
    }

    public String getDescribe() {
        return describe;
    }

    public int getGoodType() {
        return goodType;
    }

    public int getLimitEveryoneNum() {
        return limitEveryoneNum;
    }

    public String getTicketId() {
        return ticketId;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public String getTicketName() {
        return ticketName;
    }

    public int getTicketNum() {
        return ticketNum;
    }

    public int getTicketStatus() {
        return ticketStatus;
    }

    public int getUserGotTicketNum() {
        return userGotTicketNum;
    }

    public int getUserTicketStatus() {
        return userTicketStatus;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setAlreadyGetNum(int alreadyGetNum) {
        this.alreadyGetNum = alreadyGetNum;
    }

    public void setConditionMoney(String conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setGoodType(int goodType) {
        this.goodType = goodType;
    }

    public void setLimitEveryoneNum(int limitEveryoneNum) {
        this.limitEveryoneNum = limitEveryoneNum;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTicketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }

    public void setUserGotTicketNum(int userGotTicketNum) {
        this.userGotTicketNum = userGotTicketNum;
    }

    public void setUserTicketStatus(int userTicketStatus) {
        this.userTicketStatus = userTicketStatus;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }
}
