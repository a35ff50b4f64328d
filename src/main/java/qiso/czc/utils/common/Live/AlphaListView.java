/*
 * Fades the first and last visible rows by how much of each lies inside the list, acting as its
 * own scroll listener; onMeasure keeps the height from the measure spec as the bottom edge.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that fades the partially visible first and last rows.
 */
public class AlphaListView extends ListView implements AbsListView.OnScrollListener {

    private int height;
    private int itemHeight;

    public AlphaListView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnScrollListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Resets every row so that one which has left an edge keeps no old fade.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setAlpha(1.0f);
        }
        View child1 = getChildAt(0);
        if (child1 != null) {
            // This local hides the field only in this block; the last-row formula below reads the
            // field.
            int height = child1.getHeight();
            itemHeight = height;
            // A 100px row whose bottom is at 40 gets alpha 0.4.
            float alpha = child1.getBottom() * 1.0f / height;
            child1.setAlpha(alpha);
        }
        // With no visible rows the index is -1, and getChildAt returns null.
        View last = getChildAt(visibleItemCount - 1);
        if (last != null) {
            itemHeight = last.getHeight();
            // A list height of 800, a row top of 750 and a row height of 100 give alpha 0.5.
            float alpha = (height - last.getTop()) * 1.0f / itemHeight;
            last.setAlpha(alpha);
        }

    }

    public AlphaListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AlphaListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
