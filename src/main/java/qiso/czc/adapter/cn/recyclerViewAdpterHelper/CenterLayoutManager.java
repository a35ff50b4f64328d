/*
 * LinearLayoutManager whose smooth scrolls end with the target item centred in the RecyclerView
 * rather than just brought into view. smoothScrollToPosition starts a CenterSmoothScroller aimed
 * at the target; the scroller asks the layout manager for the scroll direction, and once the
 * target view is laid out, calculateDtToFit gives the offset that lines up the two centres.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }


    private static class CenterSmoothScroller extends LinearSmoothScroller {

        public CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            RecyclerView.LayoutManager layoutManager = getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                return ((LinearLayoutManager) layoutManager).computeScrollVectorForPosition(targetPosition);
            }
            return null;
        }

        // Offset that brings the centre of the item to the centre of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: an item from 100 to 300 in a box from 0 to 1000 gives centres 200 and 500,
            // so the result is 300; snapPreference is ignored.
            int dtItem = (viewEnd - viewStart) / 2 + viewStart;
            int dtParent = (boxEnd - boxStart) / 2 + boxStart;
            return dtParent - dtItem;
        }

    }
}
