/*
 * On click, slides the given view 50 pixels down over 100 ms and notifies the goods view's
 * listener through onClose right away, without waiting for the animation to end. When there is no
 * listener, only the animation plays.
 */
package qiso.czc.customview.widget;

import android.view.View;
import android.view.animation.TranslateAnimation;

class SlideOutClickListener implements View.OnClickListener {
    final SearchPictureGoodView goodsView;
    final View animatedView;

    SlideOutClickListener(SearchPictureGoodView goodsView, View animatedView) {
        this.goodsView = goodsView;
        this.animatedView = animatedView;
    }

    @Override
    public void onClick(View v) {
        TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 50);
        animation.setDuration(100);
        animatedView.startAnimation(animation);
        if (goodsView.listener != null){
        	goodsView.listener.onClose();
        }
    }
}
