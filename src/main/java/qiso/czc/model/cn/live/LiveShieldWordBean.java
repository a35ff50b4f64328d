/*
 * Read-only shield word made of a string id and its content, both null unless filled by
 * reflection.
 */
package qiso.czc.model.cn.live;

/**
 * 直播间屏蔽词
 */
public class LiveShieldWordBean {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
