/*
 * Restyles the goods dialog's tabs when the selection changes. The selected tab's text turns 16 sp
 * bold and the unselected tab's text goes back to 14 sp normal, matching how createTabView styles
 * tab 0 at the start. Selecting a tab also moves the pager to it and records the index on the
 * dialog.
 */
package qiso.czc.liveDialog.live.anchor;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

class GoodsTabListener implements TabLayout.OnTabSelectedListener {
    final SaleGoodsDialog dialog;

    GoodsTabListener(SaleGoodsDialog dialog) {this.dialog=dialog;}

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View view = tab.getCustomView();
        if (view != null) {
            // Restyles only when the tab's custom view is itself a TextView; any other custom view
            // is left as it is.
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        dialog.viewPager.setCurrentItem(tab.getPosition());
        View view = tab.getCustomView();
        if (view != null) {
            if (view instanceof TextView) {
                TextView textView = (TextView)view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        }
        // Stores the index in the dialog's selectedTab field.
        dialog.selectedTab = tab.getPosition();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
