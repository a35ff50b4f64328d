/*
 * Four public string fields, read and written directly with no accessors.
 */
package qiso.czc.model.cn.live;

/**
 * 直播分享信息
 */
public class LiveShareBean {

    public String miniqrUrl;
    public String liveTitle;
    public String imgUrl;
    public String channelId;
}
