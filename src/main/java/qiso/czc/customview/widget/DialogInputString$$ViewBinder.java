/*
 * Butter Knife binder for DialogInputString. bind finds the title, the edit text and the confirm
 * button and stores them in the target. It also gives the confirm button a
 * DialogInputStringSureClick built from this binder and the target. unbind nulls the three fields.
 * The title id comes from the imported qiu.niorgai R class and the other two come from the app's R
 * class, the same ids the dialog's annotations use.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiu.niorgai.R;

public class DialogInputString$$ViewBinder<T extends DialogInputString> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.titleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'titleTv'"), R.id.title, "field 'titleTv'");
        target.editText = (EditText) finder.castView((View) finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.edit_text, "field 'editText'"), qiso.czc.activity.czc_version10.R.id.edit_text, "field 'editText'");
        View view = (View) finder.findRequiredView(source, qiso.czc.activity.czc_version10.R.id.dialog_input_sure_btn, "field 'sureBtn' and method 'onClick'");
        target.sureBtn = (Button) finder.castView(view, qiso.czc.activity.czc_version10.R.id.dialog_input_sure_btn, "field 'sureBtn'");
        view.setOnClickListener(new DialogInputStringSureClick(this, target));
    }

    public void unbind(T target) {
        target.titleTv = null;
        target.editText = null;
        target.sureBtn = null;
    }
}
