/*
 * Compound view that shows a title TextView together with an optional image, both inflated from
 * one layout. Each constructor fixes a text color, a pixel text size and a line limit before
 * initView applies them. The setContent variants then set line rules, typeface or gravity and bind
 * the text and image. Their TextView settings persist, so a later call keeps whatever it does not
 * reset.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.DensityConverter;
import qiso.czc.utils.common.GlideImageUtlis;

public class GoodsTitleView extends FrameLayout {
    private MyImageView countryImage;
    private TextView titleView;
    private int textColor;
    private float textSize;
    private int maxLines;

    /**
     * Views created in code take the defaults: the color_333333 resource, 13sp converted to
     * pixels, and two lines.
     */
    public GoodsTitleView(Context context) {
        super(context);
        textColor = context.getResources().getColor(R.color.color_333333);
        textSize = DensityConverter.sp2px(context, 13.0F);
        maxLines = 2;
        initView(context);
    }

    public GoodsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable index 0 is the line limit, 1 the text color and 2 the text size, and each
        // falls back to the same default as the one-argument constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodsTitleView);
        textColor = typedArray.getColor(1,
                context.getResources().getColor(R.color.color_333333));
        textSize = typedArray.getDimension(2, DensityConverter.sp2px(context, 13.0F));
        maxLines = typedArray.getInteger(0, 2);
        typedArray.recycle();
        initView(context);
    }

    public GoodsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GoodsTitleView);
        textColor = typedArray.getColor(1,
                context.getResources().getColor(R.color.color_333333));
        textSize = typedArray.getDimension(2, DensityConverter.sp2px(context, 13.0F));


        maxLines = typedArray.getInteger(0, 2);
        typedArray.recycle();
        initView(context);
    }

    private void initView(Context context) {
        FrameLayout rootView = (FrameLayout) inflate(context, R.layout.view_goods_title, this);
        countryImage = (MyImageView) rootView.findViewById(R.id.country_imageView);
        titleView = (TextView) rootView.findViewById(R.id.titleName);
        // Both sources of textSize yield pixels, so the PX unit keeps Android from scaling the
        // value by font size a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        titleView.setTextColor(textColor);
        // The image starts hidden and is shown only once a non-empty image URL is bound.
        countryImage.setVisibility(GONE);
    }

    public void setContent(String s, String string) {
        titleView.setMaxLines(maxLines);
        bindContent(s, string);
    }

    /**
     * Sets no ellipsize and centers the text, but an END ellipsize left by an earlier setContent
     * stays on the TextView.
     */
    public void setContentNoEnd(String s, String string) {
        titleView.setMaxLines(maxLines);
        titleView.setText(string);
        titleView.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(s)) {
            countryImage.setVisibility(GONE);
        } else {
            countryImage.setVisibility(VISIBLE);
            GlideImageUtlis.getInstance().loadImageDefault(countryImage, s);
        }
    }

    /**
     * setLines fixes the height at exactly line lines, rather than the upper bound the other
     * overloads apply.
     */
    public void setContent(String s, String string, int line) {
        titleView.setLines(line);
        bindContent(s, string);
    }

    public void setContent(String s, String string, boolean flag) {
        // The chosen typeface remains for later calls, and the delegated setContent reapplies
        // maxLines.
        if (flag) {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        setContent(s, string);
    }

    /**
     * Text longer than the caller's line rule ends in an ellipsis, and a null or empty URL hides
     * the image instead of loading it.
     */
    private void bindContent(String s, String string) {
        titleView.setText(string);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        if (TextUtils.isEmpty(s)) {
            countryImage.setVisibility(GONE);
        } else {
            countryImage.setVisibility(VISIBLE);
            GlideImageUtlis.getInstance().loadImageDefault(countryImage, s);
        }
    }
}
