/*
 * Holds redPackage and ticketTotalMoney as Strings and watchStatus as an int, with plain
 * accessors. Since every field is a String or an int, Java serialization handles it as is; money
 * values need parsing before any arithmetic.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

public class LivePageReward implements Serializable {

    private String redPackage;
    private String ticketTotalMoney;
    private int watchStatus;

    public String getRedPackage() {
        return redPackage;
    }

    public String getTicketTotalMoney() {
        return ticketTotalMoney;
    }

    public int getWatchStatus() {
        return watchStatus;
    }

    public void setRedPackage(String redPackage) {
        this.redPackage = redPackage;
    }

    public void setTicketTotalMoney(String ticketTotalMoney) {
        this.ticketTotalMoney = ticketTotalMoney;
    }

    public void setWatchStatus(int watchStatus) {
        this.watchStatus = watchStatus;
    }

}
