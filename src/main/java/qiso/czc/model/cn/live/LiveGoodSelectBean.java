/*
 * Holds a selectable product entry as plain properties on top of CartItem, so instances can be
 * passed wherever a CartItem is expected. It is Serializable, but Java serialization of an
 * instance with a non-null goods succeeds only if LiveProductDetailBean is serializable too.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;

public class LiveGoodSelectBean extends CartItem implements Serializable {

    private LiveProductDetailBean goods;
    private String id;
    /**
     * An int, not a boolean; this class attaches no meaning to particular values, and it starts at
     * 0.
     */
    private int isSelect;
    private int mainStatus;
    private int sort;
    private int sortBtnType;
    private int status;

    public LiveProductDetailBean getGoods() {
        return goods;
    }

    public String getId() {
        return id;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public int getSort() {
        return sort;
    }

    public int getSortBtnType() {
        return sortBtnType;
    }

    public int getStatus() {
        return status;
    }

    public void setGoods(LiveProductDetailBean goods) {
        this.goods = goods;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSortBtnType(int sortBtnType) {
        this.sortBtnType = sortBtnType;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
