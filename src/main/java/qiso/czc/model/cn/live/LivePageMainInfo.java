/*
 * Wraps a list of LivePageInfo entries together with an int liveInfoStarStatus, with plain getters
 * and setters; the list reads null and the status 0 until set.
 */
package qiso.czc.model.cn.live;

import java.util.List;

public class LivePageMainInfo {
    private List<LivePageInfo> getliveinfo;
    private int liveInfoStarStatus;

    public List<LivePageInfo> getGetliveinfo() {
        return getliveinfo;
    }

    public void setGetliveinfo(List<LivePageInfo> getliveinfo) {
        this.getliveinfo = getliveinfo;
    }

    public int getLiveInfoStarStatus() {
        return liveInfoStarStatus;
    }

    public void setLiveInfoStarStatus(int liveInfoStarStatus) {
        this.liveInfoStarStatus = liveInfoStarStatus;
    }
}
