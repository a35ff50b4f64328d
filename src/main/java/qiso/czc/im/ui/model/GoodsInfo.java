package qiso.czc.im.ui.model;

/**
 * One goods item offered for sending in a chat.
 */
public class GoodsInfo {
    public boolean selected = false;
    public String goodsId;
    public int goodsType;
    public String objectId;
    public String imageUrl;
    public String title;
    public String price;
    public String wholesaleNum;
}
