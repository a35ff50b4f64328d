/*
 * Attaches a separate MyRefundSelectApplyClickListener to each of the two service rows of
 * MyRefundSelectApplyActivity, and stores no view on the target. Both lookups are required, so a
 * layout without either id fails at bind time.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Routes the two service rows to onClick.
 */
public class MyRefundSelectApplyActivity$$ViewBinder<T extends MyRefundSelectApplyActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyRefundSelectApplyActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.refund_select_apply_money, "method \'onClick\'");
        view.setOnClickListener(new MyRefundSelectApplyClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_select_apply_goods, "method \'onClick\'");
        view.setOnClickListener(new MyRefundSelectApplyClickListener(this, target));
    }

    /**
     * Nothing to clear, since bind stores no fields.
     */
    @Override
    public void unbind(T target) {
    }
}
