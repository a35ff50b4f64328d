/*
 * Fills MyMoneyBag_Activity.recyclerView from the layout. It attaches click listeners for the back
 * button and the set-password entry, and both lead to the activity's onClick. Every id is
 * required, so a missing view fails at bind time instead of later as a null field. unbind clears
 * only recyclerView.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the list and routes the back button and the password entry to onClick.
 */
public class MyMoneyBag_Activity$$ViewBinder<T extends MyMoneyBag_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.money_bag_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.money_bag_recyclerView, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.money_bag_set_password, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagSetPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
