package qiso.czc.model.cn;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

/**
 * 我的优惠券
 */
public class Coupon extends CartItem {

    public int alreadyGetNum;
    public int ticketNum;
    public int ticketType;
    public int ticketUseStatus;
    public String conditionMoney;
    public String ticketId;
    public String ticketMoney;
    public String ticketName;
    public String useKnow;
    public String validStartTime;
    public String validEndTime;
}
