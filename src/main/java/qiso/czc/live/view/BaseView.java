/*
 * Shared part of live screens' views: shows an error message text.
 */
package qiso.czc.live.view;

/**
 * 直播页面视图的公共部分：显示请求出错的信息。
 */
public interface BaseView {
    void showError(String msg);
}
