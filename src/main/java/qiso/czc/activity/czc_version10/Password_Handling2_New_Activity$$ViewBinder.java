/*
 * Connects Password_Handling2_New_Activity to its layout. bind looks up five required views by id
 * and stores each in the matching target field. It gives each view its own click listener class,
 * built with this binder and the target. unbind clears the five fields.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class Password_Handling2_New_Activity$$ViewBinder<T extends Password_Handling2_New_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, and it appears in the error raised
        // when the view is missing from source.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        // The field is assigned before the listener is attached, so it is already set when any
        // click can arrive.
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view.setOnClickListener(new PasswordClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.password_manage_login_change, "field 'loginChange' and method 'onClick'");
        target.loginChange = finder.castView(view, R.id.password_manage_login_change, "field 'loginChange'");
        view.setOnClickListener(new PasswordHandling2ClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.password_manage_login_forget, "field 'loginForget' and method 'onClick'");
        target.loginForget = finder.castView(view, R.id.password_manage_login_forget, "field 'loginForget'");
        view.setOnClickListener(new PasswordHandling2NewClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.password_manage_pay_set, "field 'paySet' and method 'onClick'");
        target.paySet = finder.castView(view, R.id.password_manage_pay_set, "field 'paySet'");
        view.setOnClickListener(new PasswordHandlingBinderClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.password_manage_pay_change, "field 'payChange' and method 'onClick'");
        target.payChange = finder.castView(view, R.id.password_manage_pay_change, "field 'payChange'");
        view.setOnClickListener(new PasswordHandlingButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners stay on the views.
        target.backBtn = null;
        target.loginChange = null;
        target.loginForget = null;
        target.paySet = null;
        target.payChange = null;
    }
}
