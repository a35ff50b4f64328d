/*
 * Help center category: id, title and page URL, all private strings exposed only through getters.
 */
package qiso.czc.model.cn;

/**
 * 帮助中心的分类
 */
public class Helper_Center_Title {

    private String helptypeId;
    private String url;
    private String title;

    public String getHelptypeId() {
        return helptypeId;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
