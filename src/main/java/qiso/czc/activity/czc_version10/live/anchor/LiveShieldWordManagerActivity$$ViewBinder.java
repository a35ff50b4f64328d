/*
 * Binds the six views of the shield-word manager screen into a LiveShieldWordManagerActivity. bind
 * finds each required view by id in the source and casts it into the same-named field, and unbind
 * sets every one of those fields back to null. No click handlers are attached here; the activity
 * sets its own listeners in initUI.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.customview.cn.live.WrapwordLayout;

public class LiveShieldWordManagerActivity$$ViewBinder<T extends LiveShieldWordManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    target.mBackView = finder.castView(view, R.id.mBackView, "field 'mBackView'");
    view = finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.mTvTitle, "field 'mTvTitle'");
    // The cast to the field's WrapwordLayout type fails if the layout puts a different kind of
    // view under this id.
    view = finder.findRequiredView(source, R.id.mWrapwordLayout, "field 'mWrapwordLayout'");
    target.mWrapwordLayout = finder.castView(view, R.id.mWrapwordLayout, "field 'mWrapwordLayout'");
    view = finder.findRequiredView(source, R.id.mEditInput, "field 'mEditInput'");
    target.mEditInput = finder.castView(view, R.id.mEditInput, "field 'mEditInput'");
    view = finder.findRequiredView(source, R.id.mBtnAdd, "field 'mBtnAdd'");
    target.mBtnAdd = finder.castView(view, R.id.mBtnAdd, "field 'mBtnAdd'");
    view = finder.findRequiredView(source, R.id.mTvDesc, "field 'mTvDesc'");
    target.mTvDesc = finder.castView(view, R.id.mTvDesc, "field 'mTvDesc'");
  }

  /**
   * Once this runs, the activity's view fields are null, so any listener or callback that reaches
   * them afterwards must not use them.
   */
  @Override public void unbind(T target) {
    target.mBackView = null;
    target.mTvTitle = null;
    target.mWrapwordLayout = null;
    target.mEditInput = null;
    target.mBtnAdd = null;
    target.mTvDesc = null;
  }
}
