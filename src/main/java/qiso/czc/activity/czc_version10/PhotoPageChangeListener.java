/*
 * Keeps the page label of PhotoActivity in step with the pager. position counts from zero, so page
 * 0 shows "1".
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

/**
 * 翻页时更新当前页码（从 1 开始）
 */
class PhotoPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhotoActivity activity;

    PhotoPageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The sum is computed before the string is joined, so position 2 gives "3", not "21".
        activity.num1Tx.setText(position + 1 + "");
    }
}
