/*
 * Holds a like count and a view count as long values, both 0 until set, each with a plain getter
 * and setter; unlike most beans in this package it is not Serializable.
 */
package qiso.czc.model.cn.live;

/**
 * 点赞数和阅读数
 */
public class UpdateLiveStatisticBean {

    private long likeNum;
    private long viewCount;

    public long getLikeNum() {
        return likeNum;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public void setViewCount(long viewCount) {
        this.viewCount = viewCount;
    }
}
