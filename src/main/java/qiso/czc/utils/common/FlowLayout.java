/*
 * Lays children out left to right and starts a new row when the next child, margins included,
 * would pass the width inside the padding. onMeasure sums the row heights and finds the widest row
 * to size itself. onLayout repeats the same row breaking against the actual width, stores the rows
 * in lines and lineHeights, and then places each child. Every child must carry MarginLayoutParams,
 * because both passes cast to it.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Android流式布局实现
 */
public class FlowLayout extends ViewGroup {
    /**
     * Rebuilt on every onLayout; lines and lineHeights are parallel, so entry i of each is row i
     * and its height.
     */
    private List<List<View>> lines = new ArrayList<List<View>>();//记录所有的行，一行一行的存储，用于layout
    private List<Integer> lineHeights = new ArrayList<Integer>();//记录行高
    /**
     * Read once per tag in addItem, so set it before adding items; tags added earlier keep the old
     * listener.
     */
    public View.OnClickListener itemClickListener;//addItem 加入的标签的点击

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Gives XML-declared children MarginLayoutParams, which the casts in onMeasure and
        // onLayout need.
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * 计算所有childView的宽和高,然后根据childView的宽和高以及设置的margin计算自己的宽和高
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //measure过程要得到childView的宽和高以及自身的宽和高
        //得到父控件传过来的宽度的模式和尺寸
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;//自身的宽度
        int height = 0;//自身的高度
        //记录每一行的高度和宽度
        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {//遍历每个childView，根据childView的宽和高来确定ViewGroup的宽和高
            View child = getChildAt(i);
            // measureChild allows for this view's padding but not the child's margins, so the
            // margins are added to the measured size below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;//子控件的实际宽度
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;//子控件的实际高度
            // Example: an inner width of 300, a row already 200 wide and a child 120 wide give 320
            // > 300, so the row closes and the child starts the next one. Under an UNSPECIFIED
            // width whose size is 0, each child gets its own row.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight())//换行，得到目前为止最宽一行的宽度
            {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;//记录新行的宽度
                height += lineHeight;//记录新行宽度之前所有行的高度
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // A wrap never closes the last row, so it is folded in here; with no children both
            // values stay 0.
            if (i == cCount - 1) {//记录最后一个childView所在的行的高度
                height += lineHeight;
                width = Math.max(width,lineWidth);//重要！此时lineWidth为height对应的width，需要与之前的最大width比较
            }
        }

        // Unless the width is EXACTLY, it shrinks to the widest row plus padding without clamping
        // to the given size; the height below works the same way.
        if (modeWidth != MeasureSpec.EXACTLY)
            sizeWidth = getPaddingLeft() + width + getPaddingRight();

        setMeasuredDimension(sizeWidth,
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    /**
     * 将遍历的childView储存在每一行的list集合中，再遍历每一行的时候，在layout自己
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout passes repeat, so without clearing, rows from earlier passes would pile up.
        lines.clear();
        lineHeights.clear();
        int parentWidth = getWidth();
        List<View> lineViews = new ArrayList<View>();
        int lineHeight = 0;
        int lineWidth = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();
            // Uses the same break rule as onMeasure, but against getWidth(). If the first child
            // alone is too wide, an empty row of height 0 is stored first and adds nothing when
            // placed.
            if (lineWidth + cWidth + lp.leftMargin + lp.rightMargin >
                    parentWidth - getPaddingLeft() - getPaddingRight()) {
                lineHeights.add(lineHeight);
                lines.add(lineViews);
                lineViews = new ArrayList<View>();
                lineHeight = cHeight + lp.topMargin + lp.bottomMargin;
                lineWidth = 0;
            }
            lineWidth += cWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, cHeight + lp.topMargin
                    + lp.bottomMargin);
            lineViews.add(child);
        }
        // Always runs, so even with no children one empty row is stored.
        lineHeights.add(lineHeight);//记录最后一行的高度
        lines.add(lineViews);//将最后一行添加
        //设置childView的位置
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int lineNum = lines.size();
        for (int i = 0; i < lineNum; i++) {
            lineViews = lines.get(i);
            lineHeight = lineHeights.get(i);
            for (int j = 0; j < lineViews.size(); j++) {
                View child = lineViews.get(j);
                // GONE children are skipped only when placing; their measured size still counted
                // in row breaking and row height above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();//换行
            top += lineHeight;//第二行，第三行。。。。第n行
        }
    }

    /**
     * 加入一个文字标签，id 记在标签的 tag 上
     */
    public void addItem(String text, int id) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTag(id);
        // Eight density-independent pixels, truncated: at density 2.0 this gives 16 px sideways
        // and 8 px vertically, plus 16 px right and bottom margins.
        int padding = (int) (getResources().getDisplayMetrics().density * 8);
        item.setPadding(padding, padding / 2, padding, padding / 2);
        item.setOnClickListener(itemClickListener);
        MarginLayoutParams params = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, padding, padding);
        addView(item, params);
    }
}
