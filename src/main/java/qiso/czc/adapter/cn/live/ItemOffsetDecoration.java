/*
 * Adds the same spacing around every RecyclerView item: 10dp above and 12dp on each side,
 * converted to pixels with the stored context, and no space below.
 */
package qiso.czc.adapter.cn.live;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import qiso.czc.utils.common.DensityConverter;

public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {



    private Context context;

    public ItemOffsetDecoration(Context context) {
        this.context=context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears the rect; the lines after it then set every side.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top= DensityConverter.dip2px(context, 10);
        outRect.left=DensityConverter.dip2px(context, 12);
        outRect.right=DensityConverter.dip2px(context, 12);
        outRect.bottom=0;
    }
}
