package qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity;

/**
 * A row of a MultiItemTypeAdapter: its item type picks the row layout.
 */
public class CartItem {
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
