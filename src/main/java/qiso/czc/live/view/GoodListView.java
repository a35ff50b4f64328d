package qiso.czc.live.view;

import java.util.List;

import qiso.czc.model.cn.live.LiveGoodSelectBean;

/**
 * The goods selection screen: one page of goods that can be added to a live (page 1 replaces the
 * list, later pages append).
 */
public interface GoodListView extends BaseView {
    void showGoodList(List<LiveGoodSelectBean> data, int pageIndex);
}
