/*
 * Connects MyMoneyBag_NewTopup_Activity's balance text, amount grid, amount box and commit button
 * to its fields. It attaches a TopupClickListener to the commit button and a NewTopupClickListener
 * to the back button, and both lead to the activity's onClick. The commit button is looked up once
 * and used as both the field and the click target. Every lookup is required, so a missing id fails
 * at bind. unbind nulls the four fields, and the listeners stay on the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the balance, amount grid, amount box and commit button; back and commit go to onClick.
 */
public class MyMoneyBag_NewTopup_Activity$$ViewBinder<T extends MyMoneyBag_NewTopup_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_NewTopup_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.topup_balance, "field \'balanceText\'");
        target.balanceText = (TextView) finder.castView(view, R.id.topup_balance, "field \'balanceText\'");
        view = (View) finder.findRequiredView(source, R.id.topup_amounts, "field \'amountGrid\'");
        target.amountGrid = (GridView) finder.castView(view, R.id.topup_amounts, "field \'amountGrid\'");
        view = (View) finder.findRequiredView(source, R.id.topup_amount_edit, "field \'amountEdit\'");
        target.amountEdit = (EditText) finder.castView(view, R.id.topup_amount_edit, "field \'amountEdit\'");
        view = (View) finder.findRequiredView(source, R.id.topup_commit, "field \'commitBtn\' and method \'onClick\'");
        target.commitBtn = (TextView) finder.castView(view, R.id.topup_commit, "field \'commitBtn\'");
        view.setOnClickListener(new TopupClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new NewTopupClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.balanceText = null;
        target.amountGrid = null;
        target.amountEdit = null;
        target.commitBtn = null;
    }
}
