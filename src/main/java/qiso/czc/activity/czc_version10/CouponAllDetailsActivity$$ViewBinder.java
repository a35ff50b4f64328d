/*
 * Fills the view fields of a CouponAllDetailsActivity from its layout and clears them again. bind
 * looks up each view by resource ID in the source, casts it to the field's type and stores it on
 * the target. unbind sets those same fields to null. Each field's resource ID matches its @Bind
 * annotation, and ButterKnife.bind in the activity's onCreate runs bind.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.CustomProgressBar;

public class CouponAllDetailsActivity$$ViewBinder<T extends CouponAllDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the ID is not in the
        // layout, so every one of these views must exist.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
        // castView casts the found view to the field's type and reports the same field name if the
        // view has another type.
        target.backBtn = (ImageButton) finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'");
        target.btnRight = (ImageButton) finder.castView(view, R.id.btn_right, "field 'btnRight'");
        view = (View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'");
        target.btnTxRight = (Button) finder.castView(view, R.id.btn_tx_right, "field 'btnTxRight'");
        view = (View) finder.findRequiredView(source, R.id.coupons_reduction_all, "field 'coupons_reduction_all'");
        // Some field names differ from their IDs, for example allCouponDescribeTv uses name_tv;
        // the ID is what the lookup uses.
        target.coupons_reduction_all = (LinearLayout) finder.castView(view, R.id.coupons_reduction_all, "field 'coupons_reduction_all'");
        view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'allCouponDescribeTv'");
        target.allCouponDescribeTv = (TextView) finder.castView(view, R.id.name_tv, "field 'allCouponDescribeTv'");
        view = (View) finder.findRequiredView(source, R.id.money_num_tv, "field 'allCouponMoney'");
        target.allCouponMoney = (TextView) finder.castView(view, R.id.money_num_tv, "field 'allCouponMoney'");
        view = (View) finder.findRequiredView(source, R.id.explain_tv, "field 'allCouponTypeMoney'");
        target.allCouponTypeMoney = (TextView) finder.castView(view, R.id.explain_tv, "field 'allCouponTypeMoney'");
        view = (View) finder.findRequiredView(source, R.id.note_tv, "field 'informationList'");
        target.informationList = (TextView) finder.castView(view, R.id.note_tv, "field 'informationList'");
        view = (View) finder.findRequiredView(source, R.id.date_tv, "field 'allCouponDetailsTypeMoney'");
        target.allCouponDetailsTypeMoney = (TextView) finder.castView(view, R.id.date_tv, "field 'allCouponDetailsTypeMoney'");
        view = (View) finder.findRequiredView(source, R.id.coupons_reduction_ll, "field 'coupons_reduction_ll'");
        target.coupons_reduction_ll = (LinearLayout) finder.castView(view, R.id.coupons_reduction_ll, "field 'coupons_reduction_ll'");
        view = (View) finder.findRequiredView(source, R.id.use_btn, "field 'use_btn'");
        target.use_btn = (Button) finder.castView(view, R.id.use_btn, "field 'use_btn'");
        view = (View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        // The progress bar uses the app's own widget class, so the layout view with this ID must
        // be of that type.
        target.progressBar = (CustomProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = (View) finder.findRequiredView(source, R.id.money_unit_tv, "field 'money_unit_tv'");
        target.money_unit_tv = (TextView) finder.castView(view, R.id.money_unit_tv, "field 'money_unit_tv'");
    }

    /**
     * Clears every field that bind set, so the activity no longer holds its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
        target.coupons_reduction_all = null;
        target.allCouponDescribeTv = null;
        target.allCouponMoney = null;
        target.allCouponTypeMoney = null;
        target.informationList = null;
        target.allCouponDetailsTypeMoney = null;
        target.coupons_reduction_ll = null;
        target.use_btn = null;
        target.progressBar = null;
        target.money_unit_tv = null;
    }
}
