/*
 * Groups the pieces of one live page response: a list of LivePageEffflashview items, a single
 * LivePageEffflashview under getheadimg, a list of LivePageInfo entries, a navigation list and two
 * tip strings. Each accessor only reads or replaces one field.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LivePageBean {

    /**
     * Accessor names are the field names with a get or set prefix, which is why they read
     * getGetEffflashview and setGetliveinfo.
     */
    private List<LivePageEffflashview> getEffflashview;
    /**
     * Unlike getEffflashview, this field is a single object rather than a list, though it uses the
     * same type.
     */
    private LivePageEffflashview getheadimg;
    private List<LivePageInfo> getliveinfo;
    private List<LivePageNavigation> navigation;
    private String shopTips;
    private String shopTipsOnLine;

    public List<LivePageEffflashview>  getGetEffflashview() {
        return getEffflashview;
    }

    public LivePageEffflashview getGetheadimg() {
        return getheadimg;
    }

    public List<LivePageInfo> getGetliveinfo() {
        return getliveinfo;
    }

    public List<LivePageNavigation>  getNavigation() {
        return navigation;
    }

    public String getShopTips() {
        return shopTips;
    }

    public String getShopTipsOnLine() {
        return shopTipsOnLine;
    }

    public void setGetEffflashview(List<LivePageEffflashview>  getEffflashview) {
        this.getEffflashview = getEffflashview;
    }

    public void setGetheadimg(LivePageEffflashview getheadimg) {
        this.getheadimg = getheadimg;
    }

    public void setGetliveinfo(List<LivePageInfo> getliveinfo) {
        this.getliveinfo = getliveinfo;
    }

    public void setNavigation(List<LivePageNavigation> navigation) {
        this.navigation = navigation;
    }

    public void setShopTips(String shopTips) {
        this.shopTips = shopTips;
    }

    public void setShopTipsOnLine(String shopTipsOnLine) {
        this.shopTipsOnLine = shopTipsOnLine;
    }

}
