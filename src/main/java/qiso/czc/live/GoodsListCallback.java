/*
 * Receives one loaded page of goods; GoodsListRequestCallback sends an empty list instead of null.
 */
package qiso.czc.live;

import java.util.List;

import qiso.czc.live.view.BaseView;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;

public interface GoodsListCallback extends BaseView {
    void onGoodsListLoaded(List<LiveGoodManagerDialogBean> data, int page);
}
