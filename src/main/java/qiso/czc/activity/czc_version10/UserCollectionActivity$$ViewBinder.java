/*
 * ButterKnife binder that looks up the tab strip and the view pager in the source and casts them
 * into the target's fields. unbind clears both fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class UserCollectionActivity$$ViewBinder<T extends UserCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing required view is reported using the quoted field description.
        view = finder.findRequiredView(source, R.id.slidingTabStrip, "field 'tabStrip'");
        target.tabStrip = finder.castView(view, R.id.slidingTabStrip, "field 'tabStrip'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    @Override
    public void unbind(T target) {
        target.tabStrip = null;
        target.viewPager = null;
    }
}
