/*
 * A preview frame holding an image view and a cancel button. It loads an image path into the
 * preview at full display width and hands cancel clicks to a RecognitionCancelListener built with
 * this view. Only the constructor that takes a callback inflates the layout. With the attribute
 * constructors imagePreview stays null, so setImagePath needs a view built with the callback
 * constructor.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.utils.common.GlideImageLoader;

/**
 * 识别图片预览视图，带取消按钮
 */
public class RecognitionView extends FrameLayout {

    MyImageView imagePreview;
    private Context context;
    /**
     * Set by the first constructor. It stays null when the attribute constructors are used.
     */
    RecognitionCallback callback;

    public RecognitionView(Context context, RecognitionCallback callback) {
        super(context);
        this.callback=callback;
        initView(context);
    }

    public RecognitionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecognitionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initView(Context context) {
        this.context = context;
        // Passing this as root attaches the layout to this frame, so view is the frame itself and
        // the lookups search its new children.
        View view = inflate(context, R.layout.view_image_recognition, this);
        ImageButton ibCancel = (ImageButton) view.findViewById(R.id.cancel_image_btn);
        imagePreview = (MyImageView) view.findViewById(R.id.recognition_image);
        ibCancel.setOnClickListener(new RecognitionCancelListener(this));
    }

    public void setImagePath(String imagePath) {
        // Sets the preview to the display width and the parent's height before the image is
        // loaded.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ScreenUtil.getDisplayWidth(), LayoutParams.MATCH_PARENT);
        imagePreview.setLayoutParams(params);
        GlideImageLoader.getInstance().loadUrlDefault(imagePreview, imagePath);
    }

    public interface RecognitionCallback {
        void onCancel();
    }
}
