/*
 * Wires GetCouponsActivity to its layout. bind puts the coupon RecyclerView into
 * target.recyclerView and routes back-button clicks through GetCouponsClickListener. unbind drops
 * that reference.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the coupon list; the back button goes to onClick.
 */
public class GetCouponsActivity$$ViewBinder<T extends GetCouponsActivity>
        implements ButterKnife.ViewBinder<T> {
    public GetCouponsActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.get_coupons_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.get_coupons_recyclerView, "field \'recyclerView\'");
        // The back button only gets a listener; it is not stored on the target.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new GetCouponsClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
