/*
 * Keeps the product carousel's dot indicator, and the video on the first page, in step with the
 * selected page. Selecting page 0 shows the sound button when the product has a video, resumes
 * playback, and for player states 0 or 7 applies the fragment's soundState to the volume.
 * Selecting any other page hides the button, mutes and pauses. Only onPageSelected does work; the
 * other two callbacks are empty.
 */
package qiso.czc.fragment.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerManager;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DebugLog;

/**
 * 页面变化监听
 */
class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
    final ProductTopFragment fragment;
    /**
     * One dot per carousel item; its length is the modulus that maps pager positions to dots.
     */
    final ImageView[] dots;

    ProductPageChangeListener(ProductTopFragment fragment, ImageView[] dots) {
        this.fragment = fragment;
        this.dots = dots;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // E.g. with 3 dots, position 7 selects dot 1.
        int selectItems = position % dots.length;

        for (int i = 0; i < dots.length; i++) {
            // The selected dot is painted red on every pass and each other dot grey, so exactly
            // one red dot remains.
            dots[selectItems].setBackgroundResource(R.drawable.circular_camera_red);
            if (selectItems != i) {
                dots[i].setBackgroundResource(R.drawable.circular_camera_grey);
            }
        }
        DebugLog.logError("dasddsadsdsad", selectItems);
        if (selectItems == 0) {
            if (fragment.productDetails.videoUrl != null && !fragment.productDetails.videoUrl.equals("")) {
                fragment.share_voice.setVisibility(View.VISIBLE);
                DebugLog.logError("ASddssadsdsadasdas", fragment.soundState);
                JZVideoPlayer.goOnPlayOnResume();
                // Each early return guards the dereferences of getCurrentJzvd() and jzMediaInterface.currentDataSource that follow.
                if (JZVideoPlayerManager.getCurrentJzvd() == null)
                    return;
                if (JZMediaManager.instance().jzMediaInterface.currentDataSource == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6)
                    return;
                if (JZVideoPlayerManager.getCurrentJzvd().currentState == 0 ||
                        JZVideoPlayerManager.getCurrentJzvd().currentState == 7) {
                    // soundState "2" sets full volume on both the adapter and the media interface
                    // and presses the start button; any other value sets both volumes to zero.
                    if (fragment.soundState.equals("2")) {
                        fragment.goodsImageAdapter.setVolume((float) 1);
                        JZVideoPlayerManager.getCurrentJzvd().startButton.performClick();
                        JZMediaManager.instance().jzMediaInterface.setVolume(1.0F, 1.0F);

                    } else {
                        fragment.goodsImageAdapter.setVolume((float) 0);
                        JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
                    }
                }
            } else {
                fragment.share_voice.setVisibility(View.GONE);
            }
        } else {
            // Leaving page 0 hides the sound button and passes 0 to the player before calling
            // JZVideoPlayer.goOnPlayOnPause().
            fragment.share_voice.setVisibility(View.GONE);
            if (JZVideoPlayerManager.getCurrentJzvd() == null)
                return;
            if (JZMediaManager.instance().jzMediaInterface.currentDataSource == null || JZVideoPlayerManager.getCurrentJzvd().currentState == 6)
                return;
            JZMediaManager.instance().jzMediaInterface.setVolume(0.0F, 0.0F);
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

}
