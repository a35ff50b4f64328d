/*
 * Handles the paged goods query from LiveGoodsPresenter.loadPage. It hands the result to the
 * presenter's callback together with the page number captured at construction, because that number
 * is not read from the response.
 */
package qiso.czc.live;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

import api.PageListCallback;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;
import qiso.czc.model.cn.live.PageMainBean;
import qiso.czc.utils.common.DebugLog;

class GoodsListRequestCallback extends PageListCallback<LiveGoodManagerDialogBean> {
    final LiveGoodsPresenter presenter;
    final int pageIndex;
    GoodsListRequestCallback(LiveGoodsPresenter presenter, Class clazz, int pageIndex) {
        super(clazz);
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(PageMainBean<List<LiveGoodManagerDialogBean>> livePageInfos, okhttp3.Call call, Response response) {
        DebugLog.logError("dsdssddsadsda", "222222222222");
        // A missing body or a missing list both become an empty list, so the receiver always gets
        // a non-null list for the page.
        if (livePageInfos != null && livePageInfos.getList() != null) {
            presenter.callback.onGoodsListLoaded(livePageInfos.getList(), pageIndex);
        } else {
            presenter.callback.onGoodsListLoaded(new ArrayList<LiveGoodManagerDialogBean>(), pageIndex);
        }
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        // The base handler runs first, then the error is reported with an empty message.
        presenter.callback.showError("");
    }
}
