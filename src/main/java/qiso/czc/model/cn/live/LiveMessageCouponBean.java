/*
 * Holds the fields of one coupon: condition and ticket amounts, the linked product's id, image and
 * price, and a validity window, all exposed by plain getters and setters. Amounts and times are
 * stored as given, with no parsing. A caller checking a condition must parse both sides: as
 * BigDecimal, 100 is greater than 99.5, but as strings "100" sorts before "99.5".
 */
package qiso.czc.model.cn.live;

public class LiveMessageCouponBean {

    private String conditionMoney;
    private String goodsId;
    private String goodsImg;
    private String goodsPrice;
    private String ticketId;
    private String ticketMoney;
    private String ticketName;
    /**
     * Unlike the other fields, ticketType is an int, so it reads 0 when never set, whereas the
     * string fields read null.
     */
    private int ticketType;
    private String validEndTime;
    /**
     * Nothing checks that validStartTime comes before validEndTime; both are stored as opaque
     * strings.
     */
    private String validStartTime;

    public String getConditionMoney() {
        return conditionMoney;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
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

    public int getTicketType() {
        return ticketType;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setConditionMoney(String conditionMoney) {
        this.conditionMoney = conditionMoney;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    public void setTicketType(int ticketType) {
        this.ticketType = ticketType;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }
}
