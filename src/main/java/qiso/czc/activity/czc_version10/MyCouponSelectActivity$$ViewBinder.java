/*
 * Binds MyCouponSelectActivity's required RecyclerView through ButterKnife's Finder. The close
 * button gets a MyCouponSelectClickListener holding this binder and the activity. unbind clears
 * only recyclerView.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the coupon list; the close button goes to onClick.
 */
public class MyCouponSelectActivity$$ViewBinder<T extends MyCouponSelectActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyCouponSelectActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // If coupon_select_recyclerView is missing from the layout, findRequiredView throws during
        // binding and names field recyclerView.
        View view = (View) finder.findRequiredView(source, R.id.coupon_select_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.coupon_select_recyclerView, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.coupon_select_close, "method \'onClick\'");
        view.setOnClickListener(new MyCouponSelectClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
