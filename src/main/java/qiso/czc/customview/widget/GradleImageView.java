/*
 * Frame view wrapping one rounded image view inflated from a layout. Its methods load a URL into
 * that view through the shared image loader or replace the view's size.
 */
package qiso.czc.customview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.common.GlideImageLoader;
import qiso.czc.utils.common.ImageOptions;
import qiso.czc.utils.common.DebugLog;

public class GradleImageView extends FrameLayout {
    private Context context;
    private RoundImageView imageView;

    public GradleImageView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Passes defStyleAttr 0, so both XML constructors share the same setup.
     */
    public GradleImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }


    public GradleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        FrameLayout rootView= (FrameLayout) inflate(context, R.layout.gradle_image_view,this);
        imageView = (RoundImageView) rootView.findViewById(R.id.iv);
    }
    public void setGradleImage(String url){
        // The radius is converted from dp to pixels before each load. FIT_XY then stretches the
        // image to fill the view.
        imageView.setRadius(ScreenUtils.dip2px(context,6.0F));
        ImageLoaderApplication.getImageLoader().loadUrl(imageView,url, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);
    }
    public void setGradleImageLayoutParams(int width,int height){
        DebugLog.logError("close","-----"+width);
        // Width and height are raw pixel or MATCH_PARENT/WRAP_CONTENT values, and they replace the
        // params from the layout file.
        FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(width,height);
        imageView.setLayoutParams(params);
    }
    public void setGradleImageRes(String url){
        GlideImageLoader loader = ImageLoaderApplication.getImageLoader();
        ImageOptions options = new ImageOptions();
        // One placeholder drawable covers both the loading state and the failed state.
        options.setLoadingRes(R.mipmap.avatar_ticket_pic);
        options.setErrorRes(R.mipmap.avatar_ticket_pic);
        loader.loadRoundedUrl(imageView,url, options
                ,100);
    }
}
