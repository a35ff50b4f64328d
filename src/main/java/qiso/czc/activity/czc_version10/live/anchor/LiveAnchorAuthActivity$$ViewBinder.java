/*
 * Binds each of the eight view fields of the ID card authentication screen to its layout view, and
 * clears them again. bind looks up every view by id in the source and casts it to the field's
 * type. unbind sets the same fields back to null so the screen no longer holds its views after it
 * is destroyed.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

public class LiveAnchorAuthActivity$$ViewBinder<T extends LiveAnchorAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every one
    // of these ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_id_card_desc, "field 'mTvIdCardDesc'");
    target.mTvIdCardDesc = finder.castView(view, R.id.tv_id_card_desc, "field 'mTvIdCardDesc'");
    view = finder.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit'");
    target.mBtnSubmit = finder.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'");
    view = finder.findRequiredView(source, R.id.edit_username, "field 'mEditUserName'");
    target.mEditUserName = finder.castView(view, R.id.edit_username, "field 'mEditUserName'");
    view = finder.findRequiredView(source, R.id.edit_id_card_number, "field 'mEditIdCardNumber'");
    target.mEditIdCardNumber = finder.castView(view, R.id.edit_id_card_number, "field 'mEditIdCardNumber'");
    view = finder.findRequiredView(source, R.id.iv_front_id_card, "field 'mIvFrontIdCard'");
    target.mIvFrontIdCard = finder.castView(view, R.id.iv_front_id_card, "field 'mIvFrontIdCard'");
    view = finder.findRequiredView(source, R.id.iv_reverse_id_card, "field 'mIvReverseIdCard'");
    target.mIvReverseIdCard = finder.castView(view, R.id.iv_reverse_id_card, "field 'mIvReverseIdCard'");
  }

  @Override public void unbind(T target) {
    // Fields are nulled in the same order they are bound, so a newly bound field needs a matching
    // line here too.
    target.backBtn = null;
    target.title = null;
    target.mTvIdCardDesc = null;
    target.mBtnSubmit = null;
    target.mEditUserName = null;
    target.mEditIdCardNumber = null;
    target.mIvFrontIdCard = null;
    target.mIvReverseIdCard = null;
  }
}
