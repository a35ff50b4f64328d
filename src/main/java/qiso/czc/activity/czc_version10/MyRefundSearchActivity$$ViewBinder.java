/*
 * Binds MyRefundSearchActivity's search box, clear button, list, empty view and pull-to-refresh
 * layout onto its fields, and attaches listeners to the clear and back buttons. Each lookup is
 * required and fails at bind time with the quoted name if the layout lacks that id. unbind nulls
 * all five fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds the search box, list, empty view and refresh layout; the back and clear buttons go to
 * onClick.
 */
public class MyRefundSearchActivity$$ViewBinder<T extends MyRefundSearchActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyRefundSearchActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.refund_search_edit, "field \'searchEdit\'");
        target.searchEdit = (EditText) finder.castView(view, R.id.refund_search_edit, "field \'searchEdit\'");
        // The clear button is both stored and given a listener, hence the combined description.
        view = (View) finder.findRequiredView(source, R.id.refund_search_delete, "field \'searchDeleteBtn\' and method \'onClick\'");
        target.searchDeleteBtn = view;
        view.setOnClickListener(new MyRefundSearchClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.refund_listView, "field \'listView\'");
        target.listView = (ListView) finder.castView(view, R.id.refund_listView, "field \'listView\'");
        view = (View) finder.findRequiredView(source, R.id.refund_emptyView, "field \'emptyView\'");
        target.emptyView = view;
        // castView checks that the refresh layout is a PtrClassicFrameLayout before the field is
        // set.
        view = (View) finder.findRequiredView(source, R.id.refund_refreshLayout, "field \'refundAfterSaleClassicFrameLayout\'");
        target.refundAfterSaleClassicFrameLayout = (PtrClassicFrameLayout) finder.castView(view, R.id.refund_refreshLayout, "field \'refundAfterSaleClassicFrameLayout\'");
        // The back button only gets a listener; no field holds it.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new RefundSearchBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in bind's order; the listeners stay attached.
        target.searchEdit = null;
        target.searchDeleteBtn = null;
        target.listView = null;
        target.emptyView = null;
        target.refundAfterSaleClassicFrameLayout = null;
    }
}
