/*
 * Wires MyMoneyBag_Topup_Activity to its layout. bind looks each view up by id, casts the views
 * whose field type is narrower than View, and attaches listeners to the commit and back buttons.
 * unbind sets every bound field back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import qiso.czc.customview.widget.MyImageView;

/**
 * Binds the top-up views and routes the back button and the commit button to onClick.
 */
public class MyMoneyBag_Topup_Activity$$ViewBinder<T extends MyMoneyBag_Topup_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_Topup_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.topup_icon, "field \'topIcon\'");
        target.topIcon = (MyImageView) finder.castView(view, R.id.topup_icon, "field \'topIcon\'");
        // top_reLay and topup_Layout2 are stored as plain View, so no cast is needed here; the
        // activity uses them only to switch visibility.
        target.top_reLay = (View) finder.findRequiredView(source, R.id.topup_reLay, "field \'top_reLay\'");
        target.topup_Layout2 = (View) finder.findRequiredView(source, R.id.topup_layout2, "field \'topup_Layout2\'");
        view = (View) finder.findRequiredView(source, R.id.topup_left, "field \'topup_Left\'");
        target.topup_Left = (TextView) finder.castView(view, R.id.topup_left, "field \'topup_Left\'");
        view = (View) finder.findRequiredView(source, R.id.topup_right, "field \'topup_Right\'");
        target.topup_Right = (TextView) finder.castView(view, R.id.topup_right, "field \'topup_Right\'");
        view = (View) finder.findRequiredView(source, R.id.topup_money_tv1, "field \'moneyTv1\'");
        target.moneyTv1 = (TextView) finder.castView(view, R.id.topup_money_tv1, "field \'moneyTv1\'");
        view = (View) finder.findRequiredView(source, R.id.topup_money_tv2, "field \'moneyTv2\'");
        target.moneyTv2 = (TextView) finder.castView(view, R.id.topup_money_tv2, "field \'moneyTv2\'");
        view = (View) finder.findRequiredView(source, R.id.topup_money_tv3, "field \'moneyTv3\'");
        target.moneyTv3 = (TextView) finder.castView(view, R.id.topup_money_tv3, "field \'moneyTv3\'");
        view = (View) finder.findRequiredView(source, R.id.topup_money_tv4, "field \'moneyTv4\'");
        target.moneyTv4 = (TextView) finder.castView(view, R.id.topup_money_tv4, "field \'moneyTv4\'");
        // The view must be a GridView, since the activity sets its adapter and item click listener
        // on it.
        view = (View) finder.findRequiredView(source, R.id.topup_money_grid, "field \'moneyGrid\'");
        target.moneyGrid = (GridView) finder.castView(view, R.id.topup_money_grid, "field \'moneyGrid\'");
        view = (View) finder.findRequiredView(source, R.id.topup_other_edit, "field \'otherEdit\'");
        target.otherEdit = (EditText) finder.castView(view, R.id.topup_other_edit, "field \'otherEdit\'");
        // One lookup serves both the commitBtn field and the click listener, which is why the
        // description names both.
        view = (View) finder.findRequiredView(source, R.id.topup_commit_btn, "field \'commitBtn\' and method \'onClick\'");
        target.commitBtn = (Button) finder.castView(view, R.id.topup_commit_btn, "field \'commitBtn\'");
        // Commit and back use two separate listener classes, each built from this binder and the
        // target.
        view.setOnClickListener(new MyMoneyBagTopupClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagTopupBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The twelve fields cleared here match the twelve assigned in bind; the click listeners
        // stay on the views.
        target.topIcon = null;
        target.top_reLay = null;
        target.topup_Layout2 = null;
        target.topup_Left = null;
        target.topup_Right = null;
        target.moneyTv1 = null;
        target.moneyTv2 = null;
        target.moneyTv3 = null;
        target.moneyTv4 = null;
        target.moneyGrid = null;
        target.otherEdit = null;
        target.commitBtn = null;
    }
}
