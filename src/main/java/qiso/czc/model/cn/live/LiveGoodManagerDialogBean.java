/*
 * Holds one product entry's data as plain mutable properties: each getter returns its field and
 * each setter stores its argument unchanged, with no validation, defaults or derived values. Int
 * fields start at 0 and reference fields at null until set, so a 0 status cannot be told apart
 * from a status that was never assigned. The product details sit in a nested LiveProductDetailBean
 * alongside a separate goodsId string, and nothing here keeps the two in agreement.
 */
package qiso.czc.model.cn.live;

public class LiveGoodManagerDialogBean {

    private String description;
    private int explainStatus;
    /**
     * Held by reference, and getGoods returns this same object, so changes made through it are
     * seen by every holder of this bean.
     */
    private LiveProductDetailBean goods;
    private String goodsId;
    private String id;
    private String liveInfoId;
    private int mainStatus;
    private int saleStatus;
    /**
     * sort and sortBtnType are separate ints; setting one never changes the other.
     */
    private int sort;
    private int sortBtnType;
    private int status;
    private int ticketStatus;

    public String getDescription() {
        return description;
    }

    public int getExplainStatus() {
        return explainStatus;
    }

    public LiveProductDetailBean getGoods() {
        return goods;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getId() {
        return id;
    }

    public String getLiveInfoId() {
        return liveInfoId;
    }

    public int getMainStatus() {
        return mainStatus;
    }

    public int getSaleStatus() {
        return saleStatus;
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

    public int getTicketStatus() {
        return ticketStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExplainStatus(int explainStatus) {
        this.explainStatus = explainStatus;
    }

    public void setGoods(LiveProductDetailBean goods) {
        this.goods = goods;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveInfoId(String liveInfoId) {
        this.liveInfoId = liveInfoId;
    }

    public void setMainStatus(int mainStatus) {
        this.mainStatus = mainStatus;
    }

    public void setSaleStatus(int saleStatus) {
        this.saleStatus = saleStatus;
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

    public void setTicketStatus(int ticketStatus) {
        this.ticketStatus = ticketStatus;
    }
}
