/*
 * Holds a category id and name, read-only through getters, and a public selcet flag, false by
 * default, that isSelcet reads.
 */
package qiso.czc.model.cn;

/**
 * 主营类目
 */
public class PrimaryBusiness {

    private String categoryId;
    private String categoryName;
    public boolean selcet;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isSelcet() {
        return selcet;
    }
}
