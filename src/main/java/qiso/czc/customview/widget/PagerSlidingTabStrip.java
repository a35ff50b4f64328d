/*
 * Horizontally scrolling row of tab views tied to a ViewPager. addTabView appends a tab to an
 * inner LinearLayout and reselects the pager's current page. Tapping a tab moves the pager to that
 * tab's index, and onPageSelected, called by the pager, reselects the tab and scrolls the row to
 * centre it. selectTab marks only the current tab as selected, and onDraw paints a red bar under
 * it. setViewPager must come before addTabView, which reads the pager, and setAllowWidthFull
 * affects only tabs added after it.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * Tab row above a ViewPager: a tap on a tab shows its page, and the page shown is marked by a
 * line under its tab.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private LinearLayout tabsLayout;
    private ViewPager pager;
    private boolean allowWidthFull;
    private int currentPosition;
    private Paint indicatorPaint = new Paint();
    private int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport stretches the inner layout to at least the strip's width, so weighted tabs
        // can share it.
        setFillViewport(true);
        // A HorizontalScrollView skips its own onDraw by default; this turns it back on so the
        // indicator gets drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsLayout = new LinearLayout(context);
        addView(tabsLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.RED);
        // The indicator is 2 dp tall, converted to pixels with the screen density.
        indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * 为 true 时所有标签平分宽度
     */
    public void setAllowWidthFull(boolean allowWidthFull) {
        this.allowWidthFull = allowWidthFull;
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        pager.addOnPageChangeListener(this);
    }

    public void addTabView(View tabView) {
        LinearLayout.LayoutParams params = allowWidthFull
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tabView.setOnClickListener(this);
        tabsLayout.addView(tabView, params);
        // Each new tab reselects the pager's page, so the highlight stays correct while tabs are
        // being added.
        selectTab(pager.getCurrentItem());
    }

    @Override
    public void onClick(View v) {
        // A tab's child index is used as its page index, so tabs must be added in page order.
        pager.setCurrentItem(tabsLayout.indexOfChild(v));
    }

    private void selectTab(int position) {
        currentPosition = position;
        for (int i = 0; i < tabsLayout.getChildCount(); i++) {
            tabsLayout.getChildAt(i).setSelected(i == position);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsLayout.getChildAt(currentPosition);
        if (tab != null) {
            // Tab edges and onDraw both use the scrolled content's coordinates, so the bar moves
            // with its tab when the row scrolls.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        View tab = tabsLayout.getChildAt(position);
        if (tab != null) {
            // Example: a strip 400 wide with a 100 wide tab at left 600 scrolls to 600 − 150 =
            // 450, which puts the tab at 150–250, in the middle; smoothScrollTo clamps targets
            // that fall outside the scroll range.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
