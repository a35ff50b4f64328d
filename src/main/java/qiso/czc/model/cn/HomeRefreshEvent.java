/*
 * Event carrying a type string, set once by its constructor.
 */
package qiso.czc.model.cn;

/**
 * 首页下拉刷新后发出, 让侧滑菜单重新加载
 */
public class HomeRefreshEvent {

    public String type;

    public HomeRefreshEvent(String type) {
        this.type = type;
    }
}
