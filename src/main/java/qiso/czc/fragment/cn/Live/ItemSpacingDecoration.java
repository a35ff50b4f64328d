/*
 * Adds horizontal gaps between RecyclerView items using the fragment's itemPadding, so the padding
 * shows once at each end of the row and once between neighbours.
 */
package qiso.czc.fragment.cn.Live;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final LiveFragment fragment;

    ItemSpacingDecoration(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = fragment.itemPadding;
        // With itemPadding 10, item 0 gets left 10 and right 10, and later items get left 0 and
        // right 10, so neighbours sit 10 apart, not 20.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = fragment.itemPadding;//设置itemview的左margin
        } else {
            outRect.left = 0;
        }
    }
}
