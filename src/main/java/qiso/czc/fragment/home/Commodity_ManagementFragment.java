/*
 * Shows one status tab of a supplier's goods in a plain ListView and keeps it in step with the
 * server. The tab index from newInstance picks three things: the backing list, the status sent to
 * goods/getSupplierGoodsList, and which button each row shows. Row buttons only post an in-app
 * broadcast on this tab's own action. The receiver registered in onCreateView listens on that same
 * action until onDestroyView. The list is reloaded whole when the view is created and each time
 * the tab becomes visible again.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.callback.DialogCallback;
import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.model.cn.Goods;
import qiso.czc.utils.common.AppConfig;

/**
 * One tab of the supplier's goods management: 0 on sale, 1 waiting to be listed, 2 in review.
 * Row buttons broadcast Delete / SoldOut / Shelves with the row position, inside the app only;
 * CommodityActionReceiver turns them into status requests and GoodsStatusCallback removes the row.
 */
public class Commodity_ManagementFragment extends BaseFragment {
    /**
     * Base broadcast action with the tab index appended, so tab 1 uses
     * "Commodity_ManagementFragment1". This way each tab's receiver only hears its own rows.
     */
    static final String ACTION = "Commodity_ManagementFragment";

    /**
     * Tab index 0, 1 or 2, read from the arguments in onCreateView. It is also the status value
     * sent to the server when loading.
     */
    int position;
    String userId;
    /**
     * There is one list per tab, but an instance only ever reads and fills the one that
     * currentList picks for its position.
     */
    List<Goods> goodsListTab0 = new ArrayList<>();
    List<Goods> goodsListTab1 = new ArrayList<>();
    List<Goods> goodsListTab2 = new ArrayList<>();
    BaseAdapter goodsAdapter;
    private CommodityActionReceiver receiver;

    public static Commodity_ManagementFragment newInstance(int position, SharedPreferences share) {
        Commodity_ManagementFragment fragment = new Commodity_ManagementFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The user id is copied out of the preferences at this point, so a later change to them is
        // not seen by this fragment. A missing id becomes an empty string.
        args.putString("userId", share.getString("userId", ""));
        fragment.setArguments(args);
        return fragment;
    }

    List<Goods> currentList() {
        // Any position other than 0 or 1 falls through to the tab 2 list.
        return position == 0 ? goodsListTab0 : position == 1 ? goodsListTab1 : goodsListTab2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = getArguments().getInt("position");
        userId = getArguments().getString("userId", "");
        ListView listView = new ListView(getActivity());
        goodsAdapter = new CommodityAdapter();
        listView.setAdapter(goodsAdapter);
        receiver = new CommodityActionReceiver(this);
        // Registered each time the view is created and removed again in onDestroyView. Because of
        // this, a recreated view does not leave a second receiver listening.
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiver, new IntentFilter(ACTION + position));
        loadGoods();
        return listView;
    }

    /** A tab shown again reads its goods anew: a change on another tab may have moved goods into it. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // goodsAdapter stays null until onCreateView has run. A visibility change before that does
        // nothing, and the first load comes from onCreateView instead.
        if (isVisibleToUser && goodsAdapter != null) loadGoods();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    private void loadGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("status", String.valueOf(position));
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/getSupplierGoodsList");
        request.a(params);
        ((c.b.a.e.j) request).a(new DialogCallback<List<Goods>>(activity, new com.google.gson.reflect.TypeToken<List<Goods>>() {
        }.getType()) {
            @Override
            public void onSuccess(List<Goods> goods, Call call, Response response) {
                // The response replaces the list rather than appending to it. A null body leaves
                // the tab empty.
                currentList().clear();
                if (goods != null) currentList().addAll(goods);
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Asks the server to delete, take off sale ("SoldOut"), put on sale ("Shelves") or withdraw
     * from review ("ShenHe") one of the supplier's goods.
     */
    void updateGoodsStatus(String goodsId, int position, String action) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("goodsId", goodsId);
        params.put("operate", action);
        c.b.a.e.g request = c.b.a.a_2.c(AppConfig.apiBaseUrl + "goods/updateGoodsStatus");
        // The row position is handed to GoodsStatusCallback together with the action, so the
        // answer can be matched back to its row.
        request.a(params);
        ((c.b.a.e.j) request).a(new GoodsStatusCallback(this, activity, action, position));
    }

    private void sendAction(String flag, int row) {
        // Sent on this tab's action, so only the receiver of the same tab gets it. The chosen flag
        // is an extra set to true, and the row index goes in "position".
        Intent intent = new Intent(ACTION + position);
        intent.putExtra(flag, true);
        intent.putExtra("position", row);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    class CommodityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The count is read from currentList on every call, so after a reload
            // notifyDataSetChanged is all the list needs.
            return currentList().size();
        }

        @Override
        public Object getItem(int row) {
            return currentList().get(row);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public View getView(final int row, View convertView, ViewGroup parent) {
            // Recycled rows keep their old views. The image, the texts and both click listeners
            // are set again on every bind, so a reused row acts on its new row index.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_commodity_management, parent, false);
            }
            Goods goods = currentList().get(row);
            Glide.with(activity).load(goods.goodsImg).into((ImageView) convertView.findViewById(R.id.commodityGoodsImage));
            ((TextView) convertView.findViewById(R.id.commodityGoodsName)).setText(goods.goodsName);
            ((TextView) convertView.findViewById(R.id.commodityGoodsPrice)).setText("¥" + goods.minPrice);
            TextView statusButton = (TextView) convertView.findViewById(R.id.commodityStatusBtn);
            // Tab 2 (in review) shows no status button. Tab 0 labels it for taking goods off sale,
            // and tab 1 for putting them on sale.
            statusButton.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            statusButton.setText(position == 0 ? "下架" : "上架");
            statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is picked from the tab at click time: SoldOut on tab 0, Shelves
                    // on tab 1.
                    sendAction(position == 0 ? "SoldOut" : "Shelves", row);
                }
            });
            convertView.findViewById(R.id.commodityDeleteBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendAction("Delete", row);
                }
            });
            return convertView;
        }
    }
}
