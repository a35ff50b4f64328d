/*
 * Butter Knife binder for DialogBottomReferences. bind finds the text view and both buttons by id
 * in the source, casts each one to its field type and stores it in the target. unbind sets the
 * same three fields back to null. A missing required view makes bind fail instead of leaving a
 * field null.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class DialogBottomReferences$$ViewBinder<T extends DialogBottomReferences> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.dialogButtonTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_textView, "field 'dialogButtonTextView'"), R.id.dialog_button_textView, "field 'dialogButtonTextView'");
        target.dialogButtonButton1 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_button1, "field 'dialogButtonButton1'"), R.id.dialog_button_button1, "field 'dialogButtonButton1'");
        target.dialogButtonButton2 = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_button_button2, "field 'dialogButtonButton2'"), R.id.dialog_button_button2, "field 'dialogButtonButton2'");
    }

    public void unbind(T target) {
        target.dialogButtonTextView = null;
        target.dialogButtonButton1 = null;
        target.dialogButtonButton2 = null;
    }
}
