/*
 * Base for paged list screens. onCreateView inflates a pull-to-refresh list, installs the
 * subclass's adapter and an empty-state view, hooks up refresh listeners and puts the list into
 * its refreshing state. Subclasses implement createAdapter and requestData; requestData reads
 * page, which refresh resets to 1 and loadNextPage increments. Responses come back through
 * ListCallback, which parses the JSON array under return_context into T objects and fills items,
 * replacing it on page 1 and appending otherwise. It then notifies the adapter.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.PullToRefreshBase;
import api.callback.PlainStringCallback;
import qiso.czc.customview.widget.PullToRefreshListView;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 页面的基类
 *
 * @param <T> 页面单个内容的 实体
 */
public abstract class BaseListFragment<T> extends Fragment {
    private static final String TAG = BaseListFragment.class.getSimpleName();
    /**
     * 所有元素
     */
    protected List<T> items = new ArrayList<>();
    protected Context context;
    protected ListView listView;
    /**
     * Set by the binder in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, which is why onAfter checks it before use.
     */
    @Bind(R.id.listView)
    protected PullToRefreshListView pullToRefreshListView;
    /**
     * The adapter createAdapter returned, kept so ListCallback can notify it after items change.
     */
    protected BaseAdapter adapter;
    /**
     * 当前第几页
     */
    public int page = 1;
    /**
     * 空页面
     */
    View emptyLayout;
    /**
     * Shows the loading text until the first request ends; onAfter then sets 没有数据 whether the
     * request succeeded or failed.
     */
    TextView emptyText;

    ViewGroup rootView;

    /**
     * 回到顶部，重新加载第一页
     */
    final void refresh() {
        // Scrolls to the top before reloading; page must be reset before requestData, because
        // requestData reads it.
        Log.w(TAG, "运行到 onPullDownToRefresh 78");
        listView.setSelection(0);
        page = 1;
        requestData();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Incremented before the request, and ListCallback.onError steps it back on failure: a
        // failed load of page 3 leaves page at 2, so the next pull asks for 3 again.
        page++;
        DebugLog.logError("dsadssadsa", page);
        requestData();
        Log.w(TAG, "运行到 onPullDownToRefresh 91");
    }


    /**
     * Subclasses may override this; any mode other than BOTH gets BaseListPullDownListener instead
     * of BaseListRefreshListener in onCreateView.
     */
    protected PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_list, container, false);
        rootView = (ViewGroup) view;
        ButterKnife.bind(this, view);
        Log.e(TAG, "来到了 72");

        // Adapter, selection and scroll settings all act on this inner ListView, so the binding
        // above must already have run.
        listView = pullToRefreshListView.getRefreshableView();
        listView.setVerticalFadingEdgeEnabled(false);//去掉阴影层

        // createAdapter runs once per created view, so a recreated view gets a new adapter while
        // items stays the same list.
        listView.setAdapter(adapter=createAdapter());//创建适配器

        // setOverScrollMode exists from API level 9, hence the version check.
        if (Build.VERSION.SDK_INT >= 9) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);//禁止拉到尽头时，出现弹跳现象
        }

        pullToRefreshListView.setMode(getRefreshMode());//设置刷新模式
        // Must run before emptyText is used on the next line, because emptyText is assigned inside
        // initEmptyView.
        initEmptyView(rootView);//初始化无数据视图
        // Replaces the text initEmptyView just set, so the empty view reads as loading until the
        // first response ends.
        emptyText.setText("数据加载中...");

        Log.e(TAG, "来到了 77");
        //添加监听事件
        if (pullToRefreshListView.getMode() == PullToRefreshBase.Mode.BOTH) {//上拉+下拉
            pullToRefreshListView.setOnRefreshListener(new BaseListRefreshListener(this));
        } else {
            pullToRefreshListView.setOnRefreshListener(new BaseListPullDownListener(this));
        }

        pullToRefreshListView.setRefreshing();
        return view;
    }

    /**
     * 设置空页面
     */
    public void initEmptyView(ViewGroup contentViewGroup) {
        // The layout is inflated without a parent, and only its none_layout child is added to the
        // root at full size; it is then registered as the list's empty view.
        LinearLayout emptyLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.none_thing, null).findViewById(R.id.none_layout);

        DebugLog.logError("qiso", "加载无布局");
        contentViewGroup.addView(emptyLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView emptyText = (TextView) contentViewGroup.findViewById(R.id.none_text);
        emptyText.setText("没有数据~~");
        this.emptyText = emptyText;
        this.emptyLayout = emptyLayout;
        pullToRefreshListView.setEmptyView(this.emptyLayout);
    }

    abstract BaseAdapter createAdapter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * 这个是请求的方法
     */
    public abstract void requestData();

    /**
     * 把返回的列表数据解析成实体，并刷新列表
     */
    public class ListCallback extends PlainStringCallback {
        Class<T> type;

        public ListCallback(Class<T> aClass) {
            super();
            this.type = aClass;

        }

        @Override
        public void onBefore(c.b.a.e.g builder) {
            super.onBefore(builder);

        }

        @Override
        public void onError(okhttp3.Call call, okhttp3.Response response, Exception e) {
            super.onError(call, response, e);
            // Only pages after the first are rolled back, so a failed request never takes page
            // below 1.
            if (page > 1) {
                page--;
            }
            ToastHelper.showToast(context, "系统繁忙,请稍后再试");

        }

        @Override
        public void onAfter(String object, Exception e) {
            super.onAfter(object, e);
            // onAfter runs after both success and error, possibly after the view is gone, so the
            // list is checked before the refresh is ended.
            if (pullToRefreshListView != null) {
                pullToRefreshListView.onRefreshComplete();
            }

            emptyText.setText("没有数据");
        }

        @Override
        public void onSuccess(String data, okhttp3.Call arg1, okhttp3.Response arg2) {
            Log.e(TAG, (Looper.myLooper() == Looper.getMainLooper()) + "");

            String resultContent = null;

    // resultContent stays null only when the body is not a JSON object, which ends the callback;
    // optString turns a missing key into an empty string.
    try {
        JSONObject jsonObject = new JSONObject(data);
         resultContent = jsonObject.optString("return_context","");
        } catch (JSONException e) {
        e.printStackTrace();
        }

        if (resultContent == null) {
            return;
        }
        JsonParser jsonParser = new JsonParser();
            JsonObject jsonObject = jsonParser.parse(data).getAsJsonObject();
            JsonElement returnCode = jsonObject.get("return_code");
            // A response without return_code, or with JSON null there, is ignored.
            if (returnCode == null || returnCode.isJsonNull()) {
                return;
            }
            DebugLog.logError("sadsadsa", returnCode.getAsString());

            // Only SUCCESS with non-empty return_context is applied; any other code leaves items
            // and the list as they were.
            if(returnCode.getAsString().equals("SUCCESS")) {
                if (!TextUtils.isEmpty(resultContent)) {

                    // The key read as a string above is now read as an array of objects, and each
                    // element becomes one T through Gson.
                    JsonArray returnContent = jsonObject.getAsJsonArray("return_context");
                    List<T> appendItems = new ArrayList<T>();
                    for (JsonElement jsonElement : returnContent) {
                        JsonObject jsonObject1 = jsonElement.getAsJsonObject();
                        Gson gson = new Gson();
                        T item = gson.fromJson(jsonObject1, type);

                        appendItems.add(item);
                    }
                    // Page 1 replaces the rows and later pages append: 10 rows from page 1, then
                    // 10 from page 2, give 20 rows, and a new pull-down refresh gives 10 again
                    // rather than 30.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(appendItems);
                    Log.e(TAG, "来到了 220");

                    adapter.notifyDataSetChanged();
                    Log.e(TAG, "来到了 222");


                }
            }

        }
    }
}
