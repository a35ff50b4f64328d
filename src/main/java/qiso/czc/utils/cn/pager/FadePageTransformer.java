/*
 * Fades ViewPager pages by scroll offset: the centered page is fully opaque and alpha falls
 * linearly to 0.35 one page away, so an offset of -0.5 gives 0.675.
 */
package qiso.czc.utils.cn.pager;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 淡入淡出的图片切换效果
 */
public class FadePageTransformer implements ViewPager.PageTransformer {

    private float alpha = 0.35f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(alpha);
        } else if (position < 0) {
            view.setAlpha(alpha + (position + 1) * (1-alpha));
        } else {
            view.setAlpha(alpha + (1 - position) * (1-alpha));
        }
    }
}
