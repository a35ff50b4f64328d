/*
 * Supplier goods entry with read-only description, image, id, supply type and stock strings, plus
 * a selection flag.
 */
package qiso.czc.model.cn;

/**
 * 供应商商品
 */
public class FavouritesBean {

    private String detailDescriptionText;
    private String goodImg1;
    private String goodsId;
    private String supplyType;
    /**
     * Stock is held as text; parse it before comparing with a quantity.
     */
    private String totalStock;
    /**
     * The only writable field; it starts false, so a new entry is unselected until setSelect(true)
     * is called.
     */
    private boolean select;

    public String getDetailDescriptionText() {
        return detailDescriptionText;
    }

    public String getGoodImg1() {
        return goodImg1;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
