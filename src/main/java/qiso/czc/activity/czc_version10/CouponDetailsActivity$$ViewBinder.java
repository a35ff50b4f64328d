/*
 * Binds the coupon details screen's views into the activity's fields and releases them again. bind
 * looks up each ID as a required view, casts it to the field's type and assigns it. unbind sets
 * the same thirteen fields back to null. btn_layout is the only view that also gets a click
 * handler.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class CouponDetailsActivity$$ViewBinder<T extends CouponDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout has no view with this
        // ID, so every ID here must exist in the bound layout. castView then converts the view to
        // the declared type of the target field.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
        target.btnTxRight = finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view = finder.findRequiredView(source, R.id.platform_name_tv, "field 'platformNameTv'");
        target.platformNameTv = finder.castView(view, R.id.platform_name_tv, "field 'platformNameTv'");
        view = finder.findRequiredView(source, R.id.money_tv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.money_tv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.data_tv, "field 'dataTv'");
        target.dataTv = finder.castView(view, R.id.data_tv, "field 'dataTv'");
        view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
        target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
        view = finder.findRequiredView(source, R.id.request_tv, "field 'requestTv'");
        target.requestTv = finder.castView(view, R.id.request_tv, "field 'requestTv'");
        view = finder.findRequiredView(source, R.id.note_tv, "field 'noteTv'");
        target.noteTv = finder.castView(view, R.id.note_tv, "field 'noteTv'");
        view = finder.findRequiredView(source, R.id.btn_layout, "field 'btnLayout' and method 'onClick'");
        target.btnLayout = finder.castView(view, R.id.btn_layout, "field 'btnLayout'");
        // The binder and target are given to CouponDetailsClickListener, which becomes the tap
        // handler for the button layout. No other bound view gets a listener.
        view.setOnClickListener(
                new CouponDetailsClickListener(this, target)
        );
        view = finder.findRequiredView(source, R.id.layout2, "field 'layout2'");
        target.layout2 = finder.castView(view, R.id.layout2, "field 'layout2'");
        view = finder.findRequiredView(source, R.id.app_icon, "field 'appIcon'");
        target.appIcon = finder.castView(view, R.id.app_icon, "field 'appIcon'");
        view = finder.findRequiredView(source, R.id.detailsLayout, "field 'detailsLayout'");
        target.detailsLayout = finder.castView(view, R.id.detailsLayout, "field 'detailsLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views, so any of these fields
        // read after unbind is null.
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.platformNameTv = null;
        target.moneyTv = null;
        target.dataTv = null;
        target.layout1 = null;
        target.requestTv = null;
        target.noteTv = null;
        target.btnLayout = null;
        target.layout2 = null;
        target.appIcon = null;
        target.detailsLayout = null;
    }
}
