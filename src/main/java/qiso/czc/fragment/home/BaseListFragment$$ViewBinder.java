/*
 * Connects the pullToRefreshListView field of a BaseListFragment to the view with id listView in
 * the inflated layout, and clears the field again on unbind.
 */
package qiso.czc.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.widget.PullToRefreshListView;

@SuppressWarnings("unchecked")
public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field, when the layout has no view with that id.
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'pullToRefreshListView'");
        target.pullToRefreshListView = (PullToRefreshListView) finder.castView(view, R.id.listView, "field 'pullToRefreshListView'");
    }

    @Override
    public void unbind(T target) {
        target.pullToRefreshListView = null;
    }
}
