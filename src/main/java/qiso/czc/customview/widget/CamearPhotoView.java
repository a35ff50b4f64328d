/*
 * Wraps one MyImageView that fills the frame and scales its picture to cover it without
 * distortion, cropping the overflow. Callers load or replace the picture through getImageView.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Upload slot of the photo forms: a frame holding the picked or loaded image.
 */
public class CamearPhotoView extends FrameLayout {
    private MyImageView imageView;

    public CamearPhotoView(Context context) {
        this(context, null);
    }

    public CamearPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CamearPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new MyImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Match-parent in both directions, so the image takes the frame's full size.
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public MyImageView getImageView() {
        return imageView;
    }
}
