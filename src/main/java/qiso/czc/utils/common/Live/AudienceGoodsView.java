/*
 * Keeps the on-sale goods list of a live room's sales dialog in step with server pages and room
 * messages. geGoodsInfo loads pages of up to 100 goods, merges them into the loaded list, shows
 * only items with status 1 and writes the on-sale count into the dialog header. update dispatches
 * room messages to updateSort, updateSaleStatus and updateExplain, which edit the working list,
 * refill the adapter's list with its status-1 items and reset the header. Clicks on a row report
 * the goods through ShoppingDetailBack and close the dialog, or toggle the goods' collected state.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveGoodsAdapter;
import api.LoggedRequests;
import api.callback.DialogStringCallback;
import api.callback.JsonCallback;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.liveDialog.live.anchor.SaleGoodsDialog;
import qiso.czc.model.cn.live.LiveAnchorCouponBean;
import qiso.czc.model.cn.live.LiveAudienceGoodBean;
import qiso.czc.model.cn.live.LiveGoodsIdSort;
import qiso.czc.model.cn.live.LiveInfoMsgModel;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.UserUtil;
import qiso.czc.utils.common.DebugLog;

public class AudienceGoodsView implements PullToRefreshRecyclerView.RefreshAndLoadMoreListener, View.OnClickListener {


    private PullToRefreshRecyclerView mRecyclerView;
    private LinearLayout mReloadView;
    private TextView funHomeTv;
    private int page = 1;
    /**
     * Up to 100 goods per request; page starts at 1, which replaces rather than extends the loaded
     * list.
     */
    private int pagesize = 100;
    private Context context;
    private View view;
    private LiveRoomInfo liveRoomInfo;
    private LiveGoodsAdapter liveAudienceGoodAdapter;
    /**
     * Items loaded from the server so far; header counts are taken from this list.
     */
    private List<LiveAudienceGoodBean.ListBean> ServiceliveAudienceGoodBeanList = new ArrayList<>();
    /**
     * The list the adapter was built with; the message updates clear and refill this same object
     * so the adapter sees the change.
     */
    private List<LiveAudienceGoodBean.ListBean> liveAudienceGoodBeanList = new ArrayList<>();
    /**
     * Holds the order built by updateSort; it is cleared and rebuilt on each sort, and the working
     * list points at it afterwards.
     */
    private List<LiveAudienceGoodBean.ListBean> originliveAudienceGoodBeanList = new ArrayList<>();

    /**
     * Working list that message updates edit; each load resets it from the loaded items and each sort
     * replaces it.
     */
    List<LiveAudienceGoodBean.ListBean> liveGoodsIdSortList = new ArrayList<>();

    private SaleGoodsDialog anchorSaleGoodDialog;
    private LiveAnchorCouponBean liveAnchorCouponBean;
    private int postion;

    public AudienceGoodsView(Context context, View contentView, LiveRoomInfo liveRoomInfo, SaleGoodsDialog anchorSaleGoodDialog) {
        this.context = context;
        this.view = contentView;
        this.liveRoomInfo = liveRoomInfo;
        this.anchorSaleGoodDialog = anchorSaleGoodDialog;
        initView();
    }

    /**
     * Posts an uncollect request for the item's goods id with type 1; on success the item is
     * marked uncollected and the row at its selecte tag is redrawn.
     */
    public void cancerColloct(LiveAudienceGoodBean.ListBean data) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", data.getGoods().getGoodsId());
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("bbscollectnew/unCollectInfo", params, new DialogStringCallback(context) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                data.getGoods().setIsCollect(0);
                // 刷新当前条目
                liveAudienceGoodAdapter.notifyItemChanged(data.getSelecteTag());
            }
        }, null);
    }

    /**
     * Returns a new list of the items whose status is 1, in their original order; the input is not
     * changed, and an empty input gives an empty list.
     */
    List<LiveAudienceGoodBean.ListBean> filterSaleStatus(List<LiveAudienceGoodBean.ListBean> listBeans){
        List<LiveAudienceGoodBean.ListBean> tempList = new ArrayList<>();
        for (int i = 0; i < listBeans.size(); i++) {
            if (listBeans.get(i).getStatus()==1){
                tempList.add(listBeans.get(i));
            }
        }
        return tempList;
    }

    /**
     * Requests one page of goods for the current room and viewer; the reply is merged with earlier
     * pages when page is above 1.
     */
    public void geGoodsInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", page + "");
        params.put("pageSize", pagesize + "");
        params.put("liveInfoId", liveRoomInfo.getId());
        params.put("uid", UserUtil.getUserId());
        LoggedRequests.postRequestLogged("livegoods/queryGoodsListByLiveInfoId", params, new JsonCallback<LiveAudienceGoodBean>(LiveAudienceGoodBean.class) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }

            @Override
            public void onSuccess(LiveAudienceGoodBean liveAudienceGoodBean, Call call, Response response) {
                // Keeps the items loaded so far when paging on, then empties the old list before
                // the field takes the combined one; the working list is pointed at it below.
                List<LiveAudienceGoodBean.ListBean> loadedList = new ArrayList<>();
                if (page > 1) {
                    loadedList.addAll(ServiceliveAudienceGoodBeanList);
                }
                // With 100 items already loaded, a page-2 reply of 30 leaves 130 loaded items.
                loadedList.addAll(liveAudienceGoodBean.getList());
                ServiceliveAudienceGoodBeanList.clear();
                ServiceliveAudienceGoodBeanList = loadedList;
                // This local hides the field, so the filtered items go to setData while the field
                // list the adapter was built with is not touched here.
                List<LiveAudienceGoodBean.ListBean> liveAudienceGoodBeanList = new ArrayList<>();
                liveAudienceGoodBeanList = filterSaleStatus(ServiceliveAudienceGoodBeanList);
                mRecyclerView.setData(liveAudienceGoodBeanList, false);
                // The working list becomes the very same object as the loaded list, so message
                // edits made through it also change the loaded items.
                liveGoodsIdSortList = ServiceliveAudienceGoodBeanList;

                if (liveAudienceGoodBeanList != null && liveAudienceGoodBeanList.size() > 0) {
                    // Header label and count both use the on-sale items loaded so far.
                    anchorSaleGoodDialog.setHeader("在售商品(" + filterSaleStatus(ServiceliveAudienceGoodBeanList).size() + ")",
                            (filterSaleStatus(ServiceliveAudienceGoodBeanList).size()) + "");
                } else {
                    // Reached when no loaded item has status 1, so the label and the count are
                    // both 0.
                    anchorSaleGoodDialog.setHeader("在售商品(" + 0 + ")", 0 + "");
                }
            }
        }, null);
    }

    public void initView() {
        mRecyclerView = view.findViewById(R.id.PullToRefreshRecyclerView);
        mReloadView = view.findViewById(R.id.mReloadView);
        funHomeTv = view.findViewById(R.id.funHomeTv);

        liveAudienceGoodAdapter = new LiveGoodsAdapter(context, R.layout.item_live_andience_good, liveAudienceGoodBeanList, this);

        mRecyclerView.setAdapter(liveAudienceGoodAdapter, new LinearLayoutManager(context));
        mRecyclerView.setOnRefreshAndLoadMoreListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch reads the clicked goods item from the view's tag.
        int id = v.getId();
        // Opening a row reports the goods with type "0", and the use button below reports it with
        // "1"; both close the dialog even when no callback is set.
        if (id == R.id.rlAndienceGood) {
            LiveAudienceGoodBean.ListBean ListBean = (LiveAudienceGoodBean.ListBean) v.getTag();
            if (shoppingDetailBack != null) {
                shoppingDetailBack.onShoppingDetail(ListBean, "0");
            }
            anchorSaleGoodDialog.dismiss();
        } else if (id == R.id.ivLiveCollect) {
            LiveAudienceGoodBean.ListBean detailsBean = (LiveAudienceGoodBean.ListBean) v.getTag();
            // An uncollected item is collected at once; a collected one needs confirmation before
            // the uncollect request.
            if (detailsBean.getGoods().getIsCollect() == 0) {
                setColloct(detailsBean);
            } else {
                ToastDialog toastDialog = new ToastDialog(context);
                toastDialog.show();
                toastDialog.show("确定取消收藏吗?", v1 -> {
                    // The confirmation closes itself before the request is sent.
                    toastDialog.dismiss();
                    cancerColloct(detailsBean);
                });
            }
        } else if (id == R.id.itemCouponsUseThe) {
            LiveAudienceGoodBean.ListBean ListBeanuse = (LiveAudienceGoodBean.ListBean) v.getTag();
            if (shoppingDetailBack != null) {
                shoppingDetailBack.onShoppingDetail(ListBeanuse, "1");
            }
            anchorSaleGoodDialog.dismiss();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        page++;
        geGoodsInfo();
    }

    @Override
    public void onRefresh() {
        page = 1;
        geGoodsInfo();
    }

    public void setColloct(LiveAudienceGoodBean.ListBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("objectId", item.getGoods().getGoodsId());
        params.put("type", "1");
        params.put("userId", UserUtil.getUserId());
    }

    /**
     * Optional receiver of row and use clicks; it may stay null.
     */
    private ShoppingDetailBack shoppingDetailBack;

    public void setShoppingDetailBack(ShoppingDetailBack shoppingDetailBack) {
        this.shoppingDetailBack = shoppingDetailBack;
    }

    /**
     * Switches to another room and reloads its goods from page 1.
     */
    public void upData(LiveRoomInfo liveRoomInfo) {
        this.liveRoomInfo = liveRoomInfo;
        page = 1;
        geGoodsInfo();
    }


    public interface ShoppingDetailBack {
        /**
         * 商城详情
         * */
        void onShoppingDetail(LiveAudienceGoodBean.ListBean liveAudienceGoodBean, String type);
    }
    /**
     * Sets explain status 1 or 0 on every working-list item with this goods id, then refills the
     * shown list from the working list's status-1 items in its current order; an unknown id
     * changes nothing but still triggers a refresh.
     */
    void updateExplain(String goodsId, boolean explain){
        for (int i = 0; i < liveGoodsIdSortList.size(); i++) {
            if (goodsId.equals(liveGoodsIdSortList.get(i).getGoodsId())) {
                if (explain) {
                    liveGoodsIdSortList.get(i).setExplainStatus(1);
                }else {
                    liveGoodsIdSortList.get(i).setExplainStatus(0);
                }

            }
        }
        liveAudienceGoodBeanList.clear();
        liveAudienceGoodBeanList.addAll(filterSaleStatus(liveGoodsIdSortList));
        liveAudienceGoodAdapter.notifyDataSetChanged();
        // This local only decides whether the header shows zero; the label counts the working list
        // while the second value counts the loaded list.
        List<LiveAudienceGoodBean.ListBean> liveAudienceGoodBeanList = new ArrayList<>();
        liveAudienceGoodBeanList = filterSaleStatus(ServiceliveAudienceGoodBeanList);
        DebugLog.logError("dsadsdsadsa","dsadssdda");
        if (liveAudienceGoodBeanList != null && liveAudienceGoodBeanList.size() > 0) {
            anchorSaleGoodDialog.setHeader("在售商品(" + filterSaleStatus(liveGoodsIdSortList).size() + ")",
                    (filterSaleStatus(ServiceliveAudienceGoodBeanList).size()) + "");
        } else {
            anchorSaleGoodDialog.setHeader("在售商品(" + 0 + ")", 0 + "");
        }
    }
    /**
     * Goods up sets status 1 and goods down sets 0 on matching working-list items, so the refill
     * adds them to or drops them from the shown list. For example, with a working list of A(1) and
     * B(0), an up message for B shows A and B, and the label count becomes 2.
     */
    void updateSaleStatus(String goodsId, boolean isSale){
        for (int i = 0; i < liveGoodsIdSortList.size(); i++) {
            if (goodsId.equals(liveGoodsIdSortList.get(i).getGoodsId())) {
                if (isSale) {
                    liveGoodsIdSortList.get(i).setStatus(1);
                }else {
                    liveGoodsIdSortList.get(i).setStatus(0);
                }

            }
        }
        liveAudienceGoodBeanList.clear();
        liveAudienceGoodBeanList.addAll(filterSaleStatus(liveGoodsIdSortList));
        liveAudienceGoodAdapter.notifyDataSetChanged();
        List<LiveAudienceGoodBean.ListBean> liveAudienceGoodBeanList = new ArrayList<>();
        liveAudienceGoodBeanList = filterSaleStatus(ServiceliveAudienceGoodBeanList);
        if (liveAudienceGoodBeanList != null && liveAudienceGoodBeanList.size() > 0) {
            anchorSaleGoodDialog.setHeader("在售商品(" + filterSaleStatus(liveGoodsIdSortList).size() + ")",
                    (filterSaleStatus(ServiceliveAudienceGoodBeanList).size()) + "");
        } else {
            anchorSaleGoodDialog.setHeader("在售商品(" + 0 + ")", 0 + "");
        }
    }
    /**
     * Rebuilds the order from the message's goods ids: for each id in turn, every loaded item with
     * that id is taken; items with main status 1 go to the front and the others to the back.
     * Loaded items that are not named are left out, and a repeated id adds its item again. For
     * example, ids A, B and C, with A and C main, give C, A, B.
     */
    void updateSort(List<LiveGoodsIdSort> liveGoodsIdSorts){
        originliveAudienceGoodBeanList.clear();
        for (int i = 0; i < liveGoodsIdSorts.size(); i++) {
            for (int j = 0; j < ServiceliveAudienceGoodBeanList.size(); j++) {
                if (liveGoodsIdSorts.get(i).getGoodsId().equals(ServiceliveAudienceGoodBeanList.get(j).getGoodsId())) {
                    if (ServiceliveAudienceGoodBeanList.get(j).getMainStatus()==1){
                        originliveAudienceGoodBeanList.add(0, ServiceliveAudienceGoodBeanList.get(j));
                    } else {
                        originliveAudienceGoodBeanList.add(ServiceliveAudienceGoodBeanList.get(j));
                    }
                }
            }
        }

        liveAudienceGoodBeanList.clear();
        liveAudienceGoodBeanList.addAll(filterSaleStatus(originliveAudienceGoodBeanList));
        liveAudienceGoodAdapter.notifyDataSetChanged();
        // Later status and explain edits then work on the sorted list, so refills keep the new
        // order.
        liveGoodsIdSortList = originliveAudienceGoodBeanList;
        List<LiveAudienceGoodBean.ListBean> liveAudienceGoodBeanList = new ArrayList<>();
        liveAudienceGoodBeanList = filterSaleStatus(ServiceliveAudienceGoodBeanList);
        if (liveAudienceGoodBeanList != null && liveAudienceGoodBeanList.size() > 0) {
            // Unlike the other updates, both header values here count the loaded list, not the
            // sorted one.
            anchorSaleGoodDialog.setHeader("在售商品(" + filterSaleStatus(ServiceliveAudienceGoodBeanList).size() + ")",
                    (filterSaleStatus(ServiceliveAudienceGoodBeanList).size()) + "");
        } else {
            anchorSaleGoodDialog.setHeader("在售商品(" + 0 + ")", 0 + "");
        }

    }
    /**
     * Each message's content is turned into a string; the sort message carries the goods-id order,
     * and the others carry a single goods id. Message types not listed here are ignored.
     */
    public void update(LiveInfoMsgModel liveInfoMsgModel) {
                if (liveInfoMsgModel.getType() == ImMessageTypeUtil.SEND_CHANGE_GOODS_SORT_MSG) {
                    String content = String.valueOf(liveInfoMsgModel.getContent());
                    List<LiveGoodsIdSort> liveGoodsIdSorts = LiveMessageUtil.changeGoodsIdSort(content);
                    updateSort(liveGoodsIdSorts);
                } else if (liveInfoMsgModel.getType() == ImMessageTypeUtil.GOODS_UP_MSG) {
                    String content = String.valueOf(liveInfoMsgModel.getContent());
                    updateSaleStatus(content, true);
                } else if (liveInfoMsgModel.getType() == ImMessageTypeUtil.GOODS_DOWN_MSG) {
                    String content = String.valueOf(liveInfoMsgModel.getContent());
                    updateSaleStatus(content, false);
                } else if (liveInfoMsgModel.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINING_MSG) {
                    String content = String.valueOf(liveInfoMsgModel.getContent());
                    updateExplain(content,true);
                } else if (liveInfoMsgModel.getType() == ImMessageTypeUtil.CANCLE_GOODS_EXPLAINED_MSG) {
                    String content = String.valueOf(liveInfoMsgModel.getContent());
                    updateExplain(content,false);
                }

    }

}
