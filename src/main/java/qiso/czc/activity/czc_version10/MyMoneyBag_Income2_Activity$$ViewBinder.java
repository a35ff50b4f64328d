/*
 * Connects MyMoneyBag_Income2_Activity's scroll view, list and type title to its fields. It also
 * attaches click listeners to the type title and the back button. One lookup of the type title
 * serves both the field cast and the listener. Both listeners lead to the activity's onClick, and
 * unbind nulls the three fields.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Binds the page and routes the back button and the type title to onClick.
 */
public class MyMoneyBag_Income2_Activity$$ViewBinder<T extends MyMoneyBag_Income2_Activity>
        implements ButterKnife.ViewBinder<T> {
    public MyMoneyBag_Income2_Activity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.income2_scrollView, "field \'scrollView\'");
        target.scrollView = (ScrollView) finder.castView(view, R.id.income2_scrollView, "field \'scrollView\'");
        view = (View) finder.findRequiredView(source, R.id.income2_recyclerView, "field \'recyclerView\'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.income2_recyclerView, "field \'recyclerView\'");
        view = (View) finder.findRequiredView(source, R.id.income2_type, "field \'typeText\' and method \'onClick\'");
        target.typeText = (TextView) finder.castView(view, R.id.income2_type, "field \'typeText\'");
        view.setOnClickListener(new MyMoneyBagIncomeClickListenerAlt(this, target));
        view = (View) finder.findRequiredView(source, R.id.back_btn, "method \'onClick\'");
        view.setOnClickListener(new MyMoneyBagIncomeClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.recyclerView = null;
        target.typeText = null;
    }
}
