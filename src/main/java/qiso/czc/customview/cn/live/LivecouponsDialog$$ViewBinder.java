/*
 * Connects a LivecouponsDialog to its inflated views for ButterKnife. bind looks up fourteen ids
 * in source, casts each view to its field's type and assigns it. Three of these views also get
 * click listeners that forward to target.onClick. unbind nulls the same fourteen fields, so the
 * dialog's view fields are unusable until it is bound again.
 */
package qiso.czc.customview.cn.live;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import qiso.czc.activity.czc_version10.R;

/**
 * The fields it writes are package-private, so this class must stay in the dialog's package.
 */
public class LivecouponsDialog$$ViewBinder<T extends LivecouponsDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error. castView reports a type mismatch the same way.
    view = finder.findRequiredView(source, R.id.ivOnlineUserIcon, "field 'ivOnlineUserIcon'");
    target.ivOnlineUserIcon = finder.castView(view, R.id.ivOnlineUserIcon, "field 'ivOnlineUserIcon'");
    // The description also names onClick because this view feeds both a field and a click binding.
    // The found view is kept in view so the listener can be set on it.
    view = finder.findRequiredView(source, R.id.livePopupWindowFocusImageView, "field 'livePopupWindowFocusImageView' and method 'onClick'");
    target.livePopupWindowFocusImageView = finder.castView(view, R.id.livePopupWindowFocusImageView, "field 'livePopupWindowFocusImageView'");
    // DebouncingOnClickListener drops a click that arrives before ButterKnife re-enables clicks
    // after the previous one, so a quick double tap normally reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    // Views with no click binding are found, cast and assigned in one expression, leaving view
    // untouched.
    target.livePopupWindowTextView = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowTextView, "field 'livePopupWindowTextView'"), R.id.livePopupWindowTextView, "field 'livePopupWindowTextView'");
    target.livePopupWindowRewardImageView = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowRewardImageView, "field 'livePopupWindowRewardImageView'"), R.id.livePopupWindowRewardImageView, "field 'livePopupWindowRewardImageView'");
    target.cpbCountdown = finder.castView(finder.findRequiredView(source, R.id.cpb_countdown, "field 'cpbCountdown'"), R.id.cpb_countdown, "field 'cpbCountdown'");
    target.mTvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'");
    target.livePopupWindowPrice = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowPrice, "field 'livePopupWindowPrice'"), R.id.livePopupWindowPrice, "field 'livePopupWindowPrice'");
    target.livePopupWindowCouponDescription = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowCouponDescription, "field 'livePopupWindowCouponDescription'"), R.id.livePopupWindowCouponDescription, "field 'livePopupWindowCouponDescription'");
    target.livePopupWindowPriceRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowPriceRelativeLayout, "field 'livePopupWindowPriceRelativeLayout'"), R.id.livePopupWindowPriceRelativeLayout, "field 'livePopupWindowPriceRelativeLayout'");
    // Same pattern as the focus image. The claim/use button's taps go to onClick, which dispatches
    // on the view id.
    view = finder.findRequiredView(source, R.id.livePopupWindowCouponTextView, "field 'livePopupWindowCouponTextView' and method 'onClick'");
    target.livePopupWindowCouponTextView = finder.castView(view, R.id.livePopupWindowCouponTextView, "field 'livePopupWindowCouponTextView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    target.livePopupWindowRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowRelativeLayout, "field 'livePopupWindowRelativeLayout'"), R.id.livePopupWindowRelativeLayout, "field 'livePopupWindowRelativeLayout'");
    target.livePopupWindowNextTextView = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowNextTextView, "field 'livePopupWindowNextTextView'"), R.id.livePopupWindowNextTextView, "field 'livePopupWindowNextTextView'");
    // Close image, also routed to onClick, which cancels the dialog for this id.
    view = finder.findRequiredView(source, R.id.livePopupWindowImageView, "field 'livePopupWindowImageView' and method 'onClick'");
    target.livePopupWindowImageView = finder.castView(view, R.id.livePopupWindowImageView, "field 'livePopupWindowImageView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    target.livePopupWindowRewardRelativeLayout = finder.castView(finder.findRequiredView(source, R.id.livePopupWindowRewardRelativeLayout, "field 'livePopupWindowRewardRelativeLayout'"), R.id.livePopupWindowRewardRelativeLayout, "field 'livePopupWindowRewardRelativeLayout'");
  }

  /**
   * Clears every field bind set, click-bound ones included. The listeners set on the views
   * themselves stay in place.
   */
  @Override
  public void unbind(T target) {
    target.ivOnlineUserIcon = null;
    target.livePopupWindowFocusImageView = null;
    target.livePopupWindowTextView = null;
    target.livePopupWindowRewardImageView = null;
    target.cpbCountdown = null;
    target.mTvTime = null;
    target.livePopupWindowPrice = null;
    target.livePopupWindowCouponDescription = null;
    target.livePopupWindowPriceRelativeLayout = null;
    target.livePopupWindowCouponTextView = null;
    target.livePopupWindowRelativeLayout = null;
    target.livePopupWindowNextTextView = null;
    target.livePopupWindowImageView = null;
    target.livePopupWindowRewardRelativeLayout = null;
  }
}
