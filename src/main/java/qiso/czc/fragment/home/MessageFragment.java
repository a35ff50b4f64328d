/*
 * Shows a fixed message menu inside a pull-to-refresh list. setupListView finds the views, builds
 * one map per entry from AppConfig's parallel icon and title arrays, and binds a MessageAdapter to
 * that same list. Refresh and last-item events go to separate listener classes. RefreshTask waits
 * one second off the UI thread and then ends the refresh indicator.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.MessageAdapter;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.utils.common.AppConfig;

@SuppressLint("ValidFragment")
public class MessageFragment extends Fragment {
    private PullToRefreshListView refreshListView;
    ListView listView;
    private View rootView;
    /**
     * This list is shared with the adapter, so entries added to it are the ones the list shows.
     */
    private List<Map<String, Object>> messageItems;

    public MessageFragment() {
    }

    @TargetApi(9)
    private void setupListView() {
        // rootView must already be inflated, which onCreateView does before calling this method.
        this.refreshListView = (PullToRefreshListView) rootView.findViewById(R.id.message_pull_refresh_list);
        this.refreshListView.setScrollingWhileRefreshingEnabled(true);
        this.refreshListView.setEnabled(true);
        ImageView message_setting_view = (ImageView) rootView.findViewById(R.id.message_setting);
        message_setting_view.setOnClickListener(new MessageSettingClickListener(this));

        this.listView = refreshListView.getRefreshableView();
        this.listView.setVerticalFadingEdgeEnabled(false);
        // The value 2 is View.OVER_SCROLL_NEVER, which removes the over-scroll effect from the
        // inner list.
        this.listView.setOverScrollMode(2);

        this.registerForContextMenu(this.listView);
        // The list must exist before loadMessageItems runs, because that method appends to it.
        this.messageItems = new ArrayList();
        this.loadMessageItems();
        MessageAdapter messageAdapter = new MessageAdapter(this.getActivity(), R.layout.listview_item_message, this.messageItems);
        this.listView.setAdapter(messageAdapter);
        this.refreshListView.setOnRefreshListener(new MessageRefreshListener(this));
        this.refreshListView.setOnLastItemVisibleListener(new MessageLoadMoreListener(this));

    }

    /**
     * Pairs each icon with the title at the same index, so messageTitles must be at least as long
     * as messageIcons. Each call appends again, so a second call duplicates every entry.
     */
    public List<Map<String, Object>> loadMessageItems() {
        for(int i = 0; i < AppConfig.messageIcons.length; ++i) {
            Map item = new HashMap();
            item.put("image", AppConfig.messageIcons[i]);
            item.put("title", AppConfig.messageTitles[i]);
            this.messageItems.add(item);
        }

        return this.messageItems;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.rootView = inflater.inflate(R.layout.fragment_message, container, false);
        this.setupListView();
        return this.rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MessageFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MessageFragment");
    }

    class RefreshTask extends AsyncTask<Void, Void, String[]> {
        @Override
        protected String[] doInBackground(Void... params) {
            try {
                // The one-second sleep stands in for work; the task always returns null.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                // An interruption is ignored, and the refresh is still completed.
                ;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // onPostExecute runs on the UI thread, which lets it stop the pull-to-refresh
            // indicator.
            MessageFragment.this.refreshListView.onRefreshComplete();
            super.onPostExecute(result);
        }
    }
}
