/*
 * Pairs a message string and an int type with a nested TicketManager record of ticket fields, all
 * exposed through plain getters and setters. TicketManager is an inner, non-static class, so each
 * instance is tied to an enclosing LiveGoodManagerTick and is created through one, for example
 * tick.new TicketManager(). All money, price and time values in it are kept as raw strings with no
 * parsing or checks.
 */
package qiso.czc.model.cn.live;

public class LiveGoodManagerTick {

    private String message;
    /**
     * Null until setTicket is called; getTicket returns the stored reference itself, not a copy.
     */
    private TicketManager ticket;
    private int type;

    public String getMessage() {
        return message;
    }

    public TicketManager getTicket() {
        return ticket;
    }

    public int getType() {
        return type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTicket(TicketManager ticket) {
        this.ticket = ticket;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Being non-static, its implicit constructor takes the enclosing LiveGoodManagerTick as a
     * hidden first argument, so code outside this class needs an existing tick before it can build
     * one.
     */
    public class TicketManager {

        /**
         * Money amounts are strings, so comparing them as strings orders characters, not numbers:
         * "10".compareTo("9") is negative. Parse them before doing any arithmetic or ordering.
         */
        private String conditionMoney;
        private String goodsId;
        private String goodsImg;
        private String goodsPrice;
        private String ticketId;
        private String ticketMoney;
        private String ticketName;
        private String ticketType;
        private String validEndTime;
        /**
         * Accessor names follow this field's spelling exactly, getValidstartTime and
         * setValidstartTime, not the capitalised form used for validEndTime.
         */
        private String validstartTime;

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

        public String getTicketType() {
            return ticketType;
        }

        public String getValidEndTime() {
            return validEndTime;
        }

        public String getValidstartTime() {
            return validstartTime;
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

        public void setTicketType(String ticketType) {
            this.ticketType = ticketType;
        }

        public void setValidEndTime(String validEndTime) {
            this.validEndTime = validEndTime;
        }

        public void setValidstartTime(String validstartTime) {
            this.validstartTime = validstartTime;
        }
    }
}
