/*
 * Appends one page of campaign registrations to one of two lists on the fragment: campaigns when
 * the fragment's position is 0, and attendedCampaigns otherwise. The direction string then picks
 * how the list view updates. "None" builds a fresh CampaignRegistrationAdapter over the chosen
 * list, while any other direction only notifies the existing adapter and ends the pull-to-refresh.
 * The empty view is shown whenever the chosen list is still empty after appending.
 */
package qiso.czc.activity.czc_version10;

import android.content.Context;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;
import qiso.czc.adapter.CampaignRegistrationAdapter;
import api.callback.ListDialogCallback;
import qiso.czc.model.cn.Campaign_Registration;
import qiso.czc.utils.common.DebugLog;

class EnrolmentNameLoadCallback extends ListDialogCallback<Campaign_Registration> {
    final String direction;
    final Enrolment_NameActivity.Enrolment_Name_Fragment fragment;
    /**
     * Only copied into a new adapter's registration type; which list gets the items is decided by
     * the fragment's own position, not this value.
     */
    final int position;

    EnrolmentNameLoadCallback(Enrolment_NameActivity.Enrolment_Name_Fragment enrolment_Name_Fragment, Context context, Class mClass, String direction, int position) {
        super(context, mClass);
        this.fragment = enrolment_Name_Fragment;
        this.direction = direction;
        this.position = position;
    }

    @Override
    public void onAfter(List<Campaign_Registration> list, Exception e) {
        super.onAfter(list, e);
        // The tab's own loading dialog, shown when the load started, closes with it.
        this.fragment.helper.dismiss();
    }

    @Override
    public void onSuccess(List<Campaign_Registration> list, Call arg1, Response arg2) {
        // Items are appended rather than replacing the list, so successive pages accumulate in the
        // same list that the adapter shows.
        int i = 0;
        while (i < list.size()) {
            if (this.fragment.position == 0) {
                this.fragment.campaigns.add(list.get(i));
            } else {
                this.fragment.attendedCampaigns.add(list.get(i));
            }
            i++;
        }
        if (this.fragment.position == 0) {
            // Tests the accumulated list, so the empty view appears only when no page so far has
            // yielded any item, for example a first load returning zero items.
            if (this.fragment.campaigns.size() == 0) {
                this.fragment.showEmptyView();
            }
            // Any direction other than "None" assumes fragment.adapter was already set by an
            // earlier load, since it is only notified here.
            if (this.direction.equals("None")) {
                this.fragment.adapter = new CampaignRegistrationAdapter(this.fragment.getActivity(), this.fragment.campaigns);
                this.fragment.listView.setAdapter(this.fragment.adapter);
                this.fragment.adapter.setRegistrationType(this.position);
                return;
            }
            // The "Down" tag is logged for every non-None direction, including a pull-up.
            DebugLog.logError("activity.Enrolment_NameActivity", "Down");
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.refreshListView.onRefreshComplete();
            return;
        }
        if (this.fragment.attendedCampaigns.size() == 0) {
            this.fragment.showEmptyView();
        }
        if (this.direction.equals("None")) {
            this.fragment.adapter = new CampaignRegistrationAdapter(this.fragment.getActivity(), this.fragment.attendedCampaigns);
            this.fragment.listView.setAdapter(this.fragment.adapter);
            this.fragment.adapter.setRegistrationType(this.position);
            return;
        }
        DebugLog.logError("activity.Enrolment_NameActivity", "Down");
        this.fragment.adapter.notifyDataSetChanged();
        this.fragment.refreshListView.onRefreshComplete();
    }
}
