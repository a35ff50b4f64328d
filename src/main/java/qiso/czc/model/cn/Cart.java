/*
 * Three-level cart tree: a Cart per supplier holds PurchaseProducts, and each of those holds
 * SpecDetail rows; all three extend CartItem, and each child keeps a parents link back up.
 */
package qiso.czc.model.cn;

import java.util.List;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

/**
 * 进货单中一个供应商的一组商品
 */
public class Cart extends CartItem {

    public String purchaseId;
    public String supplierName;
    /**
     * Supplier-level selection flag; each SpecDetail has its own isSelect, and nothing here keeps
     * the two in step.
     */
    public boolean isSelect;
    public List<PurchaseProducts> purchaseProducts;

    public static class PurchaseProducts extends CartItem {

        public String goodsName;
        public String goodsImg;
        /** "1" 在售 */
        public String goodsStatus;

        public List<SpecDetail> specDetail;
        /**
         * Back-reference to the owning Cart; together with purchaseProducts it forms a cycle, and
         * nothing here assigns it, so it is null until the tree is linked.
         */
        public Cart parents;
    }

    public static class SpecDetail extends CartItem {

        public String purchaseProductId;
        public String color;
        public String size;
        /**
         * The price is a double and the stock and quantity are ints, so a row total is
         * productPrice * productNumber, e.g. 12.5 * 4 = 50.0.
         */
        public double productPrice;
        public int stock;
        public int productNumber;
        public boolean isSelect;
        public PurchaseProducts parents;
    }

    public static class Ticket {

        public String ticketUseStatus;
        public String systemDate;
        public String conditionMoney;
        public String ticketMoney;
        public String ticketName;
        public String useKnow;
        public String userTicketId;
        public String validEndTime;
        public String validStartTime;
        public int ticketType;
    }
}
