/*
 * Binds the eight view fields of the authentication result screen to their layout views and clears
 * them on unbind. Each view is looked up by id with findRequiredView, which fails with the quoted
 * field description if the id is missing from the layout.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveAnchorAuthStatusActivity$$ViewBinder<T extends LiveAnchorAuthStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.iv_auth_status, "field 'mIvAuthStatus'");
    target.mIvAuthStatus = finder.castView(view, R.id.iv_auth_status, "field 'mIvAuthStatus'");
    view = finder.findRequiredView(source, R.id.tv_auth_status_desc, "field 'mTvAuthStatusDesc'");
    target.mTvAuthStatusDesc = finder.castView(view, R.id.tv_auth_status_desc, "field 'mTvAuthStatusDesc'");
    view = finder.findRequiredView(source, R.id.tv_auth_status_reason, "field 'mTvAuthStatusReason'");
    target.mTvAuthStatusReason = finder.castView(view, R.id.tv_auth_status_reason, "field 'mTvAuthStatusReason'");
    view = finder.findRequiredView(source, R.id.layout_hint, "field 'mLayoutHint'");
    // mLayoutHint is declared as a plain View, so the found view is assigned directly without a
    // cast.
    target.mLayoutHint = view;
    view = finder.findRequiredView(source, R.id.mIvPlay, "field 'mIvPlay'");
    target.mIvPlay = finder.castView(view, R.id.mIvPlay, "field 'mIvPlay'");
    view = finder.findRequiredView(source, R.id.btn_reauth, "field 'mBtnReAuth'");
    target.mBtnReAuth = finder.castView(view, R.id.btn_reauth, "field 'mBtnReAuth'");
  }

  /**
   * Nulling every field lets the destroyed screen release its views; this list must mirror the
   * fields set in bind.
   */
  @Override public void unbind(T target) {
    target.backBtn = null;
    target.title = null;
    target.mIvAuthStatus = null;
    target.mTvAuthStatusDesc = null;
    target.mTvAuthStatusReason = null;
    target.mLayoutHint = null;
    target.mIvPlay = null;
    target.mBtnReAuth = null;
  }
}
