/*
 * Carries one banner entry as private fields, each with a plain getter and setter, and checks or
 * converts no value; PostListBean keeps a list of these in bannerList.
 */
package qiso.czc.model.cn.live;

import java.io.Serializable;

/**
 * No toString is overridden, so when PostListBean prints bannerList each banner appears as its
 * class name and hash code.
 */
public class PostBannerBean implements Serializable {

    /**
     * deleteFlag and ifShow are strings, not booleans, so any text supplied is kept as is and the
     * caller decides what it means.
     */
    private String deleteFlag;
    private String id;
    private String ifShow;
    private String imgUrl;
    private String infoId;
    /**
     * sort is the only numeric field and defaults to 0; nothing in this class orders banners by
     * it.
     */
    private int sort;
    private String titleName;

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public String getId() {
        return id;
    }

    public String getIfShow() {
        return ifShow;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getSort() {
        return sort;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIfShow(String ifShow) {
        this.ifShow = ifShow;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
