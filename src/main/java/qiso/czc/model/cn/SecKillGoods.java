/*
 * Holds a timed sale item: begin and end times and two ids are private with getters, while name,
 * image and price are public fields.
 */
package qiso.czc.model.cn;

/**
 * 秒杀商品
 */
public class SecKillGoods {
    private String beginTime;
    private String endTime;
    private String secondsId;
    private String secondsGoodId;
    public String secondsGoodName;
    public String secondsGoosImg;
    public String secondsPrice;

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSecondsId() {
        return secondsId;
    }

    public String getSecondsGoodId() {
        return secondsGoodId;
    }
}
