/*
 * Groups brand links under a first-letter key; each LinkListBean gives a uuid and display text.
 */
package qiso.czc.model.cn;

import java.util.List;

/**
 * 按字母分组的品牌
 */
public class BrandWord_Special {

    /**
     * Both fields are private with getters only, and nothing here assigns them, so an unfilled
     * instance returns null from both getters.
     */
    private String first;
    private List<LinkListBean> linkList;
    public String getFirst() {
        return first;
    }

    public List<LinkListBean> getLinkList() {
        return linkList;
    }

    public static class LinkListBean {

        private String uuid;
        private String context;

        public String getUuid() {
            return uuid;
        }

        public String getContext() {
            return context;
        }
    }
}
