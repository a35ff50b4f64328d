/*
 * Binds MyCouponActivity's views through ButterKnife's Finder. viewPager is looked up as required
 * and cast to ViewPager. The back button and the three tabs each get their own
 * MyCouponDebounceClick holding this binder and the activity, and the activity's onClick tells
 * them apart by view id. unbind clears only viewPager; the click listeners stay on their views.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the page container and routes the back button and the three tabs to onClick.
 */
public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyCouponActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws, quoting the given description, when the id is missing from the
        // layout, so a layout mismatch fails at bind time.
        View view = (View) finder.findRequiredView(source, R.id.my_coupon_viewpager, "field \'viewPager\'");
        target.viewPager = (ViewPager) finder.castView(view, R.id.my_coupon_viewpager, "field \'viewPager\'");
        view = (View) finder.findRequiredView(source, R.id.my_coupon_back, "method \'onClick\'");
        // A new listener per view; all four end up in the same onClick.
        view.setOnClickListener(new MyCouponDebounceClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.my_coupon_tab1, "method \'onClick\'");
        view.setOnClickListener(new MyCouponDebounceClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.my_coupon_tab2, "method \'onClick\'");
        view.setOnClickListener(new MyCouponDebounceClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.my_coupon_tab3, "method \'onClick\'");
        view.setOnClickListener(new MyCouponDebounceClick(this, target));
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
    }
}
