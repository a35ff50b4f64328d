package qiso.czc.utils.cn.picker;

import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;

import qiso.czc.utils.common.DefaultImageOptions;
import qiso.czc.utils.common.GlideImageUtlis;

/**
 * Display hook for the picker. Every variant loads the same way through GlideImageUtlis with
 * redBagOptions and FIT_XY, ignoring the size arguments.
 */
public class BoxingImageLoader implements IBoxingMediaLoader {


    @Override
    public void displayRaw(ImageView imageView, String absPath, int width, int height, final IBoxingCallback callback) {
        // Prefixed so the absolute path is loaded as a file URI string.
        absPath = "file://" + absPath;
        GlideImageUtlis.getInstance().loadImage(imageView,absPath, DefaultImageOptions.redBagOptions, ImageView.ScaleType.FIT_XY);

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
