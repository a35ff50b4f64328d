/*
 * Connects the views of the password-reset layout to the fields of Password_Handling_New_Activity
 * and puts click listeners on five of them, the back, clear, get-code, eye and submit views. The
 * two text fields and the password field are only looked up and cast. findRequiredView looks up
 * each id in source and fails with the given message, which names the field and method, if the id
 * is missing. unbind clears the same eight fields that bind set.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class Password_Handling_New_Activity$$ViewBinder<T extends Password_Handling_New_Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // view is kept after the lookup so that the listener goes on the same object that was
        // stored in backBtn.
        view = (View) finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
        view.setOnClickListener(new PasswordHandlingDebounceClick(this, target));
        // Views with no click method skip the shared view variable and are cast straight into
        // their field.
        target.resetPhone = finder.castView(
                (View) finder.findRequiredView(source, R.id.reset_phone, "field 'resetPhone'"),
                R.id.reset_phone, "field 'resetPhone'");
        view = (View) finder.findRequiredView(source, R.id.reset_phone_clear, "field 'resetPhoneClear' and method 'onClick'");
        target.resetPhoneClear = finder.castView(view, R.id.reset_phone_clear, "field 'resetPhoneClear'");
        view.setOnClickListener(new PasswordHandlingDebounceClickTwo(this, target));
        target.resetCode = finder.castView(
                (View) finder.findRequiredView(source, R.id.reset_code, "field 'resetCode'"),
                R.id.reset_code, "field 'resetCode'");
        view = (View) finder.findRequiredView(source, R.id.reset_get_code, "field 'resetGetCode' and method 'onClick'");
        target.resetGetCode = finder.castView(view, R.id.reset_get_code, "field 'resetGetCode'");
        view.setOnClickListener(new ResetGetCodeClickListener(this, target));
        target.resetPassword = finder.castView(
                (View) finder.findRequiredView(source, R.id.reset_password, "field 'resetPassword'"),
                R.id.reset_password, "field 'resetPassword'");
        view = (View) finder.findRequiredView(source, R.id.reset_password_eye, "field 'resetPasswordEye' and method 'onClick'");
        target.resetPasswordEye = finder.castView(view, R.id.reset_password_eye, "field 'resetPasswordEye'");
        view.setOnClickListener(new ResetPasswordEyeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.reset_submit, "field 'resetSubmit' and method 'onClick'");
        target.resetSubmit = finder.castView(view, R.id.reset_submit, "field 'resetSubmit'");
        view.setOnClickListener(new PasswordHandlingViewClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Once these fields are nulled, the binder no longer holds the views. Any later use of
        // these fields in the activity would meet null.
        target.backBtn = null;
        target.resetPhone = null;
        target.resetPhoneClear = null;
        target.resetCode = null;
        target.resetGetCode = null;
        target.resetPassword = null;
        target.resetPasswordEye = null;
        target.resetSubmit = null;
    }
}
