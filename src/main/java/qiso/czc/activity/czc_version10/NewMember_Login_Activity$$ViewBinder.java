/*
 * Binds NewMember_Login_Activity's login views. The two text fields are only stored, while the
 * back, two clear, login and register views are stored and each given its own listener class.
 * Every lookup is required, so a layout missing any id fails at bind time with the quoted name,
 * and castView checks the type each field expects. unbind nulls all seven fields, and the
 * listeners remain on the views.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class NewMember_Login_Activity$$ViewBinder<T extends NewMember_Login_Activity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // For clickable views the found view is kept in view, so the listener goes on the same object
    // that was stored.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view.setOnClickListener(new NewMemberLoginClickListener(this, target));
    // Text fields are found and cast in one expression, since no listener is attached to them.
    target.userNameEt = finder.castView(finder.findRequiredView(source, R.id.user_name_et, "field 'userNameEt'"), R.id.user_name_et, "field 'userNameEt'");
    view = finder.findRequiredView(source, R.id.delete_user_name_btn, "field 'deleteUserNameBtn' and method 'onClick'");
    target.deleteUserNameBtn = finder.castView(view, R.id.delete_user_name_btn, "field 'deleteUserNameBtn'");
    view.setOnClickListener(new LoginClearAccountClickListener(this, target));
    target.psdEt = finder.castView(finder.findRequiredView(source, R.id.psd_et, "field 'psdEt'"), R.id.psd_et, "field 'psdEt'");
    view = finder.findRequiredView(source, R.id.delete_psd_btn, "field 'deletePsdBtn' and method 'onClick'");
    target.deletePsdBtn = finder.castView(view, R.id.delete_psd_btn, "field 'deletePsdBtn'");
    view.setOnClickListener(new LoginClearPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view.setOnClickListener(new LoginSubmitClickListener(this, target));
    view = finder.findRequiredView(source, R.id.register_tv, "field 'registerTv' and method 'onClick'");
    target.registerTv = finder.castView(view, R.id.register_tv, "field 'registerTv'");
    view.setOnClickListener(new LoginRegisterClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.backBtn = null;
    target.userNameEt = null;
    target.deleteUserNameBtn = null;
    target.psdEt = null;
    target.deletePsdBtn = null;
    target.loginBtn = null;
    target.registerTv = null;
  }
}
