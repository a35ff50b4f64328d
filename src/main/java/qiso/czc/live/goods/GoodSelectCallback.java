package qiso.czc.live.goods;

import qiso.czc.model.cn.live.LiveGoodSelectBean;

/**
 * Actions on the rows of the goods selection list: picking a search result and arranging the
 * selected goods.
 */
public interface GoodSelectCallback {
    /** A search result is picked. */
    void onSelect(LiveGoodSelectBean goodSelectBean, int position);

    /** A search result is unpicked (by goods id). */
    void onDelete(String goodsId);

    /** The subtitle of the selected row at position is edited. */
    void onDelete(int position);

    /** A selected good is removed (by goods id). */
    void onRemove(String goodsId);

    /** The selected row at position moves to the top. */
    void onRemove(int position);

    /** The selected row at position becomes the main good. */
    void onMainStatus(int position);

    /** The selected row at position moves down one. */
    void onSortDesc(int position);

    /** The selected row at position moves up one. */
    void onSortFilter(int position);

    /** The selected row at position moves to the bottom. */
    void onSortPrice(int position);
}
