package qiso.czc.customview.cn.live;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import qiso.czc.activity.czc_version10.R;

/**
 * Sizes an image view to a fixed aspect ratio taken from the RatioViewStyle attributes. It does
 * this in onMeasure by replacing one measure spec with an exact size derived from the other; mode
 * 1 drives width from height, and any other mode drives height from width. For example, a width of
 * 1080 at 4:3 gives an exact height of 810. When either ratio part is 0, including every view
 * built with the one-argument constructor, which reads no attributes, the specs pass through
 * unchanged.
 */
public class RatioImageView extends AppCompatImageView {

    private int ratioWidth;
    /**
     * 设置长宽比。
     * 后续对于ratioWidth的使用
     * 仅是用于宽高比的计算，没有约定一定是宽。
     */
    private int ratioHeight;
    private int ratioMode;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public RatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RatioViewStyle);
        ratioWidth = typedArray.getInteger(R.styleable.RatioViewStyle_ratioWidth, 0);
        ratioHeight = typedArray.getInteger(R.styleable.RatioViewStyle_ratioHeight, 0);
        ratioMode = typedArray.getInteger(R.styleable.RatioViewStyle_ratioMode, 0);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Both parts must be nonzero, which also keeps either division away from zero.
        if (ratioWidth != 0 && ratioHeight != 0) {
            int specWidth;
            int specHeight;
            if (ratioMode != 1) {
                specWidth = MeasureSpec.getSize(widthMeasureSpec);
                specHeight = (int) (specWidth * (ratioHeight / (ratioWidth * 1.0f)));
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(specHeight, MeasureSpec.EXACTLY);
            }
            else {
                specHeight = MeasureSpec.getSize(heightMeasureSpec);
                specWidth = (int) (specHeight * (ratioWidth / (ratioHeight * 1.0f)));
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
