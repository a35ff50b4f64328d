/*
 * Holds a share type, an ifShare flag and an increasePrice, all strings.
 */
package qiso.czc.model.cn;

/**
 * 默认分享设置
 */
public class ShareDefault {

    public String shareType;
    public String ifShare;
    public String increasePrice;
}
