/*
 * Pull-to-refresh wrapper around a plain ScrollView. It is ready to pull from the start when
 * scrolled to the top, and ready to pull from the end when the first child has been scrolled to
 * its bottom.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import qiso.czc.adapter.PullToRefreshBase;

/**
 * Pull-to-refresh around a ScrollView; the layout's child goes into the ScrollView.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context) {
        super(context);
    }

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // The ScrollView is created without the attrs, so the layout's attributes are not applied
        // to it.
        return new ScrollView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return refreshableView.getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        View child = refreshableView.getChildAt(0);
        // With no child the end counts as reached. For example, a child 1500 px tall in a 1000 px
        // view is at the end from scrollY 500.
        return child == null || refreshableView.getScrollY() >= child.getHeight() - refreshableView.getHeight();
    }
}
