/*
 * A ViewTypeItem holding a title string; getViewType always returns 2, whatever the title.
 */
package qiso.czc.model.cn;

/**
 * 券列表的标题行
 */
public class TileItemType implements ViewTypeItem {

    private String title;

    @Override
    public int getViewType() {
        return 2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
