/*
 * Supplies a two-page ViewPager: setFragments must store both fragments before the pager asks for
 * pages, and getItem returns the first for position 0 and the second for every other position.
 */
package qiso.czc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 进货单(和批发单)的两个分页
 */
public class CartPagerAdapter extends FragmentPagerAdapter {

    private Fragment firstFragment;
    private Fragment secondFragment;

    public CartPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setFragments(Fragment firstFragment, Fragment secondFragment) {
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? firstFragment : secondFragment;
    }

    @Override
    public int getCount() {
        // Fixed at two, so secondFragment serves index 1.
        return 2;
    }
}
