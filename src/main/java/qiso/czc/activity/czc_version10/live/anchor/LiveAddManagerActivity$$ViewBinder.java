/*
 * ButterKnife-style binder for the add-manager screen: bind looks up the five views in source and
 * stores them in the target's fields. unbind clears those fields.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveAddManagerActivity$$ViewBinder<T extends LiveAddManagerActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each required lookup fails if its view id is absent. The text after the id names the
        // field in that error.
        target.mBackView = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'"), R.id.mBackView, "field 'mBackView'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'"), R.id.mTvTitle, "field 'mTvTitle'");
        target.mEditInput = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_input, "field 'mEditInput'"), R.id.edit_input, "field 'mEditInput'");
        target.mIvDelete = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'"), R.id.iv_delete, "field 'mIvDelete'");
        target.mBtnSubmit = (Button) finder.castView((View) finder.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit'"), R.id.mBtnSubmit, "field 'mBtnSubmit'");
    }

    /**
     * Drops the view references so the target no longer holds views after unbind; call it before
     * reusing the target.
     */
    public void unbind(T target) {
        target.mBackView = null;
        target.mTvTitle = null;
        target.mEditInput = null;
        target.mIvDelete = null;
        target.mBtnSubmit = null;
    }
}
