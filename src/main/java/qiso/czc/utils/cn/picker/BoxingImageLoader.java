package qiso.czc.utils.cn.picker;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageUtlis;

/**
 * Display hook for the picker. Every variant loads the same way as GlideImageUtlis.loadImage with
 * redBagOptions and FIT_XY, ignoring the size arguments; the raw image also tells its callback how
 * the load ended.
 */
public class BoxingImageLoader implements IBoxingMediaLoader {


    @Override
    public void displayRaw(ImageView imageView, String absPath, int width, int height, final IBoxingCallback callback) {
        absPath = "file://" + absPath;
        // dontAnimate shows the image without a fade, and dontTransform leaves it unscaled by
        // Glide, so the FIT_XY set afterwards is what stretches it to the view.
        Glide.with(ImageLoaderApplication.getContext()).load(absPath)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(DefaultImageOptions.redBagOptions.getLoadingRes())
                .error(DefaultImageOptions.redBagOptions.getLoadingRes())
                .dontAnimate()
                .dontTransform()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        callback.onFail(e);
                        // Returning false in both listener methods lets Glide still put the error
                        // or the loaded drawable into the view after the callback runs.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        callback.onSuccess();
                        return false;
                    }
                })
                .into(imageView);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

    }

    @Override
    public void displayRoundThumbnail(ImageView imageView, String absPath, int reSize) {
        absPath = "file://" + absPath;
        GlideImageUtlis.getInstance().loadImage(imageView,absPath, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);

    }

    @Override
    public void displayThumbnail(ImageView imageView, String absPath, int width, int height) {
        absPath = "file://" + absPath;
        GlideImageUtlis.getInstance().loadImage(imageView,absPath, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);

    }




}
