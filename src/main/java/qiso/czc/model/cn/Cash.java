/*
 * A voucher choice with a mutable select flag and read-only money fields held as Strings.
 */
package qiso.czc.model.cn;

/**
 * 可选的代金券
 */
public class Cash {

    /**
     * The only writable field, through setSelect; it defaults to false, so every voucher starts
     * unselected.
     */
    private boolean select;
    private String cashId;
    private String couponId;
    private String couponMoney;
    private String disMoney;
    /**
     * The threshold is held as text, so comparing it with an order total needs parsing first.
     */
    private String priceLimit;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getCashId() {
        return cashId;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public String getDisMoney() {
        return disMoney;
    }

    public String getPriceLimit() {
        return priceLimit;
    }
}
