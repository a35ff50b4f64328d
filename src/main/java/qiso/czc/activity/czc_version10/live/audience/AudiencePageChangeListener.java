/*
 * Watches page selection in the audience ViewPager: once the selected page is three or fewer from
 * the end of liveList, with autoPlay set and guideShown false, it asks the activity to refresh its
 * pages. Every selection is then posted on the EventBus as a SoftKeyEvent carrying the position.
 */
package qiso.czc.activity.czc_version10.live.audience;

import android.support.v4.view.ViewPager;

import de.greenrobot.event.EventBus;

import qiso.czc.event.live.SoftKeyEvent;

class AudiencePageChangeListener implements ViewPager.OnPageChangeListener {
    final AudienceActivity audienceActivity;

    AudiencePageChangeListener(AudienceActivity audienceActivity) {
        this.audienceActivity = audienceActivity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Load more once the selected page is within the last few pages
        if (!audienceActivity.guideShown && audienceActivity.liveList.size() - 1 - position <= 3 && audienceActivity.autoPlay ) {
            // The flag is set before refreshPage, so later selections skip this branch while it
            // stays true; with 10 live items, selecting position 6 gives 10 - 1 - 6 = 3 and
            // triggers it.
            audienceActivity.guideShown = true;
            audienceActivity.refreshPage();
        }
        EventBus.getDefault().post(new SoftKeyEvent("LiveScrollSelected", position));
    }

}
