/*
 * Two-level category tree: a top category with its id, name and a list of second-level
 * Classification2 children.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 分类(含下级分类)
 */
public class Classification {

    private String categoryId;
    private String categoryName;
    private List<Classification2> lastCategory;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public List<Classification2> getLastCategory() {
        return lastCategory;
    }

    /**
     * Not static, so each instance is tied to an enclosing Classification and holds a hidden
     * reference to it; code outside must write outer.new Classification2() to create one.
     */
    public class Classification2 {

        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
