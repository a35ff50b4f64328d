/*
 * Shows the flash-sale list in a pull-to-refresh ListView backed by secKillGoodsList. loadData
 * sends the current page number and hands the reply to SecKillListCallback with a listType tag,
 * which is "None" for the first load. SecKillRefreshListener and SecKillItemClickListener handle
 * the pulls and taps. FinishRefreshTask closes the pull-up spinner after a short delay when there
 * is no further page.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.PullToRefreshBase;
import qiso.czc.adapter.SecKillAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.SecKillGoods;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;

/**
 * 秒杀列表：下拉刷新、上拉加载（每页 20 件），进行中或未开始的商品可以打开
 */
public class SecKillActivity extends ActivityBase {
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    List<SecKillGoods> secKillGoodsList = new ArrayList<>();
    SecKillAdapter secKillAdapter;
    PullToRefreshListView refreshListView;
    ListView goodsListView;
    /**
     * Pages are numbered from 1; the request sends whatever page holds when loadData runs.
     */
    int page = 1;
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill);
        setTitle("秒杀");
        refreshListView = (PullToRefreshListView) findViewById(R.id.sec_kill_list);
        goodsListView = refreshListView.getRefreshableView();
        // The first row is a header, so list positions sit one past secKillGoodsList.
        TextView header = new TextView(context);
        header.setText("限时秒杀");
        header.setPadding(24, 16, 24, 16);
        // Passing false keeps the header row from being selectable.
        goodsListView.addHeaderView(header, null, false);
        goodsListView.setOnItemClickListener(new SecKillItemClickListener(this));
        // BOTH enables pull-down and pull-up on the same list.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.setOnRefreshListener(new SecKillRefreshListener(this));
        loadData("None");
    }

    public void loadData(String listType) {
        Map<String, String> params = new HashMap<>();
        params.put("pageCount", "" + page);
        c.b.a.e.g builder = c.b.a.a_2.c(AppConfig.apiBaseUrl + "seckill/getSecondsList");
        builder.a(params);
        ((c.b.a.e.j) builder).a(new SecKillListCallback(this, context, SecKillGoods.class, listType));
    }

    public void showEmptyView() {
        findViewById(R.id.sec_kill_empty).setVisibility(View.VISIBLE);
    }

    /**
     * 没有下一页时：稍等一下再收起上拉，并提示
     */
    class FinishRefreshTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // The pause lets the pull-up gesture settle before onRefreshComplete; an
                // interruption just ends the wait early.
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            refreshListView.onRefreshComplete();
            ToastHelper.showToast(context, "没有更多数据！");
        }
    }
}
