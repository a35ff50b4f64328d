/*
 * Shows the cart for one order type in a pull-to-refresh list, and lets the user select, delete or
 * collect its entries. Loading starts from loadData, from a RefreshEvent of type 2 or from the
 * refresh handler, and runs through loadPurchases. That method posts the request with a
 * CartLoadCallback. One items list is shared by the adapter and by the selection methods, which
 * read and set the isSelect flags on Cart and Cart.SpecDetail entries. The view fields exist only
 * between ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView. The EventBus
 * registration has the same lifetime.
 */
package qiso.czc.fragment.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.CartAdapter;
import qiso.czc.adapter.cn.recyclerViewAdpterHelper.entity.CartItem;
import api.ApiConfig;
import qiso.czc.event.RefreshEvent;
import qiso.czc.customview.widget.LoadingProgressDialog;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.model.cn.BaseModel;
import qiso.czc.model.cn.Cart;
import qiso.czc.model.cn.CartMain;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.DebugLog;

public class CartFragment extends BaseLazyFragment {

    public static final String TAG = CartFragment.class.getName();

    public String label;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.ptrClassicFrameLayout)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @Bind(R.id.emptyView)
    ViewGroup emptyView;
    @Bind(R.id.carts_go_stroll)
    TextView cartsStroll;
    @Bind(R.id.ptrChileLayout)
    RelativeLayout ptrChileLayout;
    @Bind(R.id.emtryViewRoot)
    LinearLayout emtryViewRoot;
    @Bind(R.id.none_text)
    TextView noneText;

    /**
     * 购物车分类
     */
    int orderType;
    CartAdapter adapter;
    List<CartItem> items;
    List<CartItem> selectedItems;
    /**
     * False keeps the adapter on items; setEditMode switches it to selectedItems while true.
     */
    private boolean editMode = false;
    LoadingProgressDialog loadingView;

    /**
     * orderType travels in the arguments bundle and is read back in onViewCreated, which calls
     * getArguments() without a null check, so instances should come from this factory.
     */
    public static CartFragment newInstance(int orderType) {
        CartFragment carFragment = new CartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", orderType);
        carFragment.setArguments(bundle);
        return carFragment;
    }

    @Override
    protected void loadData() {
        // Passes true as showLoading to the CartLoadCallback built in loadPurchases.
        loadPurchases(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each created view registers this fragment
        // exactly once for onEvent.
        EventBus.getDefault().register(this);
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Binding must happen here, before onViewCreated touches recyclerView,
        // ptrClassicFrameLayout, cartsStroll and noneText.
        ButterKnife.bind(this, view);
        loadingView = new LoadingProgressDialog(activity);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugLog.logError("hffgfgdf", "=========onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.logError("hffgfgdf", "=========onStop");
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugLog.logError("hffgfgdf", "=========onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.logError("hffgfgdf", "=========onResume");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.logError("hffgfgdf", "=========onDestroy");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderType = getArguments().getInt("orderType");
        final PullToRefreshHeader header = new PullToRefreshHeader(activity);
        // The same header object is both the header view and a UI handler, so it receives the pull
        // and refresh state changes it draws.
        ptrClassicFrameLayout.setHeaderView(header);
        ptrClassicFrameLayout.addPtrUIHandler(header);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        items = new ArrayList<>();
        selectedItems = new ArrayList<>();
        DebugLog.logError("dasdasddsadsdssd", label);
        // The adapter receives the same items instance that isAllSelected, selectAll,
        // deleteSelected and collectSelected iterate over.
        adapter = new CartAdapter(activity, items);

        // 列表底部留白
        View v = new View(activity);
        // The footer spacer is 55dp tall.
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityConverter.dip2px(activity, 55.0F)));
        adapter.addFooterView(v);
        recyclerView.setAdapter(adapter);
        ptrClassicFrameLayout.setPtrHandler(new CartRefreshHandler(this));

        cartsStroll.setOnClickListener(new GoShoppingClickListener(this));
        String text = ImageLoaderApplication.getPreferences().getString("channelId", "");
        //区分客户端渠道id，该渠道下文案显示为"购货"
        if(text.equals("11488175657000")){
            // replace acts on the text already set from the layout, and it changes every
            // occurrence of "购物".
            text = noneText.getText().toString().replace("购物","购货");
            noneText.setText(text);
        }
    }

    /**
     * With no login token, the method shows a toast and calls refreshComplete, so a
     * pull-to-refresh gesture does not stay in its refreshing state. It then returns without
     * sending a request.
     */
    final void loadPurchases(boolean showLoading) {
        if (TextUtils.isEmpty(ImageLoaderApplication.getLoginToken())) {
            ImageLoaderApplication.showToast("您还没有登陆");
            ptrClassicFrameLayout.refreshComplete();
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The int is sent as a string, so orderType 3 becomes "3".
        params.put("orderType", "" + orderType);
        params.put("pageCount", "1");//当前页码
        // Page 1 with a page size of 100000 asks for the whole cart in a single response.
        params.put("pageSize", "100000");//每页显示的数目
        params.put("status", "1");
        // userId falls back to an empty string when no value has been stored.
        params.put("userId", ImageLoaderApplication.getPreferences().getString("userId", ""));
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "purchase/v4/getPurchase");
        request.a(params);
        ((c.b.a.e.j) request).a(new CartLoadCallback(this, CartMain.class, showLoading));
    }

    /**
     * EventBus calls this method by its name. A null event and any type other than 2 are ignored,
     * and type 2 reloads with the loading flag set.
     */
    public void onEvent(RefreshEvent refreshEvent) {
        if (refreshEvent == null) return;
        if (refreshEvent.type == 2) {
            loadPurchases(true);
        }
    }

    public void scrollToTopDelayed() {
        // new Handler() binds to the looper of the calling thread, so this must be called from a
        // thread that has one, such as the main thread. The runnable runs after 200 ms.
        new Handler().postDelayed(new CartRefreshRunnable(this), 200L);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Only the list given to the adapter changes; neither list is copied or altered here.
        if (editMode) {
            adapter.setNewData(selectedItems);
        } else {
            adapter.setNewData(items);
        }
    }

    public boolean isEditMode() {
        return this.editMode;
    }

    /**
     * Scans Cart and Cart.SpecDetail entries and stops at the first unselected one. Other item
     * types are skipped, and an empty list yields true.
     */
    public boolean isAllSelected() {
        boolean allSelected = true;
        for (CartItem item : items) {
            if (item instanceof Cart && !((Cart) item).isSelect) {
                allSelected = false;
                break;
            }
            if (item instanceof Cart.SpecDetail && !((Cart.SpecDetail) item).isSelect) {
                allSelected = false;
                break;
            }
        }
        return allSelected;
    }

    public List<CartItem> getItems() {
        return items;
    }

    public void selectAll(boolean selectAll) {
        for (CartItem item : items) {
            if (item instanceof Cart) {
                ((Cart) item).isSelect = selectAll;
            }
            if (item instanceof Cart.SpecDetail) {
                ((Cart.SpecDetail) item).isSelect = selectAll;
            }
        }
        // A full notifyDataSetChanged is needed because any number of rows may have changed their
        // flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Only selected SpecDetail entries count; Cart-level flags are not read. Each detail is
     * grouped under its grandparent's purchaseId. For example, two selected details under purchase
     * A and one under B give {A: [2 entries], B: [1 entry]}. With nothing selected, an empty map
     * is passed to the adapter.
     */
    public void deleteSelected() {
        Map<String, List<CartDeleteApiModel.DeletePurchaseProudct>> deletePurchaseProudctsMap = new HashMap<>();
        for (CartItem item : items) {
            if (item instanceof Cart.SpecDetail) {
                Cart.SpecDetail detail = (Cart.SpecDetail) item;
                if (detail.isSelect) {
                    String purchaseid = detail.parents.parents.purchaseId;
                    List<CartDeleteApiModel.DeletePurchaseProudct> list;
                    if (deletePurchaseProudctsMap.containsKey(purchaseid)) {
                        list = deletePurchaseProudctsMap.get(purchaseid);
                    } else {
                        list = new ArrayList<>();
                        deletePurchaseProudctsMap.put(purchaseid, list);
                    }
                    CartDeleteApiModel.DeletePurchaseProudct deletePurchaseProudct = new CartDeleteApiModel.DeletePurchaseProudct();
                    deletePurchaseProudct.purchaseProductid = detail.purchaseProductId;
                    list.add(deletePurchaseProudct);
                }
            }
        }
        adapter.deletePurchaseProducts(deletePurchaseProudctsMap);
    }

    /**
     * Builds one CartCollectDApiModel per selected SpecDetail and sends the list as a JSON string.
     * loginphone comes from the "shareData" preferences and falls back to an empty string. The
     * base URL comes from AppConfig rather than ApiConfig.
     */
    private void collectSelected() {
        List<CartCollectDApiModel> result = new ArrayList<>();
        for (CartItem item : items) {
            if (item instanceof Cart.SpecDetail) {
                Cart.SpecDetail detail = (Cart.SpecDetail) item;
                if (detail.isSelect) {
                    CartCollectDApiModel cartCollectDApiModel = new CartCollectDApiModel();
                    cartCollectDApiModel.purchaseProductId = detail.purchaseProductId;
                    result.add(cartCollectDApiModel);
                }
            }
        }
        SharedPreferences sharedPreferences = activity.getSharedPreferences("shareData", Context.MODE_PRIVATE);
        Map<String, String> params = new HashMap<>();
        String req = AppConfig.apiBaseUrl + "purchase/v4/androidpurchaseProductToCollect";
        params.put("loginphone", sharedPreferences.getString("userAccount", ""));
        // Gson writes one JSON object per entry, keyed by the field name purchaseProductId.
        params.put("purchaseProduct", new Gson().toJson(result));
        DebugLog.logError("sdasdadasad", params);
        c.b.a.e.g request = c.b.a.a_2.c(req);
        request.a(params);
        ((c.b.a.e.j) request).a(new CartCallback(this, String.class));
    }

    public void onCollectClicked() {
        collectSelected();
    }

    public void onDeleteClicked() {
        deleteSelected();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes first so that no RefreshEvent can reach loadPurchases after unbind
        // has nulled ptrClassicFrameLayout.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * deleteSelected builds one DeletePurchaseProudct per selected detail. It fills only
     * purchaseProductid and groups these entries in a map keyed by purchase id.
     */
    public static class CartDeleteApiModel extends BaseModel {
        public String purchaseid;
        public List<DeletePurchaseProudct> purchaseProudct;

        public static class DeletePurchaseProudct extends BaseModel {

            public String purchaseProductid;

        }

    }

    /**
     * Gson serializes each instance into the purchaseProduct parameter of collectSelected, using
     * the field name as its JSON key.
     */
    public static class CartCollectDApiModel extends BaseModel {
        public String purchaseProductId;
    }

}
