/*
 * Shows a pull-to-refresh list of campaigns. onCreate inflates the layout and configures the inner
 * ListView of the PullToRefreshListView. It then shows the loading dialog, requests the first page
 * and installs EventPageRefreshListener. loadActivities sends flag "all" and the current pageIndex
 * to the activityToday list endpoint, and passes the reply, with the hiddenMode string, to an
 * EventListCallback. RefreshTask only ends the pull-refresh animation after a one-second wait.
 */
package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.CampaignAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.model.cn.Campaign_Act;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;

public class Home_EventPageActivity extends ActivityBase implements View.OnClickListener {

    ListView listView;
    CampaignAdapter adapter;
    Context context=this;
    List<Campaign_Act> campaigns = new ArrayList<>();
    LoadingDialogHelper cacheHelper = new LoadingDialogHelper();
    PullToRefreshListView pullListView ;
    /**
     * Page numbers start at 1 and are sent to the server under the key pageCount.
     */
    int pageIndex=1;
    @Override
    @TargetApi(9)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_page);
        pullListView=(PullToRefreshListView)findViewById(R.id.event_page_listView);
        pullListView.setScrollingWhileRefreshingEnabled(true);
        pullListView.setEnabled(true);
        listView = pullListView.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        registerForContextMenu(listView);
        // The loading dialog is shown before the first request is issued, so it is already on
        // screen while that request runs.
        cacheHelper.show(context);
        loadActivities("None");
        // The refresh listener is set after the first load has been started, so a pull cannot
        // start a second request before that first one.
        pullListView.setOnRefreshListener(new EventPageRefreshListener(this));
    }

    final void loadActivities( final String hiddenMode) {
        String url = AppConfig.apiBaseUrl+"activityToday/getActivityTodayList";
        Map<String, String> map = new HashMap<>();
        map.put("flag","all");
        // The map holds only strings, so the page number is turned into text by concatenation:
        // pageIndex 1 becomes "1".
        map.put("pageCount",""+pageIndex);
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(map);
        ((c.b.a.e.j) request).a(new EventListCallback(this, activity, Campaign_Act.class, hiddenMode));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.event_page_back:
                finish();
                break;
        }
    }

    class RefreshTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // The InterruptedException is swallowed, so an interrupt only shortens the wait,
                // and onPostExecute still ends the refresh.
                Thread.sleep(1000);
            } catch (InterruptedException e) {}
            return null;
        }
        @Override
        protected void onPostExecute(String[] result) {
            pullListView.onRefreshComplete(); // 完成了该异步任务，结束下拉刷新
            super.onPostExecute(result);
        }
    }

}
