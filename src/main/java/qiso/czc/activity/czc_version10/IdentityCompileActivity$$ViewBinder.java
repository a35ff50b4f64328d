/*
 * Links the identity-card editing screen's eleven layout views to its fields and attaches click
 * listeners to seven of them, in step with the @Bind and @OnClick annotations on that activity.
 * bind must run after the layout is set, because every lookup needs its view to be present. unbind
 * is its counterpart and drops the field references.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

public class IdentityCompileActivity$$ViewBinder<T extends qiso.czc.activity.czc_version10.IdentityCompileActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // appears in that error, so it should stay in step with the field name.
        view = finder.findRequiredView(source, R.id.return_layout, "field 'returnLayout' and method 'onClick'");
        target.returnLayout = finder.castView(view, R.id.return_layout, "field 'returnLayout'");
        // Each listener is built with this binder and the target. return_layout and uploadBtn
        // share one listener class, affirmTv and idStartTimeTv share a second, and uploadImage1,
        // uploadImage2 and idEndTimeTv share a third.
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.affirmTv, "field 'affirmTv' and method 'onClick'");
        target.affirmTv = finder.castView(view, R.id.affirmTv, "field 'affirmTv'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityCompileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
        target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityCompileClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
        target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityCompileClickListener2(this, target));
        view = finder.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
        target.uploadBtn = finder.castView(view, R.id.uploadBtn, "field 'uploadBtn'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityClickListener(this, target));
        view = finder.findRequiredView(source, R.id.idStartTimeTv, "field 'idStartTimeTv' and method 'onClick'");
        target.idStartTimeTv = finder.castView(view, R.id.idStartTimeTv, "field 'idStartTimeTv'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityCompileClickListener(this, target));
        view = finder.findRequiredView(source, R.id.idEndTimeTv, "field 'idEndTimeTv' and method 'onClick'");
        target.idEndTimeTv = finder.castView(view, R.id.idEndTimeTv, "field 'idEndTimeTv'");
        view.setOnClickListener(new qiso.czc.activity.czc_version10.IdentityCompileClickListener2(this, target));
        // The last four views are only looked up and cast. None of them gets a click listener,
        // which matches their absence from the activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.agreeCheck, "field 'agreeCheck'");
        target.agreeCheck = finder.castView(view, R.id.agreeCheck, "field 'agreeCheck'");
        view = finder.findRequiredView(source, R.id.textView8, "field 'textView8'");
        target.textView8 = finder.castView(view, R.id.textView8, "field 'textView8'");
        view = finder.findRequiredView(source, R.id.userNameEt, "field 'userNameEt'");
        target.userNameEt = finder.castView(view, R.id.userNameEt, "field 'userNameEt'");
        view = finder.findRequiredView(source, R.id.idEt, "field 'idEt'");
        target.idEt = finder.castView(view, R.id.idEt, "field 'idEt'");
    }

    @Override public void unbind(T target) {
        // Only the field references are cleared; the listeners set in bind stay on the views.
        target.returnLayout = null;
        target.affirmTv = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadBtn = null;
        target.idStartTimeTv = null;
        target.idEndTimeTv = null;
        target.agreeCheck = null;
        target.textView8 = null;
        target.userNameEt = null;
        target.idEt = null;
    }
}
