/*
 * Page change listener that refreshes the fragment of the newly selected page. The static
 * managementMode decides the cast: Franchisee mode uses franchisee fragments and anything else
 * uses supplier fragments, so the pager adapter must hold the matching type. The scroll callbacks
 * do nothing.
 */
package qiso.czc.activity.czc_version10;

import android.support.v4.view.ViewPager;

import qiso.czc.fragment.home.New_Orders_Management_FranchiseeFragment;
import qiso.czc.fragment.home.New_Orders_Management_SuppliersFragment;

class OrdersManagementPageChangeListener implements ViewPager.OnPageChangeListener {
  final Orders_Management_NewActivity activity;

  OrdersManagementPageChangeListener(Orders_Management_NewActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    if (Orders_Management_NewActivity.managementMode.equals("Franchisee")) {
      ((New_Orders_Management_FranchiseeFragment) activity.pagerAdapter.getItem(position))
          .refresh();
    } else {
      ((New_Orders_Management_SuppliersFragment) activity.pagerAdapter.getItem(position)).refresh();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
