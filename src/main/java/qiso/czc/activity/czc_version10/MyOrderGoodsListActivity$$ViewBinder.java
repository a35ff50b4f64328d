/*
 * Binds MyOrderGoodsListActivity's single recyclerView field to the R.id.recyclerView view,
 * failing if the layout lacks that id, and clears the field again on unbind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class MyOrderGoodsListActivity$$ViewBinder<T extends MyOrderGoodsListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
