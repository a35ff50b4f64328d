/*
 * Connects MyMoney_Ps_Activity's fields to the views of its inflated layout and sets up click
 * handling for four of them. bind looks up each view by id and casts it into the matching target
 * field. The back button, the two clear icons and the submit button each also get a listener built
 * from this binder and the target. unbind clears the same six fields again.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class MyMoney_Ps_Activity$$ViewBinder<T extends MyMoney_Ps_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws an exception naming the field when the id is absent from the
        // layout, so every id bound here must exist in activity_mymoney_password.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        // Each clickable view gets its own listener instance, constructed with this binder and the
        // target activity.
        view.setOnClickListener(new MyMoneyPsClickListener(this, target));
        target.moneyPassword1 = finder.castView(
                (View) finder.findRequiredView(source, R.id.money_password1, "field 'moneyPassword1'"),
                R.id.money_password1, "field 'moneyPassword1'");
        view = (View) finder.findRequiredView(source, R.id.money_delete_icon, "field 'moneyDeleteIcon' and method 'onClick'");
        target.moneyDeleteIcon = finder.castView(view, R.id.money_delete_icon, "field 'moneyDeleteIcon'");
        view.setOnClickListener(new MyMoneyPsTapListener(this, target));
        target.moneyPassword2 = finder.castView(
                (View) finder.findRequiredView(source, R.id.money_password2, "field 'moneyPassword2'"),
                R.id.money_password2, "field 'moneyPassword2'");
        view = (View) finder.findRequiredView(source, R.id.ps_delete_icon, "field 'psDeleteIcon' and method 'onClick'");
        target.psDeleteIcon = finder.castView(view, R.id.ps_delete_icon, "field 'psDeleteIcon'");
        view.setOnClickListener(new MyMoneyPsButtonClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.moneyps_button, "field 'moneypsButton' and method 'onClick'");
        target.moneypsButton = finder.castView(view, R.id.moneyps_button, "field 'moneypsButton'");
        view.setOnClickListener(new MyMoneyPsSecondClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views after unbinding; unbind
        // must clear exactly the fields that bind set.
        target.backBtn = null;
        target.moneyPassword1 = null;
        target.moneyDeleteIcon = null;
        target.moneyPassword2 = null;
        target.psDeleteIcon = null;
        target.moneypsButton = null;
    }
}
