/*
 * Spacing for a two-column grid: every item gets the full gap on top and none below, and half the
 * gap on the inner side of its column.
 */
package qiso.czc.fragment.cn.Live;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * recyclerview间距
 */
class SpaceItemDecoration extends RecyclerView.ItemDecoration {
	final LiveLazyFragment fragment;
	final int spacing;

	SpaceItemDecoration(LiveLazyFragment liveLazyFragment, int space) {
		super();
		fragment = liveLazyFragment;
		spacing = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		outRect.top = spacing;
		outRect.bottom = 0;
		//偶数
		if ((parent.getChildAdapterPosition(view) + 1) % 2 == 0) {
			outRect.left = spacing / 2;
			outRect.right = 0;
		} else {
			//奇数
			outRect.left = 0;
			outRect.right = spacing / 2;
		}
	}
}
