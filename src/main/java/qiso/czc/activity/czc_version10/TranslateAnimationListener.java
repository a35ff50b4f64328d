package qiso.czc.activity.czc_version10;

import android.annotation.TargetApi;
import android.view.animation.Animation;

/**
 * 转换事件
 */
class TranslateAnimationListener implements Animation.AnimationListener {

    final ListGoodsTabClickListener tabClickListener;

    TranslateAnimationListener(ListGoodsTabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    @Override
    @TargetApi(11)
    public void onAnimationEnd(Animation animation) {
        // The animation is cleared and the cursor is pinned at tabWidth × currentIndex, e.g. 120 ×
        // 2 = 240 px. animating is released only after that.
        tabClickListener.activity.indicator.clearAnimation();
        tabClickListener.activity.indicator.setTranslationX(tabClickListener.activity.tabWidth
                * List_GoodsActivity.currentPage);
        tabClickListener.activity.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
