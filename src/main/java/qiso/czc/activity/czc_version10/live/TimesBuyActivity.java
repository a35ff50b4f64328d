/*
 * Screen for buying live sessions, or for viewing bought ones, with the sessions grouped into date
 * tabs. A buyStatus of "0" shows the price and pay controls; any other value, or none, shows the
 * bought view. loadSessions asks the server for sessions in that mode, and SessionsLoadCallback
 * fills the public lists and builds the pager. Through EventBus, a LiveCreateEvent with empty
 * status recomputes the per-tab counts and the total price. Status "1" reloads the sessions and
 * shows the payment-success dialog. The public fields are the state shared with the helper classes
 * in this package.
 */
package qiso.czc.activity.czc_version10.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.Home_webActivity;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.adapter.cn.live.LiveTimesBuyTabAdapter;
import api.LoggedRequests;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.model.cn.live.TimesBuy;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.NumberUtils;

public class TimesBuyActivity extends ActivityBase implements View.OnClickListener {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    /**
     * sessionDates holds one entry per tab. selectedCounts holds one string count per tab in the
     * same order and feeds the tab badges.
     */
    public List<String> sessionDates, selectedCounts;
    public List<TimesBuy> sessions = new ArrayList<>();
    public List<String> selectedSessionIds = new ArrayList<>();
    /**
     * Sum of the promotion prices of all selected items, recomputed on every selection event.
     */
    public double totalPrice;
    /**
     * Per-tab scratch counter that is reset for each tab during the recount.
     */
    public int selectedCount;
    public TextView priceText, buyLiveShowsText, paymentText, buyStatusText;
    /**
     * idsString is filled by PaymentClickListener on each pay click.
     */
    public String buyStatus, idsString, buyTypeJump;
    public LiveTimesBuyTabAdapter pagerAdapter;
    List<Fragment> mFragments;
    public RelativeLayout paymentPriceLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_times_buy);
        tabLayout = (TabLayout) findViewById(R.id.timesBuyTabLayout);
        viewPager = (ViewPager) findViewById(R.id.timesBuyViewPager);
        priceText = (TextView) findViewById(R.id.immediatePaymentPriceTv);
        paymentPriceLayout = (RelativeLayout) findViewById(R.id.immediatePaymentPriceRl);
        buyLiveShowsText = (TextView) findViewById(R.id.buyLiveShows);
        paymentText = (TextView) findViewById(R.id.immediatePaymentTv);
        buyStatusText = (TextView) findViewById(R.id.buyStatusTv);
        sessionDates = new ArrayList<>();
        selectedCounts = new ArrayList<>();
        mFragments = new ArrayList<>();
        // The check prevents registering twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        buyStatus = getIntent().getStringExtra("buyStatus");
        buyTypeJump = getIntent().getStringExtra("buyTypeJump");
        // "0".equals is also false for a missing extra, so a screen opened without a status shows
        // the bought view.
        if ("0".equals(buyStatus)) {
            priceText.setVisibility(View.VISIBLE);
            paymentText.setVisibility(View.VISIBLE);
            buyLiveShowsText.setVisibility(View.GONE);
            buyStatusText.setText("购买场次");
        } else {
            buyLiveShowsText.setVisibility(View.VISIBLE);
            priceText.setVisibility(View.GONE);
            paymentText.setVisibility(View.GONE);
            buyStatusText.setText("已购场次");
        }
        loadSessions();
        paymentPriceLayout.setOnClickListener(new PaymentClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back image closes the screen; the rule title opens the rules page at h5Url plus
            // "fieldRule" in the web screen.
            case R.id.timesBuyImg:
                finish();
                break;
            case R.id.timesBuyRuleTitle:
                String fieldRuleUrl = AppConfig.h5Url + "fieldRule";
                DebugLog.logError("dsdadsdsadssdsa", fieldRuleUrl);
                Intent intent = new Intent(context, Home_webActivity.class);
                intent.putExtra("html", fieldRuleUrl);
                intent.putExtra("title", "规则说明");
                intent.putExtra("sign", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * EventBus finds this handler by its onEvent name and calls it on the posting thread.
     */
    public void onEvent(LiveCreateEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.status)) {
                // Status "1" follows a payment: a fresh load rebuilds the pager when its callback
                // returns, and the dialog's callback handles going live or closing.
                if ("1".equals(event.status)) {
                    loadSessions();
                    pagerAdapter.notifyDataSetChanged();
                    PaySuccessDialog paySuccessDialog = new PaySuccessDialog(context);
                    paySuccessDialog.show();
                    paySuccessDialog.setCallback(new LiveStartCallback(this,paySuccessDialog));
                }
            } else {
                // An empty status means the selection changed, so the counts and the total are
                // rebuilt from scratch. For example, tab 1 with selected items priced "10" and
                // "5.5" and tab 2 with none gives counts ["2","0"] and a total of 15.5.
                totalPrice = 0.0;
                selectedCounts.clear();
                for (int i = 0; i < sessions.size(); i++) {
                    selectedCount = 0;
                    for (int j = 0; j < sessions.get(i).liveSessionsItemAppDTOS.size(); j++) {
                        if (sessions.get(i).liveSessionsItemAppDTOS.get(j).isSelect) {
                            selectedCount++;
                            totalPrice += NumberUtils.parseDoubleOrZero(sessions.get(i).liveSessionsItemAppDTOS.get(j).promotionPrice);
                        }
                    }
                    selectedCounts.add("" + selectedCount);
                }
                priceText.setText("￥" + NumberUtils.formatDecimal(totalPrice));
                pagerAdapter.setCounts(selectedCounts);
                // The tab views are rebuilt so each badge shows its new count.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab != null) {
                        tab.setCustomView(pagerAdapter.getTabView(i));
                    }
                }
            }
        }
    }

    /**
     * buyStatus is sent as a request parameter, so the response matches the screen's mode.
     */
    public void loadSessions() {
        Map<String, String> params = new HashMap<>();
        params.put("buyStatus", buyStatus);
        LoggedRequests.getRequestLogged("livesession/liveSessions", params, new SessionsLoadCallback(this,context, TimesBuy.class), null);
    }


    /**
     * buyTypeJump later decides the kind extra that PaymentClickListener sends to the order-pay
     * screen.
     */
    public static void start(Context context, String buyStatus, String buyTypeJump) {
        Intent starter = new Intent(context, TimesBuyActivity.class);
        starter.putExtra("buyStatus", buyStatus);
        starter.putExtra("buyTypeJump", buyTypeJump);
        context.startActivity(starter);
    }
}
