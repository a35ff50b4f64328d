/*
 * Shows an exhibition detail page: a header list and a price grid inside a pull-to-refresh scroll
 * view, both fed from in-memory lists of maps. onCreate creates and fills the lists, binds
 * ExhibitionDetailAdapter and GridImageAdapter to those same list objects, and attaches
 * ExhibitionRefreshListener. RefreshTask reads refreshMode after its background wait: "up" appends
 * four more grid items, while "down" clears both lists and refills them.
 */
package qiso.czc.activity.czc_version10;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.adapter.ExhibitionDetailAdapter;
import qiso.czc.adapter.GridImageAdapter;
import qiso.czc.customview.widget.Custom_gridView;
import qiso.czc.customview.widget.Home_todaylistview;
import qiso.czc.customview.widget.PullToRefreshScrollView;

public class Finder_Exhibition_DetailsActivity extends ActivityBase implements View.OnClickListener {

    /**
     * Backing list of the grid adapter; it is assigned only in onCreate and is otherwise changed
     * in place, because the adapter holds this object.
     */
    private List<Map<String, Object>> items;
    private GridImageAdapter gridAdapter;
    private ExhibitionDetailAdapter listAdapter;
    private List<Map<String, Object>> headerItems;

    /**
     * Starts empty; RefreshTask changes data only for "up" or "down", and any other value just
     * redraws the grid and ends the refresh.
     */
    String refreshMode = "";
    private PullToRefreshScrollView refreshView;

    class RefreshTask extends AsyncTask<Void, Void, String[]> {

        /**
         * Sleeps four seconds off the UI thread and returns null; an interrupt cuts the wait
         * short.
         */
        @Override
        protected String[] doInBackground(Void... params) {


            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {

            // Runs on the UI thread, so the lists the adapters read change here. The grid is
            // always refreshed, the header list only after a "down" refresh.
            if (refreshMode.equals("up")) {

                loadGridItems();
            } else {
                if (refreshMode.equals("down")) {

                    items.clear();
                    headerItems.clear();
                    loadGridItems();
                    loadHeaderItems();
                }
            }
            gridAdapter.notifyDataSetChanged();

            if (refreshMode.equals("down")) {

                listAdapter.notifyDataSetChanged();
            }
            // Call onRefreshComplete when the list has been refreshed.
            refreshView.onRefreshComplete();

            super.onPostExecute(result);
        }
    }

    public List<Map<String, Object>> loadGridItems() {
        // Appends four items (picture and price) per call and returns the same list, which the grid adapter
        // shares.
        int[] images = {R.mipmap.exhibition3, R.mipmap.exhibition, R.mipmap.exhibition2};
        for (int i = 0; i < 4; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            // Image index and price come from the list size before each add. Starting empty, the
            // items get exhibition3, exhibition, exhibition2 and exhibition3 with texts 10.00,
            // 20.00, 30.00 and 40.00, and the next call continues at 50.00.
            item.put("image", images[(items.size()) % images.length]);
            item.put("text", (items.size() + 1) * 10 + ".00");

            items.add(item);

        }
        return items;

    }

    public List<Map<String, Object>> loadHeaderItems() {

        for (int i = 0; i < 3; i++) {
        }
        return headerItems;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.finder_exhibition_details_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finder_exhibition_details);
        refreshView = (PullToRefreshScrollView) findViewById(R.id.scrollView);
        refreshView.setScrollingWhileRefreshingEnabled(true);
        refreshView.setEnabled(true);
        ScrollView scrollView = refreshView.getRefreshableView();

        ListView listView = (Home_todaylistview) findViewById(R.id.finder_exhibition_details_listView);
        GridView gridView = (Custom_gridView) findViewById(R.id.finder_exhibition_details_gridView);
        // Both lists exist before their adapters are built, so the adapters hold the same objects
        // that RefreshTask later clears and refills.
        headerItems = new ArrayList<>();
        loadHeaderItems();
        items = new ArrayList<>();
        loadGridItems();
        listAdapter = new ExhibitionDetailAdapter(this, headerItems);
        listView.setAdapter(listAdapter);

        gridAdapter = new GridImageAdapter(this, R.layout.gridview_item_finder_saletheme, items);
        gridView.setAdapter(gridAdapter);


        // Set a listener to be invoked when the list should be refreshed.
        refreshView.setOnRefreshListener(new ExhibitionRefreshListener(this));

        scrollView.smoothScrollTo(0, 0);
    }
}
