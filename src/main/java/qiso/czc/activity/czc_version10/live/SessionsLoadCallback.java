/*
 * Rebuilds TimesBuyActivity's tabbed pager once the session list arrives. It creates one
 * TimesBuyFragment per session date, passing each its position, the buy status and that date's
 * items, and starts every tab's selected count at "0". The activity's lists are refilled in place
 * rather than replaced. Because of that, PaymentClickListener and the activity's onEvent see the
 * loaded sessions through the same references.
 */
package qiso.czc.activity.czc_version10.live;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import java.util.List;

import okhttp3.Response;
import okhttp3.Call;

import qiso.czc.adapter.cn.live.LiveTimesBuyTabAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.fragment.cn.Live.TimesBuyFragment;
import qiso.czc.model.cn.live.TimesBuy;
import qiso.czc.utils.common.DebugLog;

class SessionsLoadCallback extends ListDialogCallback<TimesBuy> {
    final TimesBuyActivity activity;

    SessionsLoadCallback(TimesBuyActivity activity, Context context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<TimesBuy> data, Call call, Response response) {
        // All four lists are cleared first, so a reload after payment replaces the old data
        // instead of appending to it.
        activity.sessionDates.clear();
        activity.sessions.clear();
        activity.mFragments.clear();
        activity.selectedCounts.clear();
        for (int i = 0; i < data.size(); i++) {
            activity.sessionDates.add(data.get(i).sessionDate);
        }
        activity.sessions.addAll(data);
        // sessionDates was filled from data in the same order, so index i refers to the same
        // session group in both lists.
        for (int i = 0; i < activity.sessionDates.size(); i++) {
            Fragment timesBuyFragment = new TimesBuyFragment();
            Bundle bundle = new Bundle();
            // Position is passed as a string, for example "2" for the third tab.
            bundle.putString("position", "" + i);
            bundle.putString("buyStatus", activity.buyStatus);
            bundle.putSerializable("list", data.get(i).liveSessionsItemAppDTOS);
            timesBuyFragment.setArguments(bundle);
            activity.mFragments.add(timesBuyFragment);
            activity.selectedCounts.add("0");
        }
        DebugLog.logError("dsdsadssda", activity.selectedCounts);
        activity.pagerAdapter = new LiveTimesBuyTabAdapter(activity.mFragments, activity.sessionDates, activity.getSupportFragmentManager(), activity.context);
        // Keeps one page on each side of the current page alive.
        activity.viewPager.setOffscreenPageLimit(1);
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.setCurrentItem(0);
        activity.pagerAdapter.setCounts(activity.selectedCounts);
        // setupWithViewPager recreates the tabs from the adapter, so the custom tab views must be
        // set after this call.
        activity.tabLayout.setupWithViewPager(activity.viewPager);
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = activity.tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(activity.pagerAdapter.getTabView(i));
            }
        }
    }
}
