/*
 * Holds a product's display fields, its int count and an int selectNumber, plus its spec lines.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 可退的商品
 */
public class ReFundOrderProducts {

    public String productAttribute;
    public String productImg;
    public String productName;
    public String productPrice;
    public int productNumber;
    public int selectNumber;
    public List<ReFundSpecDetail> specDetail;
}
