/*
 * Handles the reply to LivePagePresenter.loadPage. The room's item list and star status are taken
 * from LivePageMainInfo and passed to presenter.showPages with the page number captured at
 * construction. On failure, the base handler runs and then showLoadError is called with an empty
 * message.
 */
package qiso.czc.live;

import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LivePageMainInfo;

class PageMainInfoCallback extends JsonCallback<LivePageMainInfo> {
    final LivePagePresenter presenter;
    final int pageIndex;

    PageMainInfoCallback(LivePagePresenter presenter, Class clazz, int pageIndex) {
        super(clazz);
        this.presenter = presenter;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSuccess(LivePageMainInfo livePageMainInfo , okhttp3.Call call, Response response) {
        presenter.showPages(livePageMainInfo.getGetliveinfo(), pageIndex, livePageMainInfo.getLiveInfoStarStatus());
    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception e) {
        super.onError(call, response, e);
        presenter.view.showLoadError("");
    }
}
