/*
 * Binds MyOrderpayActivity's five view fields by id and attaches click listeners to the back and
 * pay buttons only. btn_tx_right is bound as a field but gets no listener here. unbind nulls all
 * five fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class MyOrderpayActivity$$ViewBinder<T extends MyOrderpayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when an id is missing from the inflated layout, so all five ids
        // must exist there.
        target.order_activity_pay_RecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'"), R.id.order_activity_pay_RecyclerView, "field 'order_activity_pay_RecyclerView'");
        target.rootView = finder.castView((View) finder.findRequiredView(source, R.id.rootView, "field 'rootView'"), R.id.rootView, "field 'rootView'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // The back and pay buttons each get a separate listener object, constructed with this
        // binder and the target.
        view.setOnClickListener(new MyOrderpayBinderClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.order_payBtn, "field 'orderPayBtn' and method 'onClick'");
        target.orderPayBtn = finder.castView(view, R.id.order_payBtn, "field 'orderPayBtn'");
        view.setOnClickListener(new MyOrderpayBinderSecondClickListener(this, target));
        target.btn_tx_right = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btn_tx_right'"), R.id.btn_tx_right, "field 'btn_tx_right'");
    }

    @Override
    public void unbind(T target) {
        target.order_activity_pay_RecyclerView = null;
        target.rootView = null;
        target.backBtn = null;
        target.orderPayBtn = null;
        target.btn_tx_right = null;
    }
}
