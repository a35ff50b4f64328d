/*
 * Holds two int settings, preShowStartTime and preShowEndTime, with getters and setters; both read
 * 0 until set, and no ordering between them is enforced.
 */
package qiso.czc.model.cn.live;

public class LiveOptionBean {

    private int preShowEndTime;
    private int preShowStartTime;

    public int getPreShowEndTime() {
        return preShowEndTime;
    }

    public int getPreShowStartTime() {
        return preShowStartTime;
    }

    public void setPreShowEndTime(int preShowEndTime) {
        this.preShowEndTime = preShowEndTime;
    }

    public void setPreShowStartTime(int preShowStartTime) {
        this.preShowStartTime = preShowStartTime;
    }
}
