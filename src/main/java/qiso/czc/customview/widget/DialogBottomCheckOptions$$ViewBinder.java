/*
 * Butter Knife binder for DialogBottomCheckOptions. bind looks up the two buttons and the list
 * view by id in the source and stores them in the target's package-visible fields, and a missing
 * required view makes it fail. unbind clears the same three fields.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class DialogBottomCheckOptions$$ViewBinder<T extends DialogBottomCheckOptions> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.cancelBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_buttom_check_cancel_btn, "field 'cancelBtn'"), R.id.dialog_buttom_check_cancel_btn, "field 'cancelBtn'");
        target.sureBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.dialog_buttom_check_sure_btn, "field 'sureBtn'"), R.id.dialog_buttom_check_sure_btn, "field 'sureBtn'");
        target.listView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    }

    public void unbind(T target) {
        target.cancelBtn = null;
        target.sureBtn = null;
        target.listView = null;
    }
}
