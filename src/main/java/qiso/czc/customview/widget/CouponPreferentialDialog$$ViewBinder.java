/*
 * Connects a CouponPreferentialDialog to its inflated views. bind looks up the message TextView
 * and the confirm button by id, stores the TextView in the dialog's messageText field and gives
 * the button a BinderClickListener built from this binder and the dialog. unbind clears only
 * messageText.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * Binds the message and routes the confirm button to onClick.
 */
public class CouponPreferentialDialog$$ViewBinder<T extends CouponPreferentialDialog>
        implements ButterKnife.ViewBinder<T> {
    public CouponPreferentialDialog$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The description string goes into the error ButterKnife raises when the id is missing
        // from the layout.
        View view = (View) finder.findRequiredView(source, R.id.coupon_preferential_message, "field \'messageText\'");
        target.messageText = (TextView) finder.castView(view, R.id.coupon_preferential_message, "field \'messageText\'");
        view = (View) finder.findRequiredView(source, R.id.coupon_preferential_ok, "method \'onClick\'");
        view.setOnClickListener(new BinderClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.messageText = null;
    }
}
