package qiso.czc.model.cn;

/**
 * 商品评价
 */
public class Evalution {
    /** Buyer's store name. */
    public String storeName;
    /** Buyer's avatar URL. */
    public String userImg;
    /** Stars given, 1 to 5. */
    public String commentLevel;
    public String commentText;
    /** yyyy-MM-dd HH:mm:ss */
    public String commentDate;
}
