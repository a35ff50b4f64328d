/*
 * Binds the views of the refund arbitration screen. bind fetches the remark field, the three photo
 * views and the submit button from the source by resource id, casts each into the target
 * activity's field, and gives the three photo views and the button their click listeners. unbind
 * clears the same five fields afterwards.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.CamearPhotoView;

public class MyRefundServiceActivity$$ViewBinder<T extends MyRefundServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The remark field is the only bound view that gets no listener; it is only read when the
    // request is submitted.
    view = finder.findRequiredView(source, R.id.remarkEt, "field 'remarkEt'");
    target.remarkEt = finder.castView(view, R.id.remarkEt, "field 'remarkEt'");
    view = finder.findRequiredView(source, R.id.uploadImage1, "field 'uploadImage1' and method 'onClick'");
    target.uploadImage1 = finder.castView(view, R.id.uploadImage1, "field 'uploadImage1'");
    view.setOnClickListener(new MyRefundServiceUploadListener1(this, target));
    view = finder.findRequiredView(source, R.id.uploadImage2, "field 'uploadImage2' and method 'onClick'");
    target.uploadImage2 = finder.castView(view, R.id.uploadImage2, "field 'uploadImage2'");
    view.setOnClickListener(new MyRefundServiceUploadListener2(this, target));
    view = finder.findRequiredView(source, R.id.uploadImage3, "field 'uploadImage3' and method 'onClick'");
    target.uploadImage3 = finder.castView(view, R.id.uploadImage3, "field 'uploadImage3'");
    // The third photo view gets its own listener instance, built with this binder and the target,
    // just like the other two.
    view.setOnClickListener(new MyRefundServiceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.sumbitBtn, "field 'sumbitBtn' and method 'onClick'");
    target.sumbitBtn = finder.castView(view, R.id.sumbitBtn, "field 'sumbitBtn'");
    view.setOnClickListener(new MyRefundServiceTapListener(this, target));
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.remarkEt = null;
    target.uploadImage1 = null;
    target.uploadImage2 = null;
    target.uploadImage3 = null;
    target.sumbitBtn = null;
  }
}
