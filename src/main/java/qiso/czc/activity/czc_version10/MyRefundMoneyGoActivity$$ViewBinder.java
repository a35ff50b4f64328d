package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

/**
 * Binds the four views by id with findRequiredView. A layout lacking any of these ids fails at
 * bind time instead of leaving a null field.
 */
public class MyRefundMoneyGoActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.MyRefundMoneyGoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nameTv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.nameTv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.dateTv, "field 'dateTv'");
        target.dateTv = finder.castView(view, R.id.dateTv, "field 'dateTv'");
        view = finder.findRequiredView(source, R.id.moneyTv, "field 'moneyTv'");
        target.moneyTv = finder.castView(view, R.id.moneyTv, "field 'moneyTv'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    /**
     * Clears every bound field so the activity no longer refers to its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.nameTv = null;
        target.dateTv = null;
        target.moneyTv = null;
        target.listView = null;
    }
}
