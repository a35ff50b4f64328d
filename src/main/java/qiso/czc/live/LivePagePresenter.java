/*
 * Loads the live room's list pages and effect data for a LivePageView. loadPage requests ten items
 * per page for roomId. The reply goes through PageMainInfoCallback into showPages, which sets each
 * item's type from the room id before passing the list, page and star status to the view.
 */
package qiso.czc.live;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.LoggedRequests;
import qiso.czc.model.cn.live.LivePageEffflashview;
import qiso.czc.model.cn.live.LivePageInfo;
import qiso.czc.model.cn.live.LivePageMainInfo;

public class LivePagePresenter extends PagedPresenter{

    /**
     * Package-visible so the callbacks can report errors straight to the view.
     */
    LivePageView view;
    private String roomId;
    private Context context;

    public LivePagePresenter(Context context, String roomId, LivePageView view) {
        this.roomId = roomId;
        this.context = context;
        this.view = view;
    }

    public void loadEffects() {
        // The request takes no parameters, so the effect list does not depend on the room.
        LoggedRequests.getRequestSimple("live/getEffflashview", new EffectFlashViewCallback(this, LivePageEffflashview.class), null);
    }


    @Override
    public void loadPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("id", roomId);
        params.put("pageCount", "" + page);
        params.put("pageSize", "10");
        LoggedRequests.getRequestLogged("live/getliveinfo", params,  new PageMainInfoCallback(this, LivePageMainInfo.class, page), null);
    }


    final void showPages(List<LivePageInfo> infos, int page, int starStatus) {
        if (infos != null && infos.size() > 0) {
            // room id "1" shows its items with item type 1, all others with 0
            int roomType = "1".equals(roomId) ? 1 : 0;
            for (LivePageInfo info : infos) {
                info.setItemType(roomType);
            }
            view.showPages(infos, page, starStatus);
        } else {
            // Null or empty lists are passed on unchanged, so the view must accept a null list.
            view.showPages(infos, page, starStatus);
        }
    }
}
