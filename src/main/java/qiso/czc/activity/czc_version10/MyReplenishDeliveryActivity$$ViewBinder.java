/*
 * Wires the replenish-delivery screen's views into MyReplenishDeliveryActivity. bind looks up each
 * required view in source by resource id, casts it to the field's type and stores it on target,
 * then attaches a click listener to the submit button. unbind later clears the same seven fields,
 * so bind must run before the activity uses any of them.
 */
package qiso.czc.activity.czc_version10;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import qiso.czc.customview.widget.CamearPhotoView;

public class MyReplenishDeliveryActivity$$ViewBinder<T extends MyReplenishDeliveryActivity>
        implements ButterKnife.ViewBinder<T> {
    public MyReplenishDeliveryActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error that includes the description string when the id is
        // missing, and castView does the same when the view has another type, so a layout change
        // shows up here instead of as a later null field.
        View view = (View) finder.findRequiredView(source, R.id.spinner, "field \'spinner\'");
        target.spinner = (AppCompatSpinner) finder.castView(view, R.id.spinner, "field \'spinner\'");
        view = (View) finder.findRequiredView(source, R.id.emsNumEt, "field \'emsNumEt\'");
        target.emsNumEt = (EditText) finder.castView(view, R.id.emsNumEt, "field \'emsNumEt\'");
        view = (View) finder.findRequiredView(source, R.id.remarkEt, "field \'remarkEt\'");
        target.remarkEt = (EditText) finder.castView(view, R.id.remarkEt, "field \'remarkEt\'");
        view = (View) finder.findRequiredView(source, R.id.uploadImage1, "field \'uploadImage1\'");
        target.uploadImage1 = (CamearPhotoView) finder.castView(view, R.id.uploadImage1, "field \'uploadImage1\'");
        view = (View) finder.findRequiredView(source, R.id.uploadImage2, "field \'uploadImage2\'");
        target.uploadImage2 = (CamearPhotoView) finder.castView(view, R.id.uploadImage2, "field \'uploadImage2\'");
        view = (View) finder.findRequiredView(source, R.id.uploadImage3, "field \'uploadImage3\'");
        target.uploadImage3 = (CamearPhotoView) finder.castView(view, R.id.uploadImage3, "field \'uploadImage3\'");
        view = (View) finder.findRequiredView(source, R.id.sumbitBtn, "field \'sumbitBtn\' and method \'onClick\'");
        target.sumbitBtn = (Button) finder.castView(view, R.id.sumbitBtn, "field \'sumbitBtn\'");
        // view still holds the submit button here; the listener receives both this binder and the
        // target so that a tap can reach the activity.
        view.setOnClickListener(new ReplenishDeliveryClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listener set in bind stays on the
        // button view.
        target.spinner = null;
        target.emsNumEt = null;
        target.remarkEt = null;
        target.uploadImage1 = null;
        target.uploadImage2 = null;
        target.uploadImage3 = null;
        target.sumbitBtn = null;
    }
}
