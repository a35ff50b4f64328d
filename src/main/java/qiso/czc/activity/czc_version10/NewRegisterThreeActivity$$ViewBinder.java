/*
 * Wires the upload button of NewRegisterThreeActivity. bind looks up the required view, stores it
 * in uploadButton and attaches an UploadButtonClickListener to it. unbind only clears the field,
 * so the listener set on the view itself stays in place.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;

import butterknife.ButterKnife;

public class NewRegisterThreeActivity$$ViewBinder<T extends NewRegisterThreeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.register_three_upload_btn, "field 'uploadButton' and method 'uploadBtn'");
        target.uploadButton = finder.castView(view, R.id.register_three_upload_btn, "field 'uploadButton'");
        view.setOnClickListener(new UploadButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.uploadButton = null;
    }
}
