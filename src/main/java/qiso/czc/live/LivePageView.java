/*
 * Receives LivePagePresenter's results; the shown callbacks call the two error methods with an
 * empty string.
 */
package qiso.czc.live;

import java.util.List;

import qiso.czc.live.view.BaseView;
import qiso.czc.model.cn.live.LivePageEffflashview;
import qiso.czc.model.cn.live.LivePageInfo;

public interface LivePageView extends BaseView {

    void showPages(List<LivePageInfo> dataList, int pageIndex, int liveInfoStarStatus);
    void showEffects(List<LivePageEffflashview> effectList);
    void showLoadError(String error);
    void showEffectsError(String error);
}
