/*
 * Shows the user's favourited goods in a swipe-menu list, loads them from the server and cancels
 * chosen ones. onCreate binds the views, shows the loading dialog, registers a broadcast receiver
 * and calls loadFavorites, then hands this activity to separate menu, swipe and click listener
 * classes. Edit mode is switched through the adapter, select-all marks or clears every bean, and
 * the bottom button sends the selected goods ids to cancelFavorites with mode "more".
 */
package qiso.czc.activity.czc_version10;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import qiso.czc.adapter.FavouritesAdapter;
import qiso.czc.customview.cn.swipelistview.SwipeMenuListView;
import qiso.czc.model.cn.FavouritesBean;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

/**
 * 收藏夹
 */
public class FavoritesActivity extends ActivityBase implements View.OnClickListener {

    Context context = this;
    SwipeMenuListView listView;
    List<FavouritesBean> favorites;
    TextView editButton;
    LinearLayout btnLayout;
    TextView sizeText;
    ImageView choseView;
    FavouritesAdapter adapter;
    /**
     * Tracks which select-all icon is shown; it starts false, so the first tap selects everything.
     */
    Boolean selectAll = false;
    /**
     * Opened in onCreate before any request; supplies userAccount when loading and userId when
     * cancelling, each sent as an empty string when unset.
     */
    private SharedPreferences prefs;
    /**
     * Kept so onDestroy can unregister it; null until registerReceiver2 runs.
     */
    private BroadcastReceiver receiver;

    /**
     * Creates a FavoritesUpdateReceiver for this activity and registers it for one action; the
     * matching unregister in onDestroy is what Android needs to avoid leaking the receiver.
     */
    private void registerReceiver2() {

        receiver = new FavoritesUpdateReceiver(this);

        // 注册广播
        IntentFilter filter = new IntentFilter();
        // FavouritesAdapter reports the select-all state under this action.
        filter.addAction("update_supplier_commodity_activity");
        registerReceiver(receiver, filter);
    }

    int pendingPosition = -1;

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    /**
     * Loading dialog shown before the first load and before each cancel request.
     */
    LoadingDialogHelper helper = new LoadingDialogHelper();

    /**
     * Requests the favourites for the stored account phone and passes loadMode to
     * FavoritesLoadCallback along with FavouritesBean.class; onCreate passes "None".
     */
    final void loadFavorites(final String loadMode) {
        String url = AppConfig.apiBaseUrl + "usercollect/showusercollectProduct";
        Map<String, String> params = new HashMap<>();
        params.put("loginphone", prefs.getString("userAccount", ""));
        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new FavoritesLoadCallback(this, activityContext, FavouritesBean.class, loadMode));
    }

    /**
     * Swaps the list for an empty-state message: hides listView, adds the inflated none_layout
     * into list_layout at full size and centred, then sets its text.
     */
    public void showEmptyView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the root's own layout params are dropped and the ones built
        // below apply when it is added.
        View layoutView = inflater.inflate(R.layout.none_thing, null);
        LinearLayout noneLayout = (LinearLayout) layoutView
                .findViewById(R.id.none_layout);
        listView.setVisibility(View.GONE);
        LinearLayout listLayout = (LinearLayout) findViewById(R.id.list_layout);

        DebugLog.logError("activity.FavoritesActivity", "加载无布局");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;

        listLayout.addView(noneLayout, params);

        // Looked up only after addView, because none_text becomes reachable from the activity's
        // views once the layout is attached.
        TextView noneText = (TextView) findViewById(R.id.none_text);
        noneText.setText("你还没收藏商品！");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The button label doubles as the mode flag: "编辑" enters checkbox mode and shows the
            // bottom bar, and any other label returns to normal mode. With no adapter yet, the tap
            // does nothing.
            case R.id.favorites_editText:
                String text = editButton.getText().toString();
                if (adapter != null) {

                    if (text.equals("编辑")) {
                        btnLayout.setVisibility(View.VISIBLE);
                        adapter.setMode("checkBox");
                        editButton.setText("完成");
                    } else {
                        btnLayout.setVisibility(View.GONE);
                        adapter.setMode("no");
                        editButton.setText("编辑");
                    }
                }
                break;
            case R.id.favorites_back:

                finish();
                break;
            case R.id.favorites_choseView:
                // Every bean's select flag is changed before the adapter is updated and redrawn,
                // so the rows read the new state.
                if (selectAll) {
                    choseView.setImageResource(R.mipmap.purchass_dots_);
                    selectAll = false;
                    for (int i = 0; i < favorites.size(); i++) {
                        favorites.get(i).setSelect(false);
                    }
                    adapter.setSelection(0, false);
                    adapter.notifyDataSetChanged();

                } else {

                    choseView.setImageResource(R.mipmap.full_small_dots_);
                    selectAll = true;
                    for (int i = 0; i < favorites.size(); i++) {
                        favorites.get(i).setSelect(true);
                    }
                    adapter.setSelection(favorites.size(), true);
                    adapter.notifyDataSetChanged();
                }
                break;

            case R.id.favorites_btn:

                // Collects the goods ids of checked beans in list order; if none are checked, only
                // a toast appears and no request is made.
                JSONArray array = new JSONArray();
                for (int i = 0; i < favorites.size(); i++) {
                    if (favorites.get(i).isSelect()) {
                        array.put(favorites.get(i).getGoodsId());
                    }

                }
                DebugLog.logError("activity.FavoritesActivity",array.toString());
                if (array.length() > 0) {
                    cancelFavorites(array.toString(),"more");
                } else {
                    ToastHelper.showToast(context, "没有选中商品！");
                }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_favorites);

        prefs = getSharedPreferences("shareData", MODE_PRIVATE);

        editButton = (TextView) findViewById(R.id.favorites_editText);

        sizeText = (TextView) findViewById(R.id.favorites_sizeText);
        btnLayout = (LinearLayout) findViewById(R.id.favorites_btnLayout);

        choseView = (ImageView) findViewById(R.id.favorites_choseView);


        helper.show(context);
        registerReceiver2();
        listView = (SwipeMenuListView) findViewById(R.id.favorites_listView);
        // Starts empty so the select-all and delete handlers loop over zero items, rather than
        // hitting null, before data arrives.
        favorites = new ArrayList<>();
        loadFavorites("None");

        FavoritesMenuCreator creator = new FavoritesMenuCreator(this);
        // set creator
        listView.setMenuCreator(creator);

        // step 2. listener item click event
        listView.setOnMenuItemClickListener(new FavoritesMenuItemClickListener(this));

        // set SwipeListener
        listView.setOnSwipeListener(new FavoritesSwipeListener(this));

        listView.setOnItemClickListener(new FavoriteItemClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            unregisterReceiver(receiver);

    }

    /**
     * Shows the loading dialog and posts the user id with the productlist string; mode goes to
     * FavoritesCancelCallback, for example "more" from the bulk delete button.
     */
    public void cancelFavorites(String productlist, final String mode) {

        helper.show(context);

        String url = AppConfig.apiBaseUrl + "usercollect/cancelusercollectProduct";
        Map<String, String> params = new HashMap<>();
        params.put("userId", prefs.getString("userId", ""));
        params.put("productlist", productlist);

        c.b.a.e.g request = c.b.a.a_2.c(url);
        request.a(params);
        ((c.b.a.e.j) request).a(new FavoritesCancelCallback(this, activityContext, mode));
    }
}
