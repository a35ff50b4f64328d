/*
 * Carries a jump target as an object string, a content string, a third content string and an int
 * type, filled either by setters or by the three-argument constructor.
 */
package qiso.czc.model.cn.live;

/**
 * 跳转内容
 */

public class ContentJumpBean {

    private String jumpObject;
    private String jumpContent;
    private String jumpThreeContent;
    private int type;
    public ContentJumpBean() {
    }

    public String getJumpContent() {
        return jumpContent;
    }

    public String getJumpObject() {
        return jumpObject;
    }

    public String getJumpThreeContent() {
        return jumpThreeContent;
    }

    public int getType() {
        return type;
    }

    public void setJumpContent(String jumpContent) {
        this.jumpContent = jumpContent;
    }

    public void setJumpObject(String jumpObject) {
        this.jumpObject = jumpObject;
    }

    public void setJumpThreeContent(String jumpThreeContent) {
        this.jumpThreeContent = jumpThreeContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only jumpObject, type and jumpContent. jumpThreeContent stays null until
     * setJumpThreeContent is called.
     */
    public ContentJumpBean(String jumpObject, int type, String jumpContent) {
        this.jumpObject = jumpObject;
        this.type = type;
        this.jumpContent = jumpContent;
    }
}
