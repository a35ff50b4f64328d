/*
 * Binds RetailerManagementActivity's view fields to its layout through ButterKnife. bind looks up
 * each required view by id and casts it into the matching field. It also sends back-button clicks
 * to the activity's onClick, and unbind sets every field back to null. The fields here must match
 * the @Bind fields declared on the activity.
 */
package qiso.czc.activity.czc_version10;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RetailerManagementActivity$$ViewBinder<T extends RetailerManagementActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.activityRetalerManagementTab = finder.castView((View) finder.findRequiredView(source, R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'"), R.id.activity_retaler_management_tab, "field 'activityRetalerManagementTab'");
        target.activityRetalerManagementVp = finder.castView((View) finder.findRequiredView(source, R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'"), R.id.activity_retaler_management_vp, "field 'activityRetalerManagementVp'");
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, so bind has to
        // run after setContentView. The description string only labels that error.
        view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession and passes
        // the clicked view on to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.title = finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
        target.btnRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_right, "field 'btnRight'"), R.id.btn_right, "field 'btnRight'");
        target.btnTxRight = finder.castView((View) finder.findRequiredView(source, R.id.btn_tx_right, "field 'btnTxRight'"), R.id.btn_tx_right, "field 'btnTxRight'");
    }

    @Override
    public void unbind(T target) {
        // Setting the fields to null lets the views be released once the activity is done with
        // them.
        target.activityRetalerManagementTab = null;
        target.activityRetalerManagementVp = null;
        target.backBtn = null;
        target.title = null;
        target.btnRight = null;
        target.btnTxRight = null;
    }
}
