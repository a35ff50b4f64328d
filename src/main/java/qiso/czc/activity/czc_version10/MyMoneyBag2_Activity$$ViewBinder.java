/*
 * Connects MyMoneyBag2_Activity's views once its layout is set. bind looks up the two text views
 * by id and stores them in the activity's fields, then gives the back, top-up and details views
 * their click listeners. unbind clears only the two text fields, and the listeners stay on the
 * views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the balance and the password hint and routes back, top-up and details to onClick.
 */
public class MyMoneyBag2_Activity$$ViewBinder<T extends MyMoneyBag2_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag2_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView is required-style, so a layout without this id fails at bind; the label
        // names the field in that error.
        View view = (View) finder.findRequiredView(source, R.id.money_bag2_money, "field \'myMoney\'");
        target.myMoney = (TextView) finder.castView(view, R.id.money_bag2_money, "field \'myMoney\'");
        view = (View) finder.findRequiredView(source, R.id.money_bag2_password_hint, "field \'passwordHint\'");
        target.passwordHint = (TextView) finder.castView(view, R.id.money_bag2_password_hint, "field \'passwordHint\'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBag2ClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.money_bag2_topup, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBag2TopupClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.money_bag2_deal, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBag2DealClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.myMoney = null;
        target.passwordHint = null;
    }
}
