/*
 * Drives the new-user watch-ticket flow on the audience screen from the ticket action view's
 * events. Countdown ticks store the remaining time and forward it to an open coupons dialog.
 * Tapping the view's head fills and shows that dialog. When a ticket expires, it is removed from
 * watchTickets and the view moves on to the next ticket, or reportUnreceivedTickets runs once the
 * list is empty. All of this works on the fragment's watchTickets, newUserTickets, pendingCount,
 * actionView and couponsDialog.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import qiso.czc.utils.common.Live.StringUtil;

import qiso.czc.model.cn.live.LiveNewUserTicketBean.LiveWatchTicketBean;
import qiso.czc.utils.common.Live.LiveActionView;
import qiso.czc.utils.common.DebugLog;

class LiveActionCallback implements LiveActionView.liveActionBack {

    final AudienceDetailFragement fragment;

    LiveActionCallback(AudienceDetailFragement liveviewlayout) {
        this.fragment = liveviewlayout;
    }

    @Override
    public void liveActionTimeEnd() {
        // Hides and stops the action view and cancels the coupons dialog, with a null check before
        // each step because either object may be absent.
        if (fragment.actionView != null)
            fragment.actionView.setVisibility(View.INVISIBLE);
        if (fragment.couponsDialog != null)
            fragment.couponsDialog.cancel();
        if (fragment.actionView != null) {
            fragment.actionView.stop();
        }
    }

    @Override
    public void liveActionTimeFinishBack(long l) {
        // pendingCount keeps the last tick, narrowed to int, so that liveActionViewHeadBack can
        // pass it to setTicketType.
        fragment.pendingCount = (int) l;
        StringUtil.formatDate(l, "mm:ss");
        // The dialog's countdown is updated only while it is showing, and it is paired with the
        // head ticket's minutes.
        if (fragment.couponsDialog != null && fragment.couponsDialog.isShowing()) {
            if (fragment.watchTickets != null && !fragment.watchTickets.isEmpty()) {
                LiveWatchTicketBean livewatchticketbean = (LiveWatchTicketBean) fragment.watchTickets.get(0);
                fragment.couponsDialog.updateCountdown(l, livewatchticketbean.getMinutes());
            }
        }
    }

    @Override
    public void liveActionViewHeadBack() {
        DebugLog.logError("Dsasdadsdsa", fragment.pendingCount);
        fragment.couponsDialog.setTicketType(fragment.pendingCount);
        // The current ticket is the head of the list and the next ticket is the second entry, or
        // null when only one ticket is left.
        if (fragment.watchTickets != null && !fragment.watchTickets.isEmpty()) {
            fragment.couponsDialog.setCurrentTicket((LiveWatchTicketBean) fragment.watchTickets.get(0));
            if (fragment.watchTickets.size() > 1)
                fragment.couponsDialog.setNextTicket((LiveWatchTicketBean) fragment.watchTickets.get(1));
            else
                fragment.couponsDialog.setNextTicket(null);
        } else {
            // With no watch tickets left, the last unreceived ticket is shown. newUserTickets
            // must be non-empty here, or the index is -1.
            fragment.couponsDialog.setCurrentTicket((LiveWatchTicketBean) fragment.newUserTickets.get(-1 + fragment.newUserTickets.size()));
            fragment.couponsDialog.setNextTicket(null);
        }
        // The fragment is registered as the coupon callback, the countdown is enabled, and a
        // CouponsRefreshListener reloads the goods after a ticket is used; all of this happens
        // before show.
        fragment.couponsDialog.setRoomInfo(this.fragment.roomInfo);
        fragment.couponsDialog.setCouponCallback(this.fragment);
        fragment.couponsDialog.enableCountdown();
        fragment.couponsDialog.setCallback(new CouponsRefreshListener(this));
        fragment.couponsDialog.show();
    }

    @Override
    public void onTimeCountdownEnd() {
        if (fragment.couponsDialog != null && fragment.couponsDialog.isShowing()) {
            fragment.couponsDialog.onTicketExpired();
        }
        if (fragment.watchTickets != null) {
            if (!fragment.watchTickets.isEmpty()) {
                // The expired head ticket is flagged and handed to receiveNewUserTicket. The next
                // ticket then drives the view, e.g. 10 minutes → 600000 ms.
                LiveWatchTicketBean livewatchticketbean = (LiveWatchTicketBean) fragment.watchTickets.remove(0);
                livewatchticketbean.setEndTime(true);
                this.fragment.receiveNewUserTicket(livewatchticketbean);
                // When another ticket remains, its money, the list and its duration in ms are
                // pushed to the action view; once the list is empty, reportUnreceivedTickets runs
                // instead.
                if (fragment.watchTickets != null && !fragment.watchTickets.isEmpty()) {
                    int i = ((LiveWatchTicketBean) fragment.watchTickets.get(0)).getMinutes();
                    String s = ((LiveWatchTicketBean) fragment.watchTickets.get(0)).getTicketMoney();
                    fragment.actionView.setTvLiveActionViewMoneny(s);
                    fragment.actionView.setLiveWatchTicketList(fragment.watchTickets);
                    fragment.actionView.settvLiveActionViewTitleTime(i * 60 * 1000);
                } else {
                    fragment.reportUnreceivedTickets();
                }
            }
        }
    }
}
