/*
 * Pager adapter whose page count is fixed at construction. Each page is a HomeMinVpFragment built
 * from its position.
 */
package qiso.czc.fragment.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * 首页分类宫格的分页，每页一个 HomeMinVpFragment
 */
class HomeCategoryPagerAdapter extends FragmentStatePagerAdapter {
    final int pageCount;

    HomeCategoryPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is made for each position asked for. The state adapter may ask again for
        // a page after dropping it.
        return HomeMinVpFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
