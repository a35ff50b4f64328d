/*
 * Handles a loaded coupon page for CouponFragment. Coupons whose view type is 0 are treated as
 * valid and all others as invalid. The valid coupons, then a titled TileItemType divider, then the
 * invalid ones are appended to the list chosen by position: 0 for cash, 1 for discount, and any
 * other value for other. When tabType is None, a new CouponListAdapter is built and set on the
 * list view. Otherwise the existing adapter is notified and the pull-to-refresh view is marked
 * complete.
 */
package qiso.czc.fragment.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import api.callback.ListDialogCallback;
import qiso.czc.adapter.CouponListAdapter;
import qiso.czc.model.cn.Campaign_Act_lb;
import qiso.czc.model.cn.TileItemType;

class CouponListCallback extends ListDialogCallback<Campaign_Act_lb> {
    final CouponFragment fragment;
    final String tabType;
    /**
     * Selects the target list and adapter: 0, 1, or any other value.
     */
    final int position;

    CouponListCallback(CouponFragment fragment, Context context, Class clazz, int position, String tabType) {
        super(context, clazz);
        this.fragment = fragment;
        this.position = position;
        this.tabType = tabType;
    }

    @Override
    public void onSuccess(List<Campaign_Act_lb> list, okhttp3.Call call, okhttp3.Response response) {
        List<Campaign_Act_lb> validCoupon = new ArrayList<>();
        List<Campaign_Act_lb> invalidCoupon = new ArrayList<>();
        int size = list.size();
        Campaign_Act_lb campaignActLb;
        // A single pass keeps the server order within each group; for example, view types [0,1,0]
        // give valid [a,c] and invalid [b].
        for (int i = 0; i < size; i++) {
            campaignActLb = list.get(i);
            if (campaignActLb.getViewType() == 0) {
                validCoupon.add(campaignActLb);
            } else {
                invalidCoupon.add(campaignActLb);
            }
        }

        // Nothing is appended for an empty page. The fragment's lists are only added to here,
        // never cleared, so each call extends whatever earlier calls left in them.
        if (size > 0) {
            if (position == 0) {
                fragment.cashTickets.addAll(validCoupon);
                // The divider is added only when there is at least one invalid coupon, so a page
                // where every coupon is valid gets no divider.
                if (invalidCoupon.size() > 0) {
                    TileItemType divider = new TileItemType();
                    divider.setTitle("已失效的券");
                    fragment.cashTickets.add(divider);
                    fragment.cashTickets.addAll(invalidCoupon);
                }

            } else if (position == 1) {
                fragment.discountTickets.addAll(validCoupon);
                if (invalidCoupon.size() > 0) {
                    TileItemType divider = new TileItemType();
                    divider.setTitle("已失效的券");
                    fragment.discountTickets.add(divider);
                    fragment.discountTickets.addAll(invalidCoupon);
                }
            } else {
                fragment.otherTickets.addAll(validCoupon);
                if (invalidCoupon.size() > 0) {
                    TileItemType divider = new TileItemType();
                    divider.setTitle("已失效的券");
                    fragment.otherTickets.add(divider);
                    fragment.otherTickets.addAll(invalidCoupon);
                }
            }
        }
        if (tabType.equals("None")) {
            if (position == 0) {
                fragment.usedTicketAdapter = new CouponListAdapter(fragment.getActivity(), fragment.cashTickets);
                fragment.listView.setAdapter(fragment.usedTicketAdapter);
            } else if (position == 1) {
                fragment.ticketAdapter = new CouponListAdapter(fragment.getActivity(), fragment.discountTickets);
                fragment.listView.setAdapter(fragment.ticketAdapter);
            } else {
                fragment.ticketAdapter = new CouponListAdapter(fragment.getActivity(), fragment.otherTickets);
                fragment.listView.setAdapter(fragment.ticketAdapter);
            }
        } else {
            // These loads reuse the adapter built in the None branch: position 0 notifies
            // usedTicketAdapter, and any other position notifies ticketAdapter.
            if (position == 0) {
                fragment.usedTicketAdapter.notifyDataSetChanged();
            } else {
                fragment.ticketAdapter.notifyDataSetChanged();
            }
            fragment.refreshList.onRefreshComplete();
        }

        // This check comes after the adapter work, so an empty None load still sets an adapter
        // before the empty view is shown.
        if (size == 0) {
            fragment.showEmptyView();
        }
    }
}
