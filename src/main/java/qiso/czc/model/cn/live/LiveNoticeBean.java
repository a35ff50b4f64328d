/*
 * Wraps a LiveNoticeInfoBean together with int follow and remind flags and two int time values,
 * preTime and endAfterTime, all stored and returned unchanged. The time fields carry no unit in
 * this code, so callers must agree on one. Every int defaults to 0 and liveInfo to null when
 * unset.
 */
package qiso.czc.model.cn.live;

public class LiveNoticeBean {

    private int endAfterTime;
    private int isFollow;
    private int isRemind;
    private LiveNoticeInfoBean liveInfo;
    private int preTime;

    public int getEndAfterTime() {
        return endAfterTime;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsRemind() {
        return isRemind;
    }

    public LiveNoticeInfoBean getLiveInfo() {
        return liveInfo;
    }

    public int getPreTime() {
        return preTime;
    }

    public void setEndAfterTime(int endAfterTime) {
        this.endAfterTime = endAfterTime;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsRemind(int isRemind) {
        this.isRemind = isRemind;
    }

    public void setLiveInfo(LiveNoticeInfoBean liveInfo) {
        this.liveInfo = liveInfo;
    }

    public void setPreTime(int preTime) {
        this.preTime = preTime;
    }
}
