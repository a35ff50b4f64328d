/*
 * Holds one purchase submission: group and purchase ids, a remark, ticket fields, and the
 * purchaseProductid of each chosen line in purchaseProudct.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 提交订单的商品(按购物单)
 */
public class MyOrderPurchaseProudct {

    public String groupId;
    public String purchaseid;
    public String remark;
    public String useTicket;
    public String userTicketId;
    public List<PurchaseProudctItem> purchaseProudct;

    public static class PurchaseProudctItem {

        public String purchaseProductid;
    }
}
