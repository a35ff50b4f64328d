/*
 * Loads images into ImageViews with Glide's request API. Every load uses the application context
 * from ImageLoaderApplication rather than the view's context, and the loading resource of an
 * ImageOptions serves as both placeholder and error image. Plain, blurred, circular and
 * rounded-corner loads differ in which transformation and scale type each request gets. The two
 * nested BitmapTransformation classes draw the circle and the corners themselves: each paints the
 * source through a BitmapShader onto a bitmap taken from Glide's pool, or onto a new one when the
 * pool has none, and draws only the shape that should stay visible.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import jp.wasabeef.glide.transformations.BlurTransformation;

import qiso.czc.service.cn.ImageLoaderApplication;

// 继承DefaultImageOptions, 实现ImageViewCallback
public final class GlideImageUtlis
  extends DefaultImageOptions
  implements ImageViewCallback<ImageView> {

  /**
   * Blurs with BlurTransformation using the given radius and sampling, caches both source and
   * result on disk, and takes its placeholder and error images from redBagOptions.
   */
  public static void loadBlurredImage(String url, ImageView imageView, int radius, int sampling, int extra) {

    ImageOptions options = DefaultImageOptions.redBagOptions;
    MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(radius, sampling));


    // Each setter below configures this same request, and into() starts the load, so into() has to
    // come last.
    DrawableTypeRequest request = Glide.with(ImageLoaderApplication.getContext()).load(url);
    request.diskCacheStrategy(DiskCacheStrategy.ALL);
    request.placeholder(options.getLoadingRes());
    request.error(options.getLoadingRes());
    request.dontAnimate();
    request.bitmapTransform(transformation);
    request.into(imageView);
  }

  /**
   * Returns a new instance on every call; no single instance is shared.
   */
  public static GlideImageUtlis getInstance() {
    return new GlideImageUtlis();
  }

  public void loadImageDefault(ImageView imageView, String url) {
    loadImage(imageView, url, DefaultImageOptions.redBagOptions, null);
  }

  public void loadResourceImage(ImageView imageView, int resId) {

    // The scale type is set before the load starts, and dontTransform keeps Glide from resizing
    // the resource, so CENTER_CROP on the view does the fitting.
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    DrawableTypeRequest request = Glide.with(ImageLoaderApplication.getContext()).load(Integer.valueOf(resId));
    request.diskCacheStrategy(DiskCacheStrategy.ALL);
    request.dontAnimate();
    request.dontTransform();
    request.into(imageView);
  }

  public void loadCircleImage(ImageView imageView, String url, ImageOptions options) {
    DrawableTypeRequest request = Glide.with(ImageLoaderApplication.getContext()).load(url);
    // The view receives the circle drawn by CircleCropTransformation rather than the raw image.
    request.transform(new BitmapTransformation[]{new CircleCropTransformation(ImageLoaderApplication.getContext())});
    request.placeholder(options.getLoadingRes());
    request.error(options.getLoadingRes());
    request.into(imageView);
  }

  public void loadRoundedImage(ImageView imageView, String url, ImageOptions options, int radius) {
    DrawableTypeRequest request = Glide.with(ImageLoaderApplication.getContext()).load(url);
    request.placeholder(options.getLoadingRes());
    request.error(options.getLoadingRes());
    request.transform(new BitmapTransformation[]{new MyRoundCornersTransformation(ImageLoaderApplication.getContext(), radius, MyRoundCornersTransformation.CornerType.ALL)});
    request.into(imageView);
    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
  }



  public void loadImage(ImageView imageView, String url, ImageOptions options, ImageView.ScaleType scaleType) {

    // A null or empty url skips Glide and shows the loading resource directly.
    if (TextUtils.isEmpty(url)) {
      imageView.setImageResource(options.getLoadingRes());
      return;
    }

    DrawableTypeRequest request = Glide.with(ImageLoaderApplication.getContext()).load(url);

    request.diskCacheStrategy(DiskCacheStrategy.ALL);
    request.placeholder(options.getLoadingRes());
    request.error(options.getLoadingRes());
    request.dontAnimate();
    // dontTransform leaves the bitmap unfitted by Glide, so the scale type set below decides how
    // it fills the view; a null scaleType means FIT_CENTER.
    request.dontTransform();
    request.into(imageView);

    if (scaleType != null) {
      imageView.setScaleType(scaleType);
    } else {
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }
  }

  private GlideImageUtlis() {
  }


  public static class CircleCropTransformation extends BitmapTransformation {
    public CircleCropTransformation(Context context) {
      super(context);
    }


    /**
     * Glide uses this id to key cached results of the transformation; here the id is the class
     * name alone.
     */
    @Override
    public String getId() {
      return GlideImageUtlis.CircleCropTransformation.class.getName();
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
      return cropToCircle(pool, bitmap);
    }

    private Bitmap cropToCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
      if (bitmap == null) {
        return null;
      }
      // Crops the centered square: for a 400x300 source, size is 300 and the crop starts at x =
      // (400 - 300) / 2 = 50, y = 0.
      int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
      Bitmap squared = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);

      // A pooled ARGB_8888 bitmap of the square's size is reused when one exists; the format keeps
      // an alpha channel for the area outside the circle.
      Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);

      if (result == null) {
        result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
      }
      Canvas canvas = new Canvas(result);

      Paint paint = new Paint();
      // The shader maps the squared bitmap's own pixels onto the canvas, so the drawn circle shows
      // the image rather than a flat color.
      paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
      paint.setAntiAlias(true);

      // For size 300 the circle has radius 150 and is centered at (150, 150), touching all four
      // edges.
      float radius = size / 2.0F;
      canvas.drawCircle(radius, radius, radius, paint);

      return result;
    }
  }

  /**
   * Rounds selected corners of a bitmap while keeping its size. Each drawing method covers the
   * parts that stay square with rectangles and fills each rounded corner with a quarter-circle
   * pie, all painted through a shader of the source.
   */
  public static class MyRoundCornersTransformation
    extends BitmapTransformation {
    private int radius;
    /**
     * Twice the radius: the side of the square that bounds each corner's quarter circle.
     */
    private int diameter;
    private MyRoundCornersTransformation.CornerType cornerType;

    public MyRoundCornersTransformation(Context context, int radius, MyRoundCornersTransformation.CornerType cornerType) {
      super(context);
      this.cornerType = cornerType;
      this.radius = radius;
      this.diameter = radius * 2;
    }


    @Override
    public String getId() {
      return GlideImageUtlis.MyRoundCornersTransformation.class.getName();
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
      return roundCorners(pool, bitmap);
    }

    private Bitmap roundCorners(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap) {
      if (bitmap == null) {
        return null;
      }


      int width = bitmap.getWidth();
      int height = bitmap.getHeight();


      // Unlike the circle crop, the result keeps the source's full width and height.
      Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

      if (result == null) {
        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      }

      Canvas canvas = new Canvas(result);
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

      drawCorners(canvas, paint, width, height);
      return result;
    }

    /**
     * CornerType.ALL has no case of its own and falls to default, which draws one rounded
     * rectangle with this radius at every corner.
     */
    private void drawCorners(Canvas canvas, Paint paint, float width, float height) {
      switch (this.cornerType) {
      case LEFT_TOP:
        drawLeftTopCorner(canvas, paint, width, height);
        break;
      case LEFT_BOTTOM:
        drawLeftBottomCorner(canvas, paint, width, height);
        break;
      case RIGHT_TOP:
        drawRightTopCorner(canvas, paint, width, height);
        break;
      case RIGHT_BOTTOM:
        drawRightBottomCorner(canvas, paint, width, height);
        break;
      case LEFT:
        drawLeftCorners(canvas, paint, width, height);
        break;
      case RIGHT:
        drawRightCorners(canvas, paint, width, height);
        break;
      case BOTTOM:
        drawBottomCorners(canvas, paint, width, height);
        break;
      case TOP:
        drawTopCorners(canvas, paint, width, height);
        break;
      default:
        RectF rect = new RectF(0.0F, 0.0F, width, height);
        canvas.drawRoundRect(rect, this.radius, this.radius, paint);
      }
    }

    /**
     * Example with radius 10 on a 100x80 image: the first rectangle covers x 10 to 100, the second
     * covers the strip x 0 to 10 below y 10, and the arc in the 20x20 box at the origin sweeps
     * from 180 to 270 degrees, filling only the top-left quarter circle.
     */
    private void drawLeftTopCorner(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(this.radius, 0.0F, width, height), paint);

      canvas.drawRect(new RectF(0.0F, this.radius, this.radius, height), paint);

      canvas.drawArc(new RectF(0.0F, 0.0F, this.diameter, this.diameter), 180.0F, 90.0F, true, paint);
    }

    /**
     * Angles follow Android's convention of 0 degrees at three o'clock increasing clockwise, so
     * the sweep from 90 to 180 degrees is the bottom-left quarter.
     */
    private void drawLeftBottomCorner(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, 0.0F, width, height - this.radius), paint);

      canvas.drawRect(new RectF(this.radius, height - this.radius, width, height), paint);

      canvas.drawArc(new RectF(0.0F, height - this.diameter, this.diameter, height), 90.0F, 90.0F, true, paint);
    }

    private void drawRightTopCorner(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, 0.0F, width - this.radius, height), paint);

      canvas.drawRect(new RectF(width - this.radius, this.radius, width, height), paint);

      canvas.drawArc(new RectF(width - this.diameter, 0.0F, width, this.diameter), 270.0F, 90.0F, true, paint);
    }

    private void drawRightBottomCorner(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, 0.0F, width, height - this.radius), paint);

      canvas.drawRect(new RectF(0.0F, height - this.radius, width - this.radius, height), paint);

      canvas.drawArc(new RectF(width - this.diameter, height - this.diameter, width, height), 0.0F, 90.0F, true, paint);
    }

    /**
     * With two corners on one side, the narrow side strip stops radius short of both ends, leaving
     * room for the two quarter circles drawn after it.
     */
    private void drawLeftCorners(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(this.radius, 0.0F, width, height), paint);

      canvas.drawRect(new RectF(0.0F, this.radius, this.radius, height - this.radius), paint);

      canvas.drawArc(new RectF(0.0F, 0.0F, this.diameter, this.diameter), 180.0F, 90.0F, true, paint);

      canvas.drawArc(new RectF(0.0F, height - this.diameter, this.diameter, height), 90.0F, 90.0F, true, paint);
    }

    private void drawRightCorners(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, 0.0F, width - this.radius, height), paint);

      canvas.drawRect(new RectF(width - this.radius, this.radius, width, height - this.radius), paint);

      canvas.drawArc(new RectF(width - this.diameter, 0.0F, width, this.diameter), 270.0F, 90.0F, true, paint);

      canvas.drawArc(new RectF(width - this.diameter, height - this.diameter, width, height), 0.0F, 90.0F, true, paint);
    }

    /**
     * The top strip runs only from x = radius to width - radius, between the two corner boxes, so
     * it does not overlap the arcs.
     */
    private void drawTopCorners(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, this.radius, width, height), paint);

      canvas.drawRect(new RectF(this.radius, 0.0F, width - this.radius, this.radius), paint);

      canvas.drawArc(new RectF(0.0F, 0.0F, this.diameter, this.diameter), 180.0F, 90.0F, true, paint);

      canvas.drawArc(new RectF(width - this.diameter, 0.0F, width, this.diameter), 270.0F, 90.0F, true, paint);
    }

    private void drawBottomCorners(Canvas canvas, Paint paint, float width, float height) {
      canvas.drawRect(new RectF(0.0F, 0.0F, width, height - this.radius), paint);

      canvas.drawRect(new RectF(this.radius, height - this.radius, width - this.radius, height), paint);

      canvas.drawArc(new RectF(0.0F, height - this.diameter, this.diameter, height), 90.0F, 90.0F, true, paint);

      canvas.drawArc(new RectF(width - this.diameter, height - this.diameter, width, height), 0.0F, 90.0F, true, paint);
    }

    public enum CornerType {
      ALL,
      LEFT_TOP,
      LEFT_BOTTOM,
      RIGHT_TOP,
      RIGHT_BOTTOM,
      LEFT,
      RIGHT,
      BOTTOM,
      TOP
    }
  }
}
