/*
 * Wires MyOrderpayLatestActivity to its layout: the pay-method list and the amount text are looked
 * up and cast, the back and pay buttons each get an OrderpayLatestDebounceClick, and unbind clears
 * the two fields.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the pay list and the amount and routes back and pay to onClick.
 */
public class MyOrderpayLatestActivity$$ViewBinder<T extends MyOrderpayLatestActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyOrderpayLatestActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.orderpay_latest_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.orderpay_latest_recyclerView, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.orderpay_latest_money, "field \'moneyText\'");
        target.moneyText = (TextView) finder.castView(view, R.id.orderpay_latest_money, "field \'moneyText\'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        // Both buttons use the same listener class, but each gets a separate instance built from
        // this binder and the target.
        view.setOnClickListener(new OrderpayLatestDebounceClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.orderpay_latest_pay, "method \'onClick\'");
        view.setOnClickListener(new OrderpayLatestDebounceClick(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.moneyText = null;
    }
}
