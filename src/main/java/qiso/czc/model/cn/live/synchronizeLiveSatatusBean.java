/*
 * Holds the same two long counts as UpdateLiveStatisticBean, likeNum and viewCount, with plain
 * accessors and no other behaviour.
 */
package qiso.czc.model.cn.live;

public class synchronizeLiveSatatusBean {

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
