/*
 * Bottom-sheet dialog for choosing and ordering the goods of a live room. A LiveGoodsPresenter
 * loads pages into a pull-to-refresh list and reports status changes back through
 * LiveGoodsCallback. Each reorder callback rearranges the adapter's list in place, redraws it, and
 * then saveSortOrder sends the new 1-based order to the presenter. The refreshing flag records
 * that a refresh has run while the dialog is open, which gates refreshIfNeeded.
 */
package qiso.czc.customview.cn.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.SelectGoodAdapter;
import qiso.czc.customview.cn.nicedialog.BaseNiceDialog;
import qiso.czc.customview.cn.nicedialog.NiceViewHolder;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshRecyclerView;
import qiso.czc.live.LiveGoodsCallback;
import qiso.czc.live.LiveGoodsPresenter;
import qiso.czc.model.cn.live.LiveGoodManagerDialogBean;
import qiso.czc.model.cn.live.LiveRoomInfo;
import qiso.czc.utils.common.ScreenMetrics;

/**
 * 选品弹窗
 */

public class LiveGoodsManagerDialog extends BaseNiceDialog implements LiveGoodsCallback, PullToRefreshRecyclerView.RefreshAndLoadMoreListener {

    private LiveGoodsPresenter presenter;
    private PullToRefreshRecyclerView refreshRecyclerView;
    private SelectGoodAdapter goodsAdapter;

    private TextView goodNumberText;

    /**
     * Set by onRefresh and cleared on dismiss.
     */
    private boolean refreshing = false;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_good_manager;
    }

    /**
     * Only the room's id, group id and user id are kept, as strings in the arguments, so onCreate
     * can rebuild a LiveRoomInfo from them.
     */
    public static LiveGoodsManagerDialog newInstance(LiveRoomInfo liveInfo) {
        Bundle args = new Bundle();
        args.putString("liveInfoId", liveInfo.getId());
        args.putString("groupId", liveInfo.getGroupId());
        args.putString("userId", liveInfo.getUserId());
        LiveGoodsManagerDialog fragment = new LiveGoodsManagerDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, neither the dialog size nor the presenter is set up.
        if (args == null) {
            return;
        }

        setShowBottom(true)
                .setDimAmount(.3f)
                .setWidth(ScreenMetrics.getScreenWidth(getContext()))
                .setHeight(ScreenMetrics.getScreenHeight(getContext()) * 3 / 4);
        String liveInfoId = args.getString("liveInfoId");
        String groupId = args.getString("groupId");
        String userId = args.getString("userId");
        LiveRoomInfo liveInfo = new LiveRoomInfo();
        liveInfo.setId(liveInfoId);
        liveInfo.setGroupId(groupId);
        liveInfo.setUserId(userId);
        presenter = new LiveGoodsPresenter(getContext(), liveInfo, this);

    }

    @Override
    public void convertView(NiceViewHolder holder, BaseNiceDialog dialog) {
        goodNumberText = (TextView) holder.getView(R.id.goodNumberText);
        refreshRecyclerView = (PullToRefreshRecyclerView) holder.getView(R.id.goodManagerRecyclerView);
        // The adapter starts empty; data arrives through onGoodsListLoaded.
        ArrayList<LiveGoodManagerDialogBean> list = new ArrayList<>();

        goodsAdapter = new SelectGoodAdapter(getContext(), list, presenter);
        refreshRecyclerView.setAdapter(goodsAdapter, new LinearLayoutManager(getContext()));
        refreshRecyclerView.setOnRefreshAndLoadMoreListener(this);
        refreshRecyclerView.setRefreshing(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        refreshing = false;
    }

    @Override
    public void onLoadMoreRequested() {
        presenter.nextPage();
    }

    @Override
    public void onRefresh() {
        // presenter.reset starts reloading from page 1.
        presenter.reset();
        refreshing = true;
    }

    @Override
    public void showError(String info) {
        refreshRecyclerView.stopRefreshing();
        refreshRecyclerView.setLoadMoreEnabled(false);
    }

    @Override
    public void onGoodsListLoaded(List<LiveGoodManagerDialogBean> goodDialogList, int loadPage) {
        // Page 1 replaces the list. Load-more is enabled only when more than 10 items came back,
        // so 12 enables it and 10 does not. Later pages append, and load-more stays on while a
        // page is non-empty.
        if (loadPage == 1) {
            //下拉刷新
            if (goodDialogList.size() == 0) {
                refreshRecyclerView.setEmpty();
            } else {
                goodsAdapter.setEmptyView(null);
            }
            refreshRecyclerView.setData(goodDialogList, goodDialogList.size() > 10);
        } else {
            refreshRecyclerView.addData(goodDialogList, goodDialogList.size() > 0);
        }
        // The count covers every loaded item, not just the last page.
        goodNumberText.setText("" + goodsAdapter.getData().size());

    }

    /**
     * 保存排序
     */
    private void saveSortOrder() {
        // Sort values are the list positions plus one, so three items get 1, 2 and 3. The whole
        // list is sent, not only the moved item.
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            LiveGoodManagerDialogBean item = goodsAdapter.getItem(i);
            item.setSort(i + 1);
        }
        presenter.updateSort(goodsAdapter.getData());
    }

    @Override
    public void onStatusUpdated(int position, int status) {
        LiveGoodManagerDialogBean item = goodsAdapter.getItem(position);
        item.setStatus(status);
        goodsAdapter.notifyItemChanged(position);
    }

    @Override
    public void onExplainStatusUpdated(int position, int status) {
        // Status 1 must be held by at most one item. Any other item at 1 is reset to 2, and the
        // full list is redrawn.
        if (status == 1) {
            //讲解中的有且只有一个
            for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                LiveGoodManagerDialogBean item = goodsAdapter.getItem(i);
                if (i == position) {
                    item.setExplainStatus(status);
                } else {
                    if (item.getExplainStatus() == 1) item.setExplainStatus(2);
                }
            }
            refreshRecyclerView.notifyDataChanged();
        } else {
            LiveGoodManagerDialogBean item = goodsAdapter.getItem(position);
            item.setExplainStatus(status);
            goodsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDistributeStatusUpdated(int position, int status) {
        // Only status 3 is applied; any other status leaves the item unchanged.
        if (status == 3) {
            LiveGoodManagerDialogBean item = goodsAdapter.getItem(position);
            item.setTicketStatus(status);
            goodsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAdSent(String carouseId) {

    }

    @Override
    public void onSwipeStarted(int position) {
        // Moves the item up one place by swapping it with its predecessor. At position 0 it cannot
        // move, but the order is still saved.
        if (position != 0) {
            Collections.swap(goodsAdapter.getData(), position, position - 1);
        }
        refreshRecyclerView.notifyDataChanged();
        saveSortOrder();
    }

    @Override
    public void onSwipeEnded(int position) {
        // Moves the item at position to the end of the list, e.g. [A,B,C] with position 0 becomes
        // [B,C,A].
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            LiveGoodManagerDialogBean item = goodsAdapter.getItem(i);
            if (i == position) {
                goodsAdapter.getData().remove(i);
                goodsAdapter.getData().add(item);
            }
        }
        refreshRecyclerView.notifyDataChanged();
        saveSortOrder();
    }

    @Override
    public void onRefreshed(int position) {
        // Moves the item at position to the front, e.g. [A,B,C] with position 2 becomes [C,A,B].
        for (int i = 0; i < goodsAdapter.getData().size(); i++) {
            LiveGoodManagerDialogBean item = goodsAdapter.getItem(i);
            if (i == position) {
                goodsAdapter.getData().remove(i);
                goodsAdapter.getData().add(0, item);
            }
        }
        refreshRecyclerView.notifyDataChanged();
        saveSortOrder();
    }

    @Override
    public void onStatusFailed(int position) {
        // Moves the item down one place by swapping it with its successor, unless it is already
        // last.
        if (position != goodsAdapter.getData().size() - 1) {
            Collections.swap(goodsAdapter.getData(), position, position + 1);
        }
        refreshRecyclerView.notifyDataChanged();
        saveSortOrder();
    }

    /**
     * 外部更新
     */
    public void refreshIfNeeded() {
        // Reloads only if a refresh has run since the dialog was last dismissed.
        if (refreshing) onRefresh();
    }
}
