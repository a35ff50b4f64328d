/*
 * ButterKnife binder for RechargeActivityNameActivity. bind finds four required views in source by
 * id and casts each one to its target field's type. unbind sets the same four fields back to null.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class RechargeActivityNameActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.RechargeActivityNameActivity>

        implements ButterKnife.ViewBinder<T> {


    @Override

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        // findRequiredView fails with the quoted field description if the id is not in source, so
        // the layout must contain all four ids.
        view = finder.findRequiredView(source, R.id.custom_back, "field 'customBack'");
        target.customBack = finder.castView(view, R.id.custom_back, "field 'customBack'");
        view = finder.findRequiredView(source, R.id.custom_title, "field 'customTitle'");
        target.customTitle = finder.castView(view, R.id.custom_title, "field 'customTitle'");
        view = finder.findRequiredView(source, R.id.recharge_activity_img, "field 'rechargeActivityImg'");
        target.rechargeActivityImg = finder.castView(view, R.id.recharge_activity_img, "field 'rechargeActivityImg'");
        view = finder.findRequiredView(source, R.id.recharge_activity_img1, "field 'rechargeActivityImg1'");
        target.rechargeActivityImg1 = finder.castView(view, R.id.recharge_activity_img1, "field 'rechargeActivityImg1'");
    }

    @Override

    public void unbind(T target) {

        T activity = target;
        // After unbind the activity holds no references to the bound views.
        activity.customBack = null;
        activity.customTitle = null;
        activity.rechargeActivityImg = null;
        activity.rechargeActivityImg1 = null;
    }
}
