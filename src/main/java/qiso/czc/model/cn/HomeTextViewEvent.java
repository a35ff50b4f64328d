/*
 * Event carrying one id string, set by its constructor.
 */
package qiso.czc.model.cn;

/**
 * 切换频道后刷新首页文字的事件
 */
public class HomeTextViewEvent {

    public String id;

    public HomeTextViewEvent(String id) {
        this.id = id;
    }
}
