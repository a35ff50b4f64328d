/*
 * Looks up each view that the anchor finish fragment declares with @Bind in the inflated layout
 * and assigns it to the matching field, then clears those fields again on unbind. ButterKnife.bind
 * on the fragment ends up calling bind here, and ButterKnife.unbind calls unbind. Writing the
 * fragment's fields directly works because they are package-private and this binder sits in the
 * same package. The quoted field description passed with each lookup is only used in the error
 * message raised when a view is missing or has the wrong type.
 */
package qiso.czc.fragment.cn.Live;

import android.view.View;

import butterknife.ButterKnife;

import qiso.czc.activity.czc_version10.R;

/**
 * T is bounded by the fragment type, so the target's fields can be assigned without casting the
 * target itself.
 */
public class LiveAnchorFinishFragment$$ViewBinder<T extends LiveAnchorFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the source, so
    // after bind returns every field below is non-null.
    view = finder.findRequiredView(source, R.id.mBackView, "field 'mBackView'");
    // mBackView and mLayoutSex are declared as plain View, so a direct cast is enough. The typed
    // fields go through castView, which casts to the field's type and names the field if the
    // view's class does not match.
    target.mBackView = (View) view;
    view = finder.findRequiredView(source, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    target.mTvStatusDesc = finder.castView(view, R.id.tv_status_desc, "field 'mTvStatusDesc'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'mIvHeader'");
    target.mIvHeader = finder.castView(view, R.id.iv_header, "field 'mIvHeader'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickname'");
    target.mTvNickname = finder.castView(view, R.id.tv_nickname, "field 'mTvNickname'");
    view = finder.findRequiredView(source, R.id.layout_sex, "field 'mLayoutSex'");
    target.mLayoutSex = (View) view;
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mIvSex'");
    target.mIvSex = finder.castView(view, R.id.iv_sex, "field 'mIvSex'");
    view = finder.findRequiredView(source, R.id.tv_live_duration, "field 'mTvLiveDuration'");
    target.mTvLiveDuration = finder.castView(view, R.id.tv_live_duration, "field 'mTvLiveDuration'");
    view = finder.findRequiredView(source, R.id.tv_view_count, "field 'mTvViewCount'");
    target.mTvViewCount = finder.castView(view, R.id.tv_view_count, "field 'mTvViewCount'");
    view = finder.findRequiredView(source, R.id.tv_like_num, "field 'mTvLikeNum'");
    target.mTvLikeNum = finder.castView(view, R.id.tv_like_num, "field 'mTvLikeNum'");
    view = finder.findRequiredView(source, R.id.tv_follow_num, "field 'mTvFollowNum'");
    target.mTvFollowNum = finder.castView(view, R.id.tv_follow_num, "field 'mTvFollowNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_profit, "field 'mTvSaleProfit'");
    target.mTvSaleProfit = finder.castView(view, R.id.tv_sale_profit, "field 'mTvSaleProfit'");
    view = finder.findRequiredView(source, R.id.tv_sale_money, "field 'mTvSaleMoney'");
    target.mTvSaleMoney = finder.castView(view, R.id.tv_sale_money, "field 'mTvSaleMoney'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'");
    view = finder.findRequiredView(source, R.id.btn_live_introduction, "field 'mBtnLiveIntroduction'");
    target.mBtnLiveIntroduction = finder.castView(view, R.id.btn_live_introduction, "field 'mBtnLiveIntroduction'");
    view = finder.findRequiredView(source, R.id.btn_my_wallet, "field 'mBtnMyWallet'");
    target.mBtnMyWallet = finder.castView(view, R.id.btn_my_wallet, "field 'mBtnMyWallet'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field drops the fragment's references to the view tree. Any view access on the
    // fragment after this throws NullPointerException.
    target.mBackView = null;
    target.mTvStatusDesc = null;
    target.mIvHeader = null;
    target.mTvNickname = null;
    target.mLayoutSex = null;
    target.mIvSex = null;
    target.mTvLiveDuration = null;
    target.mTvViewCount = null;
    target.mTvLikeNum = null;
    target.mTvFollowNum = null;
    target.mTvSaleProfit = null;
    target.mTvSaleMoney = null;
    target.mTvSaleNum = null;
    target.mBtnLiveIntroduction = null;
    target.mBtnMyWallet = null;
  }
}
