/*
 * Plain holder of a message's title, content and creation time, all strings.
 */
package qiso.czc.model.cn;

/**
 * 消息（系统通知、交易提醒）
 */
public class MessageItem {
    public String title;
    public String content;
    public String createTime;
}
