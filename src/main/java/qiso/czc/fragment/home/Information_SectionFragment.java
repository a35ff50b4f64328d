/*
 * Shows one category's information list as a single-column pull-to-refresh grid. onCreateView
 * reads the category from the arguments, shows a loading dialog and calls loadInfos with type
 * None. The request carries pageNumber and the category id, and InformationListCallback is given
 * the load type and inflater for its reply. refreshList builds the adapter for None or only
 * notifies it for Up, and showEmptyView replaces the list with a notice. The scroll listener and
 * ScrollToTopTask manage the back-to-top button and the jump to the first item.
 */
package qiso.czc.fragment.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.InformationAdapter;
import qiso.czc.customview.widget.PullToRefreshGridView;
import qiso.czc.model.cn.Information_List;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.ScreenMetrics;

@SuppressLint("ValidFragment")
public class Information_SectionFragment extends Fragment {

    /**
     * Index into categoryIds that picks the id sent with each request; it must be within the
     * list's bounds, or loadInfos throws.
     */
    private int categoryIndex;
    PullToRefreshGridView refreshView;
    GridView gridView;
    private InformationAdapter adapter;

    /**
     * Backing list handed to the adapter in refreshList; onCreateView replaces it with a new empty
     * list before the first load.
     */
    ArrayList<Information_List> goodsList;

    /**
     * True only while the user drags or flings; onScroll ignores every callback while it is false.
     */
    private boolean isScrolling = false;
    /**
     * First visible index recorded at the last button change, used to tell the scroll direction.
     */
    int lastFirstVisible = 0;
    SharedPreferences prefs;
    /**
     * Sent as the pageNumber request parameter; onCreateView resets it to 1.
     */
    int pageNumber = 1;
    LoadingDialogHelper helper = new LoadingDialogHelper();
    private View rootView;
    private RelativeLayout layout;
    private ImageButton topButton;
    private List<String> categoryIds;

    /**
     * Target for message 10001, which ScrollToTopTask sends from its background thread.
     */
    private Handler handler = new InformationScrollHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // When arguments are present they override the constructor values, so an instance rebuilt
        // through the empty constructor still gets its category.
        if (args != null) {
            categoryIndex = args.getInt("categoryIndex");
            categoryIds = args.getStringArrayList("categoryIds");
        }
        rootView = inflater.inflate(R.layout.fragment_information, container, false);

        prefs = getActivity().getSharedPreferences("shareData", Context.MODE_PRIVATE);
        layout = (RelativeLayout) rootView.findViewById(R.id.fragment_layout);
        refreshView = (PullToRefreshGridView) rootView.findViewById(R.id.information_gather_listview);

        refreshView.setScrollingWhileRefreshingEnabled(true);
        refreshView.setEnabled(true);
        topButton = (ImageButton) rootView.findViewById(R.id.information_list_goods_makeTopBtn);

        gridView = refreshView.getRefreshableView();
        gridView.setVerticalFadingEdgeEnabled(false);
        gridView.setOverScrollMode(GridView.OVER_SCROLL_NEVER);
        gridView.setOnScrollListener(new ListScrollListener());
        topButton.setOnClickListener(new SectionTabClickListener(this));
        helper.show(getActivity());
        // A fresh list and page 1 mean every view creation starts with a first load of type None,
        // which refreshList answers by building a new adapter.
        goodsList = new ArrayList<>();
        pageNumber = 1;
        loadInfos(inflater, "None");

        // The refresh listener gets the same inflater, so later loads can inflate the empty view
        // as well.
        refreshView.setOnRefreshListener(new InformationRefreshListener(this, inflater));
        return rootView;
    }

    /**
     * Used when the framework re-creates the fragment; the category values then come only from the
     * arguments read in onCreateView.
     */
    public Information_SectionFragment() {
        // Required empty public constructor

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so the analytics start and end events pair up.
        MobclickAgent.onPageEnd("Information_Lis_Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Information_Lis_Fragment");
    }

    /**
     * None sets one column, builds a new adapter over goodsList and attaches it; Up only notifies
     * the existing adapter, so it needs an earlier None call or adapter is null. Both end the
     * pull-to-refresh animation, and any other type does nothing.
     */
    public void refreshList(String loadType) {
        switch (loadType) {
            case "None":
                gridView.setNumColumns(1);
                adapter = new InformationAdapter(getActivity(),
                        R.layout.listview_item_information, goodsList);

                gridView.setAdapter(adapter);
                refreshView.onRefreshComplete();

                break;
            case "Up":
                adapter.notifyDataSetChanged();
                refreshView.onRefreshComplete();
                break;
        }
    }

    /**
     * Sends 10001 to handler from the background thread, waits 500 ms, then selects item 0 on the
     * UI thread in onPostExecute. An interrupt only cuts the wait short.
     */
    private class ScrollToTopTask extends AsyncTask<Void, Void, String[]> {

        @Override
        protected String[] doInBackground(Void... params) {
            handler.sendEmptyMessage(10001);

            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(String[] result) {
            gridView.setSelection(0);
            super.onPostExecute(result);
        }

    }

    /**
     * On API 8 and later the position argument is ignored and the list always goes to item 0
     * through the task; only older versions select the given position directly.
     */
    final void scrollToPosition(int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            new ScrollToTopTask().execute();
        } else {
            gridView.setSelection(position);
        }
    }

    /**
     * Passes the values to the constructor and also into the arguments, with the ids copied into a
     * new ArrayList so they can be restored when the fragment is re-created; null ids are stored
     * as null.
     */
    public static Information_SectionFragment newInstance(int categoryIndex, List<String> categoryIds) {

        Information_SectionFragment fragment = new Information_SectionFragment(categoryIndex, categoryIds);
        Bundle args = new Bundle();
        args.putInt("categoryIndex", categoryIndex);
        args.putStringArrayList("categoryIds", categoryIds == null ? null : new ArrayList<String>(categoryIds));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Example: pageNumber 2 with categoryIndex 0 sends pageNumber "2" and the first id in
     * categoryIds. A null categoryIds throws here.
     */
    public void loadInfos(LayoutInflater inflater, String loadType) {
        String url = AppConfig.apiBaseUrl + "found/showInfos";
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNumber", pageNumber + "");
        params.put("categoryId", categoryIds.get(categoryIndex));
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new InformationListCallback(this, Information_List.class, loadType, inflater));
    }

    public Information_SectionFragment(int categoryIndex, List<String> ids) {
        this.categoryIndex = categoryIndex;
        this.categoryIds = ids;
    }

    /**
     * Hides the pull-to-refresh list and places the inflated none_layout so it fills the root
     * RelativeLayout, centered.
     */
    public void showEmptyView(LayoutInflater inflater) {
        refreshView.setVisibility(View.GONE);
        View lay = inflater.inflate(R.layout.none_thing, null);
        LinearLayout nun = (LinearLayout) lay.findViewById(R.id.none_layout);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // -1 is the value of RelativeLayout.TRUE, which turns the centering rule on.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        layout.addView(nun, params);

        // This lookup goes through rootView, so it has to come after addView has attached the
        // inflated view under layout.
        TextView text = (TextView) rootView.findViewById(R.id.none_text);
        text.setText("暂无相关资讯内容!");
    }

    public class ListScrollListener implements OnScrollListener {

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            {
                // Only during a user scroll, and only when the grid's bottom edge is at least the
                // screen width, the first visible index is compared with the stored one. Example:
                // stored 3 and now 5 shows the button and stores 5; now 2 hides it and stores 2;
                // an equal index returns without storing.
                if (isScrolling) {
                    int viewBottom = ScreenMetrics.getViewBottom(gridView);
                    int screentWidth = ScreenMetrics.getScreenWidth(getActivity());
                    if (viewBottom >= screentWidth) {
                        if (firstVisibleItem > lastFirstVisible) {
                            //当第一个可见项的索引大于原先索引,认为是向上滚动
                            topButton.setVisibility(View.VISIBLE);
                        } else {
                            if (firstVisibleItem < lastFirstVisible) {
                                topButton.setVisibility(View.GONE);
                            } else {
                                return;
                            }
                        }
                        lastFirstVisible = firstVisibleItem;
                    }

                }
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            switch (scrollState) {

                // When scrolling stops, reaching the last item shows the button and being at the
                // top hides it. The top check runs second, so a list that fits entirely on screen
                // ends with the button hidden.
                case OnScrollListener.SCROLL_STATE_IDLE:
                    isScrolling = false;
                    if (gridView.getLastVisiblePosition() == gridView.getCount() - 1) {
                        topButton.setVisibility(View.VISIBLE);
                    }
                    if (gridView.getFirstVisiblePosition() == 0) {
                        topButton.setVisibility(View.GONE);
                    }
                    break;
                case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    isScrolling = true;
                    break;
                case OnScrollListener.SCROLL_STATE_FLING:
                    isScrolling = true;
                    break;
            }

        }

    }

}
