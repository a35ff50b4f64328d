/*
 * Groups an int new-user flag, a total amount string and a list of LiveWatchTicketBean entries.
 * Each entry carries a condition amount, a minutes count, a ticket amount, a type and two boolean
 * flags. The nested class is static, so entries can be created alone with new
 * LiveNewUserTicketBean.LiveWatchTicketBean(), without an outer instance.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LiveNewUserTicketBean {

    private int ifNewUser;
    private String ticketTotalMoney;
    /**
     * Returned as the same list reference, not a copy, and null until set, so callers must check
     * before iterating.
     */
    private List<LiveWatchTicketBean> watchTicketList;

    public int getIfNewUser() {
        return ifNewUser;
    }

    public String getTicketTotalMoney() {
        return ticketTotalMoney;
    }

    public List<LiveWatchTicketBean> getWatchTicketList() {
        return watchTicketList;
    }

    public void setIfNewUser(int ifNewUser) {
        this.ifNewUser = ifNewUser;
    }

    public void setTicketTotalMoney(String ticketTotalMoney) {
        this.ticketTotalMoney = ticketTotalMoney;
    }

    public void setWatchTicketList(List<LiveWatchTicketBean> watchTicketList) {
        this.watchTicketList = watchTicketList;
    }

    public static class LiveWatchTicketBean {

        private String conditionMoney;
        /**
         * An int with no range check; this class only stores it.
         */
        private int minutes;
        private String ticketMoney;
        private String type;
        /**
         * Both flags are initialised to false in their declarations, so a fresh entry reads as not
         * received and not ended until a setter changes it.
         */
        private boolean isReceive = false;
        private boolean isEndTime = false;

        public String getConditionMoney() {
            return conditionMoney;
        }

        public int getMinutes() {
            return minutes;
        }

        public String getTicketMoney() {
            return ticketMoney;
        }

        public String getType() {
            return type;
        }

        /**
         * The accessors drop the "is" prefix from the field names: isEndTime is read by
         * isEndTime() and written by setEndTime(boolean), and isReceive by isReceive() and
         * setReceive(boolean). This is the JavaBeans naming for boolean properties called endTime
         * and receive.
         */
        public boolean isEndTime() {
            return isEndTime;
        }

        public boolean isReceive() {
            return isReceive;
        }

        public void setConditionMoney(String conditionMoney) {
            this.conditionMoney = conditionMoney;
        }

        public void setEndTime(boolean endTime) {
            isEndTime = endTime;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public void setReceive(boolean receive) {
            isReceive = receive;
        }

        public void setTicketMoney(String ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Prints every field of the entry, with amounts and type in quotes, for example
         * conditionMoney='50', minutes=5, isReceive=false.
         */
        @Override
        public String toString() {
            return "LiveWatchTicketBean{" +
                    "conditionMoney='" + conditionMoney + '\'' +
                    ", minutes=" + minutes +
                    ", ticketMoney='" + ticketMoney + '\'' +
                    ", type='" + type + '\'' +
                    ", isReceive=" + isReceive +
                    ", isEndTime=" + isEndTime +
                    '}';
        }
    }

}
