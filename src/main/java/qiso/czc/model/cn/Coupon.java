/*
 * A user's coupon, extending CartItem; unlike Campaign_Act_lb, its ticketType and ticketUseStatus
 * are ints, so status checks compare numbers, not strings.
 */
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
    /** 使用范围: "SOME" 指定商品, "SUPPLIER_ALL" 供应商全店, 其他为全平台 */
    public String useType;
    /** 发券的供应商 */
    public String createUser;
}
