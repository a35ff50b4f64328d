/*
 * Groups the bookable live sessions of one date: sessionDate plus a list of TimesBuyItem entries,
 * all kept as public fields with no methods.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;
import java.util.ArrayList;

public class TimesBuy implements Serializable {
    /**
     * TimesBuyItem is a non-static inner class, so each item holds a reference to a TimesBuy and
     * must be created through one, as outer.new TimesBuyItem().
     */
    public class TimesBuyItem implements Serializable {
        public String endTime;
        public String buyStatus;
        public String liveSessionId;
        public String price;
        public String priceLabel;
        public String promotionPrice;
        public String startTime;
        public String title;
        public String formatDate;
        public boolean isSelect;//选中项
    }

    public String sessionDate;
    public ArrayList<TimesBuyItem> liveSessionsItemAppDTOS;

}
