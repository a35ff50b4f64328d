/*
 * Holds one horizontal LinearLayout inside the scroll view and fills it with one TextView per
 * adapter page, titled from getPageTitle. Each tab's click listener gets this strip and its page
 * index. The tabs match the adapter as it is when setViewPager runs.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal strip with one tab per pager page; clicking a tab selects its page.
 */
public class CategoryTabStrip extends HorizontalScrollView {
    ViewPager viewPager;
    private final LinearLayout tabsContainer;

    public CategoryTabStrip(Context context) {
        this(context, null);
    }

    public CategoryTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer);
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        // Old tabs are removed first, so calling setViewPager again rebuilds the tabs instead of
        // adding to them.
        tabsContainer.removeAllViews();
        // Without an adapter the strip stays empty.
        if (pager.getAdapter() == null) {
            return;
        }
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // 24 px side padding in raw pixels, not scaled by density.
            tab.setPadding(24, 0, 24, 0);
            tab.setOnClickListener(new CategoryTabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }
}
