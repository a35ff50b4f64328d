/*
 * Holds three pairs of a current count and its maximum, for black list, manager and sensitive word
 * entries, as plain int properties. Nothing here checks that a count stays at or below its
 * maximum. A caller computing remaining room, for example liveManagerMaxNum 5 minus liveManagerNum
 * 3 giving 2, must also handle a count above the limit, which gives a negative result.
 */
package qiso.czc.model.cn.live;

public class LiveInfoOptionBean {

    /**
     * Every field defaults to 0, so an unset maximum reads as a limit of zero.
     */
    private int liveBlackMaxNum;
    private int liveBlackNum;
    private int liveManagerMaxNum;
    private int liveManagerNum;
    private int liveSensitiveWordMaxNum;
    private int liveSensitiveWordNum;

    public int getLiveBlackMaxNum() {
        return liveBlackMaxNum;
    }

    public int getLiveBlackNum() {
        return liveBlackNum;
    }

    public int getLiveManagerMaxNum() {
        return liveManagerMaxNum;
    }

    public int getLiveManagerNum() {
        return liveManagerNum;
    }

    public int getLiveSensitiveWordMaxNum() {
        return liveSensitiveWordMaxNum;
    }

    public int getLiveSensitiveWordNum() {
        return liveSensitiveWordNum;
    }

    public void setLiveBlackMaxNum(int liveBlackMaxNum) {
        this.liveBlackMaxNum = liveBlackMaxNum;
    }

    public void setLiveBlackNum(int liveBlackNum) {
        this.liveBlackNum = liveBlackNum;
    }

    public void setLiveManagerMaxNum(int liveManagerMaxNum) {
        this.liveManagerMaxNum = liveManagerMaxNum;
    }

    public void setLiveManagerNum(int liveManagerNum) {
        this.liveManagerNum = liveManagerNum;
    }

    public void setLiveSensitiveWordMaxNum(int liveSensitiveWordMaxNum) {
        this.liveSensitiveWordMaxNum = liveSensitiveWordMaxNum;
    }

    public void setLiveSensitiveWordNum(int liveSensitiveWordNum) {
        this.liveSensitiveWordNum = liveSensitiveWordNum;
    }
}
