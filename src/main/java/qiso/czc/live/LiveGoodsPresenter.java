/*
 * Sends the goods-management requests for one live room and routes each reply through its own
 * callback object back to LiveGoodsCallback. Every request carries the room id from LiveRoomInfo,
 * and the write requests also send its user and group ids as presenterId and groupId. Row
 * positions are never sent to the server; they are stored in the callback objects so each reply
 * can be matched to its row. Paging comes from PagedPresenter, which calls loadPage with the
 * current page number.
 */
package qiso.czc.live;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.LoggedRequests;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;
import qiso.czc.model.cn.live.LiveGoodManagerTick;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.DebugLog;

public class LiveGoodsPresenter extends PagedPresenter {
    /**
     * Package-visible so the request callbacks in this package can call it directly.
     */
    LiveGoodsCallback callback;
    LiveRoomInfo roomInfo;
    private String initialStatus = "1";
    private Context context;

    public LiveGoodsPresenter(Context context, LiveRoomInfo roomInfo, LiveGoodsCallback callback) {
        this.callback = callback;
        this.roomInfo = roomInfo;
        this.context = context;
    }

    public void updateGoodsStatus(int position, String goodsId, int status) {
        // status 0 becomes 1, any other status becomes 0
        int newStatus = 0;
        if (status == 0) newStatus = 1;
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        params.put("goodsId", goodsId);
        params.put("status", "" + newStatus);
        params.put("presenterId", roomInfo.getUserId());
        params.put("groupId", roomInfo.getGroupId());
        // newStatus is kept in the callback, so onStatusUpdated reports the value that was sent,
        // not a value read from the reply.
        LoggedRequests.postRequestLogged("livegoods/updateLiveGoodsStatus", params, new StatusUpdateCallback(this, context, position, newStatus), null);
    }

    public LiveGoodsCallback getCallback() {
        return callback;
    }

    @Override
    public void loadPage(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        // pageCount holds the page number, not a count; each page asks for at most 100 items.
        params.put("pageCount", "" + page);
        params.put("pageSize", "100");
        DebugLog.logError("dsdssddsadsda11111", params);
        LoggedRequests.postRequestLogged("livegoods/queryGoodsListByLiveInfoId", params, new GoodsListRequestCallback(this, LiveGoodManagerDialogBean.class, page), null);
    }


    /**
     * Asks the server to push an ad for one goods item; AdSendCallback reports goodsId back and
     * shows a toast.
     */
    public void sendAd(String goodsId) {
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        params.put("goodsId", goodsId);
        params.put("presenterId", roomInfo.getUserId());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("livegoods/sendLiveGoodsAd", params, new AdSendCallback(this, context, goodsId), null);
    }

    /**
     * No status value is sent. The new state comes from the reply's type, which
     * DistributeStatusCallback maps to a status for the given row.
     */
    public void updateDistributeStatus(String goodsId, int position) {
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        params.put("goodsId", goodsId);
        params.put("presenterId", roomInfo.getUserId());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("livegoods/updateDistributeStatus", params, new DistributeStatusCallback(this, context, LiveGoodManagerTick.class, position), null);

    }

    public void updateExplainStatus(int position, String goodsId, int explainStatus) {
        // explain status advances by one and stops at 2
        if (explainStatus == 2) {
            // A status of 2 sends no request and produces no callback.
            return;
        }
        int newStatus = explainStatus + 1;
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        params.put("goodsId", goodsId);
        params.put("explainStatus", "" + newStatus);
        params.put("presenterId", roomInfo.getUserId());
        params.put("groupId", roomInfo.getGroupId());
        LoggedRequests.postRequestLogged("livegoods/updateExplainStatus", params, new ExplainStatusCallback(this, context,position, newStatus), null);
    }

    /**
     * Sends the ordering of the whole list in one request. liveGoodsJson holds a JSON array with
     * one object per bean, in list order, each with its goodsId, id, mainStatus and sort.
     */
    public void updateSort(List<LiveGoodManagerDialogBean> mData) {
        Map<String, String> params = new HashMap<>();
        params.put("liveInfoId", roomInfo.getId());
        params.put("presenterId", roomInfo.getUserId());
        params.put("groupId", roomInfo.getGroupId());
        JSONArray jsonArray = new JSONArray();
        try {
            // A JSONException ends the loop, and the array built up to that point is still sent.
            for(int i = 0;i<mData.size();i++) {
                LiveGoodManagerDialogBean bean = mData.get(i);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("goodsId",bean.getGoodsId());
                jsonObject.put("id",bean.getId());
                jsonObject.put("mainStatus",bean.getMainStatus());
                jsonObject.put("sort",bean.getSort());
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("liveGoodsJson",""+jsonArray.toString());
        DebugLog.logError("liveGoodsJson", jsonArray.toString());
        // SortCallback does nothing on success, so no callback method reports the result.
        LoggedRequests.postRequestLogged("liveinfomanager/updateLiveGoodsSort", params, new SortCallback(this), null);
    }
}
