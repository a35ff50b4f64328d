package qiso.czc.customview.cn.swipelistview;

/**
 * Adds the menu items shown when a row of a SwipeMenuListView is swiped left.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
