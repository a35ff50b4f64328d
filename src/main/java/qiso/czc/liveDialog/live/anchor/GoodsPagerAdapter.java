/*
 * Serves SaleGoodsDialog's prebuilt page views to the ViewPager, adding each view to the container
 * and removing it when the pager asks.
 */
package qiso.czc.liveDialog.live.anchor;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class GoodsPagerAdapter extends PagerAdapter {
    final SaleGoodsDialog dialog;

    GoodsPagerAdapter(SaleGoodsDialog dialog) {this.dialog=dialog;}

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(dialog. pageViews.get(position));
    }

    @Override
    public int getCount() {
        return dialog. pageViews.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(dialog. pageViews.get(position));
        // Returns the view itself as the page key, which isViewFromObject matches by identity.
        return  dialog.pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
