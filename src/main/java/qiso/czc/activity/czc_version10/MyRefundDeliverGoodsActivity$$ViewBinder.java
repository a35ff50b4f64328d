/*
 * Wires MyRefundDeliverGoodsActivity to its layout: the courier spinner and the tracking-number
 * field are looked up and cast, the submit button gets a RefundDeliverClickListener, and unbind
 * clears both fields.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

/**
 * Binds the courier spinner and the tracking number and routes the submit button to onClick.
 */
public class MyRefundDeliverGoodsActivity$$ViewBinder<T extends MyRefundDeliverGoodsActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyRefundDeliverGoodsActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.refund_deliver_spinner, "field \'expressSpinner\'");
        // The field type is AppCompatSpinner, so the layout view must be one for castView to pass.
        target.expressSpinner = (AppCompatSpinner) finder.castView(view, R.id.refund_deliver_spinner, "field \'expressSpinner\'");
        view = (View) finder.findRequiredView(source, R.id.refund_deliver_number, "field \'deliveryNumberEdit\'");
        target.deliveryNumberEdit = (EditText) finder.castView(view, R.id.refund_deliver_number, "field \'deliveryNumberEdit\'");
        view = (View) finder.findRequiredView(source, R.id.refund_deliver_commit, "method \'onClick\'");
        view.setOnClickListener(new RefundDeliverClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.expressSpinner = null;
        target.deliveryNumberEdit = null;
    }
}
