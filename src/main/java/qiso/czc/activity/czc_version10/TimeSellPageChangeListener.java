/*
 * Keeps TimeSellActivity's two tab headers in step with its ViewPager. On each page selection, the
 * first tab is highlighted for page 0 and the second for page 1, while the other tab is reset.
 * Scroll and scroll-state callbacks are ignored.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

class TimeSellPageChangeListener implements ViewPager.OnPageChangeListener {
    final TimeSellActivity activity;

    TimeSellPageChangeListener(TimeSellActivity timesellactivity) {
        activity = timesellactivity;
    }

    @Override
	public void onPageScrollStateChanged(int i) {
    }

    @Override
	public void onPageScrolled(int i, float f, int j) {
    }

    @Override
	public void onPageSelected(int i) {
        // For page 0, page1Title gets page1SelectedColor with white texts, and page2Title gets
        // unselectedColor with textView17 and textView18 in the skill title color; page 1 swaps
        // these. Any index above 1 leaves both tabs unselected.
        activity.page1Title.setBackgroundColor(i != 0 ? activity.unselectedColor : activity.page1SelectedColor);
        activity.page1.setTextColor(i != 0 ? activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title) : activity.getResources().getColor(R.color.white));
        activity.page1tv.setTextColor(i != 0 ? activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title) : activity.getResources().getColor(R.color.white));
        activity.textView17.setTextColor(i != 1 ? activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title) : activity.getResources().getColor(R.color.white));
        activity.textView18.setTextColor(i != 1 ? activity.getResources().getColor(R.color.cdd_the_theme_background_skill_title) : activity.getResources().getColor(R.color.white));
        activity.page2Title.setBackgroundColor(i != 1 ? activity.unselectedColor : activity.page2SelectedColor);
    }
}
