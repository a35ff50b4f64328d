/*
 * Holds one categoryName, readable only through its getter.
 */
package qiso.czc.model.cn;

/**
 * 搜索联想
 */
public class SearchBean {

    private String categoryName;

    public String getCategoryName() {
        return categoryName;
    }
}
