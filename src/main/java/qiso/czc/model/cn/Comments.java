/*
 * One product comment: date, text, store name and avatar URL, all private with getters only, so
 * nothing here can change them once filled.
 */
package qiso.czc.model.cn;

/**
 * 商品评论
 */
public class Comments {

    private String commentDate;
    private String commentText;
    private String storeName;
    private String userImg;

    public String getCommentDate() {
        return commentDate;
    }

    public String getCommentText() {
        return commentText;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getUserImg() {
        return userImg;
    }
}
