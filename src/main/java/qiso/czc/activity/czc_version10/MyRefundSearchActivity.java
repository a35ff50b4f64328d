/*
 * Refund search screen. searchRefunds sends the keyword, the page number, a page size of 20 and a
 * user type derived from listType, and hands the reply to RefundSearchCallback with the refresh
 * flag. The refresh layout's handler calls it for the first page on refresh and for the next page
 * on load-more. EventBus events of three types repeat the first-page search once an adapter
 * exists. The bus registration in onCreate is paired with the unregister in onDestroy.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler2;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiConfig;
import qiso.czc.adapter.RefundAfterSaleSupplierAdapterNew;
import qiso.czc.customview.cn.pulltorefresh_view.PullToRefreshHeader;
import qiso.czc.event.EventMessage;
import qiso.czc.model.cn.SupplierRefundSale;
import qiso.czc.utils.common.LoadingDialogHelper;

/**
 * 搜索退款/售后单; reund_use_type 1 是我的退款(买家), 2 是卖家售后
 */
public class MyRefundSearchActivity extends ActivityBase {

    @Bind(R.id.refund_search_edit)
    EditText searchEdit;
    @Bind(R.id.refund_search_delete)
    View searchDeleteBtn;
    @Bind(R.id.refund_listView)
    ListView listView;
    @Bind(R.id.refund_emptyView)
    View emptyView;
    @Bind(R.id.refund_refreshLayout)
    PtrClassicFrameLayout refundAfterSaleClassicFrameLayout;

    String keyword = "";
    int page = 1;
    /**
     * Defaults to 1 when the reund_use_type extra is absent.
     */
    int listType = 1;
    List<SupplierRefundSale> dataList = new ArrayList<>();
    RefundAfterSaleSupplierAdapterNew adapter;
    LoadingDialogHelper loadingDialog = new LoadingDialogHelper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_refund_search);
        ButterKnife.bind(this);
        listType = getIntent().getIntExtra("reund_use_type", listType);
        searchEdit.addTextChangedListener(new RefundSearchTextWatcher(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        PullToRefreshHeader header = new PullToRefreshHeader(this);
        refundAfterSaleClassicFrameLayout.setHeaderView(header);
        refundAfterSaleClassicFrameLayout.addPtrUIHandler(header);
        // Mode NONE turns off both pull-to-refresh and load-more, so neither handler method runs
        // until the mode is changed.
        refundAfterSaleClassicFrameLayout.setMode(PtrFrameLayout.Mode.NONE);
        refundAfterSaleClassicFrameLayout.setPtrHandler(new PtrDefaultHandler2() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                // page grows before the call so the request asks for the next page; from page 1, a
                // load-more sends page 2.
                page++;
                searchRefunds(false);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                searchRefunds(true);
            }
        });
        // Hidden at start so the screen shows no empty state before any search.
        emptyView.setVisibility(View.GONE);
        EventBus.getDefault().register(this);
    }

    /**
     * 退款单有变动(撤销、同意、发货、留言…)时重新加载已显示的列表
     */
    public void onEventMainThread(EventMessage event) {
        // The adapter check stops an event from starting a search before any list has been set up.
        if ((event.type == 120 || event.type == 2 || event.type == 4) && adapter != null) {
            searchRefunds(true);
        }
    }

    /**
     * 按关键字取第一页(refresh)或下一页, 每页 20 条
     */
    void searchRefunds(boolean refresh) {
        if (refresh) {
            // A refresh always restarts at page 1, whatever page load-more had reached.
            page = 1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", "" + page);
        params.put("pageSize", "20");
        // listType 2 sends userType "0"; any other value sends "1".
        params.put("userType", listType == 2 ? "0" : "1");
        c.b.a.e.g request = c.b.a.a_2.b(ApiConfig.baseUrl + "v_3_2/refund/refundList");
        request.a(params);
        loadingDialog.show(this);
        ((c.b.a.e.h) request).a(new RefundSearchCallback(this, SupplierRefundSale.class, refresh));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.refund_search_delete:
                searchEdit.setText("");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
}
