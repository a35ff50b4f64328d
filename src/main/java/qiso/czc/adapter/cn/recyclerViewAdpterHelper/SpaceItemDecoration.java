/*
 * Item decoration for a linear list laid out horizontally or vertically. Horizontally, every item
 * gets 2 px above and below, the first item gets the outer space on its left, the last item gets
 * it on its right, and other items get an 8 dp right gap.
 */
package qiso.czc.adapter.cn.recyclerViewAdpterHelper;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DensityConverter;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    int space = 0;
    boolean horizontal = false;

    public SpaceItemDecoration(boolean horizontal, int space) {
        this.space = space;
        this.horizontal = horizontal;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (horizontal) {
            outRect.bottom = 2;
            outRect.top = 2;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = space;
            } else {
                outRect.right = DensityConverter.dip2px(ImageLoaderApplication.getContext(), 8);
            }
            // This check overrides the right value set above, so the first item also gets the 8 dp
            // gap unless it is the only item; a single item gets space on both sides.
            if (parent.getChildAdapterPosition(view) == parent.getLayoutManager().getItemCount() - 1) {
                outRect.right = space;
            } else {
                outRect.right = DensityConverter.dip2px(ImageLoaderApplication.getContext(), 8);
            }
        } else {
            // Vertical: left, right and bottom always get space; top gets it only when
            // parent.getChildAdapterPosition(view) is 0, so gaps between rows are not doubled.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space;
            }
        }
    }
}
