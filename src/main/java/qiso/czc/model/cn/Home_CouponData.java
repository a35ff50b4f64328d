/*
 * The outer class has no members; its static ReturnContextBean holds one home coupon's id, amounts
 * and validity dates.
 */
package qiso.czc.model.cn;

/**
 * 首页的优惠券
 */
public class Home_CouponData {

    public static class ReturnContextBean {

        public String ticketId;
        public String ticketMoney;
        public String conditionMoney;
        public String validStartTime;
        public String validEndTime;
        /**
         * Private with a getter and setter, unlike the public fields above, so status changes go
         * through setTicketUserGetStatus.
         */
        private String ticketUserGetStatus;

        public String getTicketUserGetStatus() {
            return ticketUserGetStatus;
        }

        public void setTicketUserGetStatus(String ticketUserGetStatus) {
            this.ticketUserGetStatus = ticketUserGetStatus;
        }
    }
}
