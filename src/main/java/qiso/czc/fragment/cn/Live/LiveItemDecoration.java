/*
 * Item spacing for the linear live list. Each spaced item gets `spacing` on its top, left and
 * right, and zero at the bottom.
 */
package qiso.czc.fragment.cn.Live;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class LiveItemDecoration extends RecyclerView.ItemDecoration {
    final LiveLazyFragment fragment;
    final int  spacing;
    LiveItemDecoration(LiveLazyFragment fragment, int spacing){
        this.fragment=fragment;
        this. spacing=spacing;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With no header, every item is spaced. With a header, the view at adapter position 0
        // keeps the zero offsets set by super. For example, with spacing 30, the items after it
        // get a 30 px top gap while position 0 stays flush.
        if (fragment.recyclerView.getHeadViewsCount() == 0) {
            outRect.top = spacing;
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.bottom=0;
        } else {
            int itemPosition = parent.getChildAdapterPosition(view);
            if (itemPosition != 0) {
                outRect.top = spacing;
                outRect.left = spacing;
                outRect.right = spacing;
                outRect.bottom=0;
            }
        }

    }
}
