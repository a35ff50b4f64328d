/*
 * A LinearLayout that sizes itself to its first child, limited by an optional maximum height and
 * width read from its styleable attributes. onMeasure first lets LinearLayout measure as usual,
 * then measures child 0 again with the parent's specs. It reports that child's size, cut down to
 * each cap that is nonzero; a cap of 0 means no limit.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import qiso.czc.activity.czc_version10.R;

public class MaxLinearLayout extends LinearLayout {

    // 定义用于记录所能达到的最大尺寸大小
    // MAX_HEIGHT和MAX_WIDTH需要通过在attrs.xml创建MaxLinearLayout标签并在其中创建相关属性
    private int MAX_HEIGHT = 0;
    private int MAX_WIDTH = 0;

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取MaxLinearLayout标签对应的属性值
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxLinearLayout, defStyleAttr, 0);
        // The two reads assume the styleable's index 0 is the height and index 1 is the width. An
        // attribute that is not set gives 0, which means no cap.
        MAX_HEIGHT = a.getDimensionPixelSize(0, 0);
        MAX_WIDTH = a.getDimensionPixelSize(1, 0);
    }

    /**
     * This constructor skips the attribute reads, so both caps stay 0 and only the first child's
     * size is used.
     */
    public MaxLinearLayout(Context context){
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // 获取MaxLinearLayout的子View;这里只处理MaxLinearLayout所创建的第一个View
        View child = getChildAt(0);

        // 用子View填充后的最大尺寸宽度和高度
        final int childMeasuredWidth;
        final int childMeasuredHeight;

        child.measure(widthMeasureSpec, heightMeasureSpec);
        childMeasuredWidth = child.getMeasuredWidth();
        childMeasuredHeight = child.getMeasuredHeight();

        // 设置了最大值时取子View尺寸与最大值中的较小者
        int childWidthSize = childMeasuredWidth;
        int childHeightSize = childMeasuredHeight;

        // Example: a child measured 800 px high with MAX_HEIGHT 500 reports 500, while a child 300
        // px high reports 300.
        if (MAX_HEIGHT != 0)
            childHeightSize = Math.min(child.getMeasuredHeight(), MAX_HEIGHT);

        if (MAX_WIDTH != 0)
            childWidthSize = Math.min(child.getMeasuredWidth(), MAX_WIDTH);

        // Other children are still measured by super, but they do not affect the size reported
        // here.
        setMeasuredDimension(childWidthSize, childHeightSize);
    }
}
