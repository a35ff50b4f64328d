/*
 * Holds a price and an order count as strings; only the price has a setter.
 */
package qiso.czc.model.cn;

/**
 * 规格弹窗的价格
 */
public class Price_all {

    private String price;
    private String orderNum;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
