/*
 * Item decoration for a three-column grid: every item gets space on its left and bottom and none
 * on top, and the third item of each row also gets space on its right.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int space = 0;

    public GridSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = space;
        outRect.bottom = space;
        outRect.top = 0;

        // Right margin only on the last item of each row of three
        if ((parent.getChildAdapterPosition(view) + 1) % 3 == 0) {
            outRect.right = space;
        } else {
            outRect.right = 0;
        }
    }
}
