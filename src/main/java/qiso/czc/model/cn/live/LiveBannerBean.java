/*
 * Holds five values as plain mutable data: three strings and two ints, stored and returned exactly
 * as given, with no checks.
 */
package qiso.czc.model.cn.live;

public class LiveBannerBean {

    private String jumpObject;
    /**
     * Both int fields read 0 when never set, the same as an explicit 0.
     */
    private int showType;
    private int type;
    /**
     * Neither url nor version is parsed or validated here.
     */
    private String url;
    private String version;

    public String getJumpObject() {
        return jumpObject;
    }

    public int getShowType() {
        return showType;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVersion() {
        return version;
    }

    public void setJumpObject(String jumpObject) {
        this.jumpObject = jumpObject;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
