/*
 * Lists a supplier's income months grouped by year in an expandable list with pull-down refresh.
 * Both the first show in onCreate and every pull run loadIncomeDetail, which resets the lists and
 * the empty view and then sends a request to wallet/getIncomeMonths handled by
 * IncomeDetailCallback. showEmptyView and setListAdapter are package-visible and are not called
 * from this class itself.
 */
package qiso.czc.activity.czc_version10;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiConfig;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import qiso.czc.adapter.IncomeDetailAdapter;
import qiso.czc.model.cn.IncomeDetail;

/**
 * 收支查询（供应商）：有交易记录的年月列表，按年分组全部展开，下拉刷新。
 */
public class Income_Expenditure_Query_Transaction_RecordsActivity extends ActivityBase {
    PtrClassicFrameLayout refreshLayout;
    ExpandableListView expandableListView;
    /**
     * years and months are cleared at the start of every load, so they only ever hold data from
     * the latest request.
     */
    List<String> years = new ArrayList<>();
    List<String> months = new ArrayList<>();
    IncomeDetailAdapter incomeAdapter;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_expenditure_query);
        setTitle("收支查询");
        refreshLayout = (PtrClassicFrameLayout) findViewById(R.id.income_refresh_layout);
        expandableListView = (ExpandableListView) findViewById(R.id.income_expandable_list);
        emptyView = findViewById(R.id.income_empty);
        // A pull repeats the same full load as the first show; there is no paging here.
        refreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadIncomeDetail();
            }
        });
        loadIncomeDetail();
    }

    void loadIncomeDetail() {
        // Clearing first keeps a refresh from appending to the previous result. Hiding the empty
        // view keeps an earlier empty state from staying over new data.
        years.clear();
        months.clear();
        emptyView.setVisibility(View.GONE);
        // The request carries no parameters; the map is sent empty.
        Map<String, String> params = new HashMap<>();
        c.b.a.e.g request = c.b.a.a_2.c(ApiConfig.baseUrl + "wallet/getIncomeMonths");
        request.a(params);
        ((c.b.a.e.j) request).a(new IncomeDetailCallback(this, context, IncomeDetail.class));
    }

    void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }

    void setListAdapter(IncomeDetailAdapter adapter) {
        expandableListView.setAdapter(adapter);
    }
}
