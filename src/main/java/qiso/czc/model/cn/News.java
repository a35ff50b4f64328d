/*
 * Holds a title, content and time, each only readable through a getter since the class never
 * assigns them.
 */
package qiso.czc.model.cn;

/**
 * 消息
 */
public class News {

    private String title;
    private String content;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }
}
