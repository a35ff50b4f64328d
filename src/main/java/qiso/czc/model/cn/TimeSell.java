/*
 * Holds a timed sale goods card: ids, name, image, country image, unit, quality name, begin time,
 * and quota, number, stock and price values, every one a string.
 */
package qiso.czc.model.cn;

/**
 * 限时秒杀商品
 */
public class TimeSell {

    public String beginTime;
    public String countryUrl;
    public String measurementUnit;
    public String qualityName;
    public String quotaNumber;
    public String secondsGoodId;
    public String secondsGoodName;
    public String secondsGoosImg;
    public String secondsId;
    public String secondsNumber;
    public String secondsPrice;
    public String secondsStock;
    public String secondsWholesale;
    public String wholesalePrice;
}
