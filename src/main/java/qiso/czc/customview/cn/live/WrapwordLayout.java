/*
 * Flow layout whose children are built from a BaseAdapter: they are placed left to right with
 * horizontal spacing and wrap to a new row when the next one would pass the width. setAdapter
 * registers an observer, so each change notification rebuilds all children. Measuring counts rows
 * and multiplies by the first child's height, while layout places each row using each child's own
 * height, so rows line up only when children share one height. maxLines limits only the measured
 * height, not the rows that layout places.
 */
package qiso.czc.customview.cn.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import qiso.czc.activity.czc_version10.R;

/**
 * 自动换行的布局，子视图由 adapter 提供，一行放不下时换到下一行
 */
public class WrapwordLayout extends ViewGroup {

    private int               horizontalSpacing   = 0;
    private int               verticalSpacing     = 0;
    /**
     * Stays 0 when built without attributes. onMeasure then counts every row without a limit.
     */
    private int               maxLines            = 0;

    private LayoutInflater    inflater;
    private Context           context;

    /**
     * Looked up by position and passed to getView as convertView; a missing entry passes null, and
     * the adapter then builds a new view.
     */
    private SparseArray<View> recycledViews       = new SparseArray<>();

    private BaseAdapter       adapter;                                 //adapter
    /**
     * Kept so setAdapter can unregister it from the old adapter before registering on the new one.
     */
    private AdapterDataObserver dataObserver;                          //监听器处理事件

    public WrapwordLayout(Context context){
        super(context);
        initAttrs(context,
                null);
    }

    public WrapwordLayout(Context context,
            AttributeSet attrs){
        super(context,
                attrs);
        initAttrs(context,
                attrs);
    }

    public WrapwordLayout(Context context,
            AttributeSet attrs,
            int defStyleAttr){
        super(context,
                attrs,
                defStyleAttr);
        initAttrs(context,
                attrs);
    }

    @SuppressLint("NewApi")
    public WrapwordLayout(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes){
        super(context,
                attrs,
                defStyleAttr,
                defStyleRes);
        initAttrs(context,
                attrs);
    }

    @Override
    protected void onLayout(boolean changed,
            int l,
            int t,
            int r,
            int b) {
        int currentWidth = 0;        //当前行已占用的宽度
        int needAddHeight = 0;        //当前行号
        // Children are placed in child order, and currentWidth holds the left edge of the next
        // child, already including the spacing after the previous one.
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int viewWidth = view.getMeasuredWidth();
            int viewHeight = view.getMeasuredHeight();
            // The limit is the width r - l, the same rule onMeasure uses to count rows.
            if (currentWidth + viewWidth > r - l) {
                // Wrap example with width 300 and spacing 10: children of 120 and 150 sit at 0 and
                // 130 and end at 280; a third child of 40 needs 290 + 40 > 300, so it starts row 1
                // at 0.
                needAddHeight += 1;
                currentWidth = 0;
            }
            // For child height 50 and vertical spacing 8 on row index 2, the bottom is 50 * 3 + 8
            // * 2 = 166 and the top is 116.
            int viewBottom = viewHeight * (needAddHeight + 1) + verticalSpacing * (needAddHeight);
            view.layout(currentWidth,
                    viewBottom - viewHeight,
                    currentWidth + viewWidth,
                    viewBottom);
            currentWidth = currentWidth + viewWidth + horizontalSpacing;
        }
    }

    /**
     * 首先测量孩子的大小，然后设置自己的宽和高
     * <p>
     * 高度不是精确模式时，按行数（最多到 maxLines 之后一行）和第一个孩子的高度计算
     */
    @Override
    protected void onMeasure(int widthMeasureSpec,
            int heightMeasureSpec) {
        // Children are measured before rows are counted, because the count reads their measured
        // widths.
        measureChildren(widthMeasureSpec,
                heightMeasureSpec);        //测量孩子
        // Both values come from the height spec: its mode decides whether a height is computed,
        // and its size is the height used when the mode is EXACTLY.
        int widthMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int linesNum = 1;
        // For any other mode the computed height is used as is, without comparing it to the spec
        // size.
        if (widthMode != MeasureSpec.EXACTLY) {
            int childCount = getChildCount();
            if (childCount > 0) {
                //计算子孩子摆放的行数
                int necWidth = width;
                for (int i = 0; i < childCount; i++) {
                    int childWidth = getChildAt(i).getMeasuredWidth();
                    if (necWidth >= childWidth) {
                        necWidth -= childWidth;
                    }else {
                        // Same example as layout with width 300 and spacing 10: the remaining
                        // space goes 300 to 170 after 120, then to 10 after 150; 10 < 40, so it
                        // resets to 300 - 40 - 10 = 250 and linesNum becomes 2.
                        necWidth = width - childWidth;
                        linesNum++;
                    }
                    necWidth -= horizontalSpacing;
                    // When maxLines is positive, counting stops once linesNum exceeds it, so the
                    // height covers at most maxLines + 1 rows.
                    if (maxLines > 0 && linesNum > maxLines) {
                        break;
                    }
                }
                // For first-child height 50, spacing 8 and 2 rows, the height is 50 * 2 + 8 = 108;
                // with no children it is 0.
                widthSize = (getChildAt(0).getMeasuredHeight()) * (linesNum) + verticalSpacing * (linesNum - 1);
            }else {
                widthSize = 0;
            }
        }
        setMeasuredDimension(width,
                widthSize);
    }

    /**
     * 设置适配器
     * 
     * @param baseAdapter bs.
     */
    public void setAdapter(BaseAdapter baseAdapter) {
        // A null adapter is ignored and the current adapter is kept. Children are built from the
        // adapter's current data right away.
        if (baseAdapter != null) {
            // Unregistering first stops the replaced adapter from triggering rebuilds of this
            // layout.
            if (dataObserver != null && adapter != null) {
                adapter.unregisterDataSetObserver(dataObserver);
            }
            dataObserver = new AdapterDataObserver();
            adapter = baseAdapter;
            adapter.registerDataSetObserver(dataObserver);
            refreshViews();
        }
    }

    private void initAttrs(Context context,
            AttributeSet attrs) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        //获取横向纵向间距以及最大行数
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,
                    R.styleable.WrapwordLayout);
            // Index 0 is read as horizontal spacing, index 2 as vertical spacing and index 1 as
            // max lines; each is tried first as a resource reference and then as an inline value.
            int horizontalSpacingId = typedArray.getResourceId(
                    0,
                    0);
            if (horizontalSpacingId > 0) {
                horizontalSpacing = (int) typedArray.getResources()
                        .getDimension(horizontalSpacingId);
            }else {
                horizontalSpacing = (int) typedArray.getDimension(
                        0,
                        0);
            }
            int verticalSpacingId = typedArray.getResourceId(
                    2,
                    0);
            if (verticalSpacingId > 0) {
                verticalSpacing = (int) typedArray.getResources()
                        .getDimension(verticalSpacingId);
            }else {
                verticalSpacing = (int) typedArray.getDimension(
                        2,
                        0);
            }
            int maxLinesId = typedArray.getResourceId(
                    1,
                    0);
            if (maxLinesId > 0) {
                maxLines = typedArray.getResources()
                        .getInteger(maxLinesId);
            }else {
                // A layout built from XML without this attribute gets 5 lines, while the
                // context-only constructor keeps 0.
                maxLines = typedArray.getInteger(
                        1,
                        5);
            }
            typedArray.recycle();
        }
    }

    /**
     * 刷新视图：直接删除所有的视图，再由 adapter 重新添加
     */
    private void refreshViews() {
        // All children are removed first, so every change notification re-adds every item from the
        // adapter, even if only one changed.
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = recycledViews.get(i);
            view = adapter.getView(
                    i,
                    view,
                    null);
            addView(view);
        }
        if (recycledViews.size() > adapter.getCount()) {
            for (int i = adapter.getCount(); i < recycledViews.size(); i++) {
                recycledViews.remove(i);
            }
        }
    }

    /**
     * 自定义DataSetObserver
     */
    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            super.onChanged();
            // Every notifyDataSetChanged on the adapter leads to a full rebuild, while
            // onInvalidated does nothing beyond the base call.
            refreshViews();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }
    }
}
