/*
 * Binds MyRefundDetailActivity's views in one pass. Five views are looked up by id and stored on
 * the activity's fields, and three clickable views each get their own listener class. Every lookup
 * is required, so a layout missing any of these ids fails at bind time with the quoted field or
 * method name in the message. unbind clears only the stored fields, and the listeners stay on the
 * views.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the detail text, the button row and the ship section; back, message and ship go to onClick.
 */
public class MyRefundDetailActivity$$ViewBinder<T extends MyRefundDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyRefundDetailActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView fails if the view under this id is not a TextView.
        View view = (View) finder.findRequiredView(source, R.id.refund_detail_info, "field \'infoText\'");
        target.infoText = (TextView) finder.castView(view, R.id.refund_detail_info, "field \'infoText\'");
        view = (View) finder.findRequiredView(source, R.id.refund_detail_buttons, "field \'buttonsLayout\'");
        target.buttonsLayout = (LinearLayout) finder.castView(view, R.id.refund_detail_buttons, "field \'buttonsLayout\'");
        view = (View) finder.findRequiredView(source, R.id.refund_detail_deliver_layout, "field \'deliverLayout\'");
        // deliverLayout is typed View, so the found view is stored without castView.
        target.deliverLayout = view;
        view = (View) finder.findRequiredView(source, R.id.refund_detail_express_spinner, "field \'expressSpinner\'");
        target.expressSpinner = (AppCompatSpinner) finder.castView(view, R.id.refund_detail_express_spinner, "field \'expressSpinner\'");
        view = (View) finder.findRequiredView(source, R.id.refund_detail_express_number, "field \'expressNumberEdit\'");
        target.expressNumberEdit = (EditText) finder.castView(view, R.id.refund_detail_express_number, "field \'expressNumberEdit\'");
        // The back button is looked up only to attach a listener; no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new RefundDetailClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_detail_remark, "method \'onClick\'");
        view.setOnClickListener(new MyRefundDetailButtonClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_detail_deliver_btn, "method \'onClick\'");
        view.setOnClickListener(new MyRefundDetailSecondClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulls the same five fields that bind set, in the same order.
        target.infoText = null;
        target.buttonsLayout = null;
        target.deliverLayout = null;
        target.expressSpinner = null;
        target.expressNumberEdit = null;
    }
}
