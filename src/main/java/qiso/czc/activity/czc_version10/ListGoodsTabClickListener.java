/*
 * Handles a click on a tab of the goods list: it pages the view pager to item 3 and, from page 0
 * or 1, slides the tab indicator right by two tab widths.
 */
package qiso.czc.activity.czc_version10;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;

class ListGoodsTabClickListener implements View.OnClickListener {
  final List_GoodsActivity activity;

  ListGoodsTabClickListener(List_GoodsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // currentPage is static, so every List_GoodsActivity instance shares it; any page other than
    // 0, 1 or 2 makes the click do nothing.
    if (List_GoodsActivity.currentPage == 0) {
      // tabClicked is set only on the animated paths; page 2 pages the view pager without setting
      // it.
      activity.tabClicked = true;
      activity.viewPager.setCurrentItem(3, true);
      // The indicator moves from x offset 0 to tabWidth * 2, e.g. 360 for a tab width of 180; the
      // branch for page 1 uses the same move.
      TranslateAnimation animation = new TranslateAnimation(0, activity.tabWidth * 2, 0, 0);
      animation.setInterpolator(new AccelerateInterpolator());
      // 设置一个动画的持续时间
      animation.setDuration(100);
      // 是否启用false表示动画执行完后就停止在动画开始前的状态，默认为false
      animation.setFillEnabled(true);
      // 如果fillEnabled = true，值为true时动画执行完后控件将保留执行结束时的状态（位置）
      animation.setFillAfter(true);
      activity.indicator.startAnimation(animation);
      // The branches for pages 0 and 1 differ only in the listener attached here:
      // TranslateAnimationListener from page 0, SlideAnimationListener from page 1.
      animation.setAnimationListener(new TranslateAnimationListener(this));
    } else if (List_GoodsActivity.currentPage == 1) {
      activity.tabClicked = true;
      activity.viewPager.setCurrentItem(3, true);
      TranslateAnimation animation = new TranslateAnimation(0, activity.tabWidth * 2, 0, 0);
      animation.setInterpolator(new AccelerateInterpolator());
      // 设置一个动画的持续时间
      animation.setDuration(100);
      // 是否启用false表示动画执行完后就停止在动画开始前的状态，默认为false
      animation.setFillEnabled(true);
      // 如果fillEnabled = true，值为true时动画执行完后控件将保留执行结束时的状态（位置）
      animation.setFillAfter(true);
      activity.indicator.startAnimation(animation);
      animation.setAnimationListener(new SlideAnimationListener(this));
    } else if (List_GoodsActivity.currentPage == 2) {
      activity.viewPager.setCurrentItem(3, true);
    }
  }
}
