/*
 * Shows a paged list of group-buy items for one tab type and an optional category. Refresh and
 * load-more both go through requestList, which posts the tab type, page, a fixed limit of 20 and
 * the category to groupbuy/groupBuyList and passes the reply to WholesaleResponseCallback. A buy
 * tap stores the tapped item, toggles a calendar reminder for its title and start time, and then
 * posts a refresh 300 ms later. An item tap opens the product screen for that group buy.
 */
package qiso.czc.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import qiso.czc.activity.czc_version10.ProductActivity;
import qiso.czc.activity.czc_version10.base.SimplePullToRefreshFragment;
import qiso.czc.adapter.WholesaleAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.BaseRecyclerAdapter;
import api.ApiRequests;
import qiso.czc.model.cn.WholesaleBean;
import qiso.czc.utils.common.CalendarReminder;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 团购列表
 * 支持设置和取消提醒
 */
public class WholesaleFragment extends SimplePullToRefreshFragment<WholesaleBean.WholesaleListBean> implements WholesaleAdapter.OnWholesaleBuyListener, BaseRecyclerAdapter.OnItemClickListener {

    /**
     * Set from the fragment_type argument when createAdapter runs; requestList sends it as the
     * current parameter.
     */
    private int type;
    /**
     * Page number sent to the server; onRefresh resets it to 1 and load-more adds one.
     */
    int page = 1;

    private WholesaleBean.WholesaleListBean selectedBean;
    /**
     * Sent as categoryId on every request; setCategory replaces it.
     */
    private String categoryId = "";

    /**
     * Loading dialog shown when the category changes.
     */
    LoadingDialogHelper reminderHelper = new LoadingDialogHelper();

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    private void requestList() {
        DebugLog.logError("wholesale", categoryId+"------");
        final Map<String, String> params = new HashMap<>();
        params.put("current", type + "");
        params.put("page", page + "");
        params.put("limit", "20");
        params.put("categoryId", categoryId);
        ApiRequests.postRequest("groupbuy/groupBuyList", params, new WholesaleResponseCallback(this, WholesaleBean.class), null);
    }

    public void setCategory(String id) {
        this.categoryId = id;
        // The dialog appears before onRefresh, so the reload that follows starts at page 1 with
        // the new category.
        reminderHelper.show(activity);
        onRefresh();
    }

    @Override
    protected View getHeaderView() {
        return null;
    }

    @Override
    protected BaseRecyclerAdapter<WholesaleBean.WholesaleListBean> createAdapter() {
        type = getArguments().getInt("fragment_type");
        WholesaleAdapter adapter = new WholesaleAdapter(activity, dataList, type, this);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    public void toggleReminder() {
        if (selectedBean == null) return;
        // When canAddReminder returns true a reminder is added; otherwise the reminder with the
        // same title and start time is cancelled.
        if (CalendarReminder.canAddReminder(activity, selectedBean.getProductTitle(), selectedBean.getStartTime())) {
            CalendarReminder.addReminder(activity, selectedBean.getProductTitle(), selectedBean.getStartTime());
        } else {
            CalendarReminder.cancelReminder(activity, selectedBean.getProductTitle(), selectedBean.getStartTime());
        }
        // WholesaleRefreshRunnable runs 300 ms later on the looper of the thread that built this
        // Handler.
        new Handler().postDelayed(new WholesaleRefreshRunnable(this), 300);
    }

    @Override
    public void onLoadMoreRequested() {
        // page advances before the request is sent; a failed request takes it back.
        page++;
        requestList();
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestList();
    }

    public static WholesaleFragment newInstance(int type) {
        WholesaleFragment tabFragment = new WholesaleFragment();
        Bundle args = new Bundle();
        // The type travels through the arguments bundle so that createAdapter can read it back
        // with getInt.
        args.putInt("fragment_type", type);
        tabFragment.setArguments(args);
        return tabFragment;
    }

    @Override
    public void onBuyClick(WholesaleBean.WholesaleListBean bean) {
        this.selectedBean = bean;//保存点击的Bean
        toggleReminder();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes dataList directly; getProductId becomes Good_Id and getGroupBuyId
        // becomes groupBuyId.
        WholesaleBean.WholesaleListBean bean = dataList.get(position);
        Intent intent = new Intent(activity, ProductActivity.class);
        intent.putExtra("Good_Id", bean.getProductId());
        intent.putExtra("groupBuyId", bean.getGroupBuyId());
        activity.startActivity(intent);
    }
}
