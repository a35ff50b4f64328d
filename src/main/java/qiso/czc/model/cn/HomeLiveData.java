/*
 * Home slot image plus a jump type and its content string.
 */
package qiso.czc.model.cn;

/**
 * 首页直播/活动位
 */
public class HomeLiveData {

    public String image;
    public String jumpType;
    public String jumpContent;
}
