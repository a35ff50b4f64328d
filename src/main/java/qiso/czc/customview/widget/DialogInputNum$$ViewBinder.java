/*
 * Butter Knife binder for DialogInputNum. bind looks up seven views by id and stores each one in
 * the matching target field. The subtraction, add, cancel and confirm buttons also get a click
 * listener built from this binder and the target. unbind nulls the seven fields but leaves those
 * listeners attached to the views.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class DialogInputNum$$ViewBinder<T extends DialogInputNum> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local view variable is reused for every clickable button: each is looked up, cast
        // into its field, and then given its click listener.
        View view = (View) finder.findRequiredView(source, R.id.subtraction_btn, "field 'subtractionBtn' and method 'onClick'");
        target.subtractionBtn = (Button) finder.castView(view, R.id.subtraction_btn, "field 'subtractionBtn'");
        view.setOnClickListener(new DialogInputNumFirstClick(this, target));
        target.numEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.num_tx, "field 'numEt'"), R.id.num_tx, "field 'numEt'");
        // The add button's id comes from the com.netease.nim.uikit R class, the same id the
        // dialog's @Bind and @OnClick use, so the layout must contain a view with that id.
        view = (View) finder.findRequiredView(source, com.netease.nim.uikit.R.id.add_btn, "field 'addBtn' and method 'onClick'");
        target.addBtn = (Button) finder.castView(view, com.netease.nim.uikit.R.id.add_btn, "field 'addBtn'");
        view.setOnClickListener(new DialogInputNumSecondClick(this, target));
        target.addBtnLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_btn_layout, "field 'addBtnLayout'"), R.id.add_btn_layout, "field 'addBtnLayout'");
        target.errorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.error_tv, "field 'errorTv'"), R.id.error_tv, "field 'errorTv'");
        view = (View) finder.findRequiredView(source, R.id.dialog_input_num_cancel_btn, "field 'cancelBtn' and method 'onClick'");
        target.cancelBtn = (Button) finder.castView(view, R.id.dialog_input_num_cancel_btn, "field 'cancelBtn'");
        view.setOnClickListener(new DialogInputNumThirdClick(this, target));
        view = (View) finder.findRequiredView(source, R.id.dialog_input_num_sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = (Button) finder.castView(view, R.id.dialog_input_num_sure_btn, "field 'sureBtn'");
        view.setOnClickListener(new DialogInputNumFourthClick(this, target));
    }

    public void unbind(T target) {
        target.subtractionBtn = null;
        target.numEt = null;
        target.addBtn = null;
        target.addBtnLayout = null;
        target.errorTv = null;
        target.cancelBtn = null;
        target.sureBtn = null;
    }
}
