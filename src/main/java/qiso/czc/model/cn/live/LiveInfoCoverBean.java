/*
 * Read-only cover image data: an int width and height, a long size and a url string, with no
 * setters.
 */
package qiso.czc.model.cn.live;

/**
 * 直播封面图
 */
public class LiveInfoCoverBean {

    private int width;
    private int height;
    private long size;
    private String url;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }
}
