/*
 * Loads the new-user watch tickets for the audience screen. On a new-user reply it stores the
 * ticket list, and when the total money is positive it shows that total and starts a
 * DelayedLoadTask. It then copies the tickets into newUserTickets and sets the action view to the
 * first ticket; for any other reply watchTickets becomes null. onAfter shows the action view only
 * for a new user with a non-empty list, and hides and stops it otherwise.
 */
package qiso.czc.fragment.cn.Live;

import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;

import okhttp3.Call;
import okhttp3.Response;

import api.callback.JsonCallback;
import qiso.czc.model.cn.live.LiveNewUserTicketBean;
import qiso.czc.model.cn.live.LiveNewUserTicketBean.LiveWatchTicketBean;

class NewUserTicketCallback extends JsonCallback<LiveNewUserTicketBean> {

    final AudienceDetailFragement fragment;

    NewUserTicketCallback(AudienceDetailFragement liveviewlayout, Class class1) {
        super(class1);
        fragment = liveviewlayout;
    }

    @Override
    public void onAfter(LiveNewUserTicketBean livenewuserticketbean, Exception exception) {
        super.onAfter(livenewuserticketbean, exception);
        // Visibility is decided from the bean passed to onAfter, not from watchTickets.
        if (livenewuserticketbean != null && livenewuserticketbean.getIfNewUser() == 1 && livenewuserticketbean.getWatchTicketList() != null && !livenewuserticketbean.getWatchTicketList().isEmpty()) {
            if (fragment.actionView != null)
                fragment.actionView.setVisibility(View.VISIBLE);
        } else {
            if (fragment.actionView != null)
                fragment.actionView.setVisibility(View.INVISIBLE);
            if (fragment.actionView != null) {
                fragment.actionView.stop();
            }
        }
    }

    @Override
    public void onError(Call call, Response response, Exception exception) {
        // onError clears watchTickets without calling super, and LiveActionCallback then treats
        // the list as absent.
        fragment.watchTickets = null;
    }

    @Override
    public void onSuccess(LiveNewUserTicketBean livenewuserticketbean, Call call, Response response) {
        if (livenewuserticketbean != null && livenewuserticketbean.getIfNewUser() == 1) {
            fragment.watchTickets = livenewuserticketbean.getWatchTicketList();
            // The total money is parsed as float: "5.00" passes, "0" skips the price view and the
            // task, and a non-numeric string throws NumberFormatException.
            if (!TextUtils.isEmpty(livenewuserticketbean.getTicketTotalMoney()) && Float.parseFloat(livenewuserticketbean.getTicketTotalMoney()) > 0.0F) {
                if (fragment.couponPriceView != null) {
                    fragment.couponPriceView.setTextValue(livenewuserticketbean.getTicketTotalMoney(), 20, 36);
                }
                // A new DelayedLoadTask replaces whatever reference loadTask held before.
                fragment.loadTask = fragment.new DelayedLoadTask(10000L);
                fragment.loadTask.execute(new String[0]);
            }

            if (fragment.watchTickets != null && !fragment.watchTickets.isEmpty()) {
                // newUserTickets is rebuilt from scratch, so it holds every ticket of the
                // latest reply, in order.
                fragment.newUserTickets.clear();
                Iterator iterator = fragment.watchTickets.iterator();
                do {
                    if (!iterator.hasNext())
                        break;
                    LiveWatchTicketBean livewatchticketbean1 = (LiveWatchTicketBean) iterator.next();
                    fragment.newUserTickets.add(livewatchticketbean1);
                } while (true);
                // The first ticket's duration is converted from minutes to ms, e.g. 3 minutes
                // gives 3 * 60 * 1000 = 180000.
                int i = ((LiveWatchTicketBean) fragment.watchTickets.get(0)).getMinutes();
                String s1 = ((LiveWatchTicketBean) fragment.watchTickets.get(0)).getTicketMoney();
                fragment.actionView.setTvLiveActionViewMoneny(s1);
                fragment.actionView.setLiveWatchTicketList(fragment.watchTickets);
                fragment.actionView.settvLiveActionViewTitleTime(i * 60 * 1000);
            }
        } else {
            // A null reply, or ifNewUser other than 1, clears watchTickets, while newUserTickets
            // keeps its earlier contents.
            fragment.watchTickets = null;
        }
    }
}
