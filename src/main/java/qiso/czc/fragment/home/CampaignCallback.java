/*
 * Handles the campaign list response by appending each item to the home fragment's shared campaign
 * list. It then either shows the section layout with a freshly built adapter over that list, or
 * hides the layout when the list is still empty.
 */
package qiso.czc.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CampaignAdapter;
import api.callback.JsonListCallback;
import qiso.czc.model.cn.Campaign_Act;

/**
 * 活动回调
 */
class CampaignCallback extends JsonListCallback<Campaign_Act> {
    final NewHomeFragment home;
    final LinearLayout layout;

    CampaignCallback(NewHomeFragment home, Class clz, LinearLayout layout) {
        super(clz);
        this.home = home;
        this.layout = layout;
    }

    @Override
    public void onSuccess(List<Campaign_Act> response, Call call, Response response2) {
        // A null body leaves both the list and the layout visibility untouched.
        if (response == null) return;
        for (int i = 0; i < response.size(); i++) {
            home.campaignList.add(response.get(i));
        }

        // Tests the accumulated list rather than this response, so items kept from earlier calls
        // keep the section visible even when this response is empty.
        if (home.campaignList.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            home.campaignAdapter = new CampaignAdapter(home.activity, home.campaignList);
            home.todayList.setAdapter(home.campaignAdapter);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
