/*
 * Lists report categories for a live stream and forwards the chosen one to ReportDetailActivity.
 * onCreate binds the views, reads the target ids from the intent, and sets up the title and list
 * in initData. It then requests categories from report/queryReportType through ReportListCallback.
 * showReportTypes fills the list with a LiveReportAdapter that uses this activity as its row click
 * listener, and onClick passes the clicked row's category, with the stored ids, to the detail
 * screen.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveReportAdapter;
import api.LoggedRequests;
import qiso.czc.model.cn.live.LiveReportModel;

public class ReportActivity extends ActivityBase implements View.OnClickListener{
    private LiveReportAdapter reportAdapter;
    private String beViewUserId;
    private String liveInfoId;
    private String bbsInfoId;
    private String reportExtraId;

    @Bind(R.id.back_btn)
            ImageButton backBtn;
        @Bind(R.id.title)
    TextView title;
    @Bind(R.id.btn_right)
            ImageButton btnRight;
    @Bind(R.id.btn_tx_right)
            Button btnTxRight;
    @Bind(R.id.mRecyclerView)
    RecyclerView pullToRefreshRecyclerView;

    private List<LiveReportModel> reportTypes = new ArrayList<>();

    public static void start(Context context, String beViewUserId, String liveInfoId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("beViewUserId",beViewUserId);
        intent.putExtra("liveInfoId",liveInfoId);
        context.startActivity(intent);
    }

    /**
     * Leaves beViewUserId unset, so it is null when passed on to ReportDetailActivity.
     */
    public static void start(Context context, String liveInfoId) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("liveInfoId",liveInfoId);
        context.startActivity(intent);
    }

    /**
     * The request carries no parameters, so the category list depends only on the server.
     */
    public void loadReportTypes(){
        Map<String,String> paramsMap = new HashMap<>();
        LoggedRequests.getRequestLogged("report/queryReportType",
                paramsMap,
                new ReportListCallback(this, LiveReportModel.class), null);
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one.
     */
    public void showReportTypes(List<LiveReportModel> list){
        reportAdapter = new LiveReportAdapter(this,R.layout.adapter_livereport_title_item,list,this);
        pullToRefreshRecyclerView.setAdapter(reportAdapter);
    }

    public void initData(){
        backBtn.setOnClickListener(new ReportFinishClickListener(this));
        title.setText("直播举报");
        // The layout manager is set here, before loadReportTypes runs, so rows can show as soon as
        // the adapter is attached.
        pullToRefreshRecyclerView.setLayoutManager(new LinearLayoutManager(context));

    }

    @Override
    public void onClick(View view) {
        // Each row carries its LiveReportModel.ListBean as its view tag; the numeric report type
        // is passed on as a string.
        if(view.getId() == R.id.rlliveReport){
            LiveReportModel.ListBean listBean = (LiveReportModel.ListBean) view.getTag();
            ReportDetailActivity.start(this,String.valueOf(listBean.getReportType()),listBean.getReportContent(),beViewUserId,liveInfoId,bbsInfoId,reportExtraId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_report);
        ButterKnife.bind(this);
        beViewUserId = getIntent().getStringExtra("beViewUserId");
        liveInfoId = getIntent().getStringExtra("liveInfoId");
        bbsInfoId = getIntent().getStringExtra("bbsInfoId");
        initData();
        loadReportTypes();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

}
