/*
 * Connects MyMoneyBag_Deal_Activity's pull-to-refresh layout, list and empty view to its fields.
 * It then attaches a MyMoneyBagDealClickListener to the back button and to each of the three type
 * tabs. Each view gets its own listener, but all of them lead to the activity's onClick, which
 * tells them apart by view id. Every lookup is required, so a layout missing one of these ids
 * fails when bind runs. unbind nulls the three fields, and the listeners stay on the views.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the refresh layout, list and empty view; back and the three type tabs go to onClick.
 */
public class MyMoneyBag_Deal_Activity$$ViewBinder<T extends MyMoneyBag_Deal_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_Deal_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.deal_refreshLayout, "field \'balanceClassicFrameLayout\'");
        target.balanceClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.deal_refreshLayout, "field \'balanceClassicFrameLayout\'");
        view = (View) finder.findRequiredView(source, R.id.deal_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.deal_recyclerView, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.deal_emptyView, "field \'emtryView\'");
        // The empty view is stored as a plain View, so no cast is needed.
        target.emtryView = view;
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagDealClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.deal_tab_all, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagDealClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.deal_tab_income, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagDealClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.deal_tab_expense, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagDealClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.balanceClassicFrameLayout = null;
        target.recyclerView = null;
        target.emtryView = null;
    }
}
