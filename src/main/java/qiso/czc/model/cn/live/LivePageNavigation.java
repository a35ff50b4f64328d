/*
 * Read-only navigation entry that pairs a string id with a category name and has no setters.
 */
package qiso.czc.model.cn.live;

/**
 * 直播页的分类导航
 */
public class LivePageNavigation {

    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
