/*
 * Binds the views of the pay password edit screen into the activity's fields and wires four of
 * them to click listeners, each built with this binder and the target. unbind clears the same
 * seven fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class User_Set_PayPassword_Security_EditActivity$$ViewBinder<T extends User_Set_PayPassword_Security_EditActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, so a renamed view fails at
        // bind time rather than later. The description string appears in that error.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view.setOnClickListener(new PayPasswordDebounceClick(this, target));
        // The three password inputs get no listeners here; the activity's onCreate adds text
        // watchers to userPassword2 and userPassword3.
        target.userPassword1 = finder.castView(
                (View) finder.findRequiredView(source, R.id.user_password1, "field 'userPassword1'"),
                R.id.user_password1, "field 'userPassword1'");
        target.userPassword2 = finder.castView(
                (View) finder.findRequiredView(source, R.id.user_password2, "field 'userPassword2'"),
                R.id.user_password2, "field 'userPassword2'");
        view = (View) finder.findRequiredView(source, R.id.user_delete2_icon, "field 'userDelete2Icon' and method 'onClick'");
        target.userDelete2Icon = finder.castView(view, R.id.user_delete2_icon, "field 'userDelete2Icon'");
        // Each clickable view gets its own listener class, and each listener holds this binder and
        // the target.
        view.setOnClickListener(new PayPasswordEditClickListener(this, target));
        target.userPassword3 = finder.castView(
                (View) finder.findRequiredView(source, R.id.user_password3, "field 'userPassword3'"),
                R.id.user_password3, "field 'userPassword3'");
        view = (View) finder.findRequiredView(source, R.id.user_delete3_icon, "field 'userDelete3Icon' and method 'onClick'");
        target.userDelete3Icon = finder.castView(view, R.id.user_delete3_icon, "field 'userDelete3Icon'");
        view.setOnClickListener(new PayPasswordSecurityClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.pay_password_button, "field 'payPasswordButton' and method 'onClick'");
        target.payPasswordButton = finder.castView(view, R.id.pay_password_button, "field 'payPasswordButton'");
        view.setOnClickListener(new PayPasswordSubmitClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.backBtn = null;
        target.userPassword1 = null;
        target.userPassword2 = null;
        target.userDelete2Icon = null;
        target.userPassword3 = null;
        target.userDelete3Icon = null;
        target.payPasswordButton = null;
    }
}
