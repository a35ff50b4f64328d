/*
 * Builds the message screen from fixed rows. Each index of AppConfig's icon and title arrays
 * becomes one row of a pull-to-refresh list backed by MessageAdapter. Clicks on the settings view,
 * pull-to-refresh and last-item events go to listener objects that hold this activity. RefreshTask
 * is the inner task that waits about a second off the main thread and then collapses the refresh
 * header.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.MessageAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.utils.common.AppConfig;

/**
 * 消息（页面版）：系统通知、活动咨询、交易提醒三行，下拉刷新，右上角进入消息提醒设置。
 */
public class MessageActivity extends ActivityBase {
    private PullToRefreshListView refreshListView;
    /**
     * Each row is a map with an "image" and a "title" entry. The list is filled once in onCreate
     * and handed to MessageAdapter.
     */
    private List<Map<String, Object>> messageItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_message);
        refreshListView = (PullToRefreshListView) findViewById(R.id.message_pull_refresh_list);
        // Lets the list keep scrolling while the refresh header is shown.
        refreshListView.setScrollingWhileRefreshingEnabled(true);
        findViewById(R.id.message_setting).setOnClickListener(new MessageSettingsClickListener(this));
        ListView listView = refreshListView.getRefreshableView();
        // Removes the fading edge and the overscroll effect from the inner ListView.
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The row count follows messageIcons. messageTitles must be at least as long, or the loop
        // throws.
        for (int i = 0; i < AppConfig.messageIcons.length; i++) {
            Map<String, Object> item = new HashMap<>();
            item.put("image", AppConfig.messageIcons[i]);
            item.put("title", AppConfig.messageTitles[i]);
            messageItems.add(item);
        }
        listView.setAdapter(new MessageAdapter(this, R.layout.listview_item_message, messageItems));
        refreshListView.setOnRefreshListener(new MessagePullRefreshListener(this));
        refreshListView.setOnLastItemVisibleListener(new MessageLoadMoreListener(this));
    }

    /**
     * 下拉刷新：等一秒后收起刷新头
     */
    class RefreshTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // Sleeps about one second on the background thread so the header stays visible
                // before it is collapsed.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // 提前结束等待
            }
            // onPostExecute does not read the result, so null is returned.
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // onPostExecute runs on the main thread, where the refresh view may be updated.
            refreshListView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
