/*
 * Loads images into MyImageView or plain ImageView through Glide requests built on the application
 * context, so no request follows any activity's lifecycle. Each load method builds its own
 * request: it picks a source (Uri, URL string or resource id), a placeholder and error image from
 * ImageOptions, and either turns off Glide's default transformation or adds one of the two nested
 * transformations, then sets the view's scale type. The nested classes redraw a decoded bitmap
 * through a BitmapShader into a rounded-corner or circular shape. Memory and disk caches are
 * cleared by separate methods.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import jp.wasabeef.glide.transformations.BlurTransformation;

import qiso.czc.customview.widget.MyImageView;
import qiso.czc.service.cn.ImageLoaderApplication;

public final class GlideImageLoader extends DefaultImageOptions implements ImageViewTarget<MyImageView> {


    private GlideImageLoader() {

    }

    /**
     * Returns a new instance on every call; the class declares no fields, so instances carry no
     * state between loads.
     */
    public static GlideImageLoader getInstance() {
        return new GlideImageLoader();
    }

    /**
     * A null uri returns before any request, leaving whatever the view already shows. The loading
     * resource is both placeholder and error image. DiskCacheStrategy.ALL caches both the source
     * and the resized result, and dontTransform stops Glide applying a fit or crop of its own, so
     * only the scale type set afterwards decides how the image fills the view; a null scaleType
     * falls back to FIT_CENTER.
     */
    public void loadUri(MyImageView imageView, Uri uri, final ImageOptions options, ImageView.ScaleType scaleType) {
        if (uri == null) return;
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(uri);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.placeholder(options.getLoadingRes());
        builder.error(options.getLoadingRes());
        builder.dontAnimate();
        builder.dontTransform();
        builder.into(imageView);
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Glide expects this call on the main thread, whereas clearDiskCache below moves its work to a
     * new thread.
     */
    public void clearMemory() {
        com.bumptech.glide.Glide.get(ImageLoaderApplication.getContext()).clearMemory();
    }

    /**
     * Static, so it needs no instance, and it always takes placeholder and error from
     * redBagOptions. bitmapTransform replaces Glide's default transformation with the
     * blur-then-round chain, and no scale type is set, so the view keeps its own. cornersRadius is
     * applied in pixels of the bitmap that the blur step hands on.
     */
    public static void loadTransformedUrl(String url, ImageView imageView, int blurRadius, int blurSampling, int cornersRadius) {
        ImageOptions options = DefaultImageOptions.redBagOptions;

        // Blurs first, then rounds all four corners by cornersRadius.
        MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new BlurTransformation(blurRadius, blurSampling),
                new MyRoundCornersTransformation(ImageLoaderApplication.getContext(), cornersRadius, MyRoundCornersTransformation.CornerType.ALL));
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(url);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.placeholder(options.getLoadingRes());
        builder.error(options.getLoadingRes());
        builder.dontAnimate();
        builder.bitmapTransform(transformation);
        builder.into(imageView);
    }

    /**
     * A null or empty url skips Glide and shows the loading resource at once, leaving the scale
     * type unchanged; otherwise the request is built the same way as in loadUri.
     */
    public void loadUrl(MyImageView imageView, String url, final ImageOptions options, ImageView.ScaleType scaleType) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(options.getLoadingRes());
            return;
        }
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(url);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.placeholder(options.getLoadingRes());
        builder.error(options.getLoadingRes());
        builder.dontAnimate();
        builder.dontTransform();
        builder.into(imageView);
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    /**
     * Passing null as scaleType makes loadUrl fall back to FIT_CENTER.
     */
    public void loadUrlDefault(MyImageView imageView, String url) {
        loadUrl(imageView, url, DefaultImageOptions.redBagOptions, null);
    }

    /**
     * Here the scale type is set before the request, and no placeholder or error image is given.
     */
    public void loadResource(MyImageView imageView, int resid) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(resid);
        builder.diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.dontAnimate();
        builder.dontTransform();
        builder.into(imageView);
    }


    /**
     * No disk cache strategy is set, so Glide's default applies, and the corner transformation
     * takes the place of dontTransform. The radius counts pixels of the decoded bitmap rather than
     * the view, because the transformation keeps the bitmap's own size.
     */
    public void loadRoundedUrl(MyImageView imageView, String url, final ImageOptions options, int cornersRadius) {
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(url);
        builder.placeholder(options.getLoadingRes());
        builder.error(options.getLoadingRes());
        builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new MyRoundCornersTransformation(ImageLoaderApplication.getContext(),
                cornersRadius, MyRoundCornersTransformation.CornerType.ALL)});
        builder.into(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /**
     * The view's scale type is not changed here.
     */
    public void loadCircleUrl(MyImageView imageView, String url, final ImageOptions options){
        com.bumptech.glide.DrawableTypeRequest builder = com.bumptech.glide.Glide.with(ImageLoaderApplication.getContext()).load(url);
        builder.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleCropTransformation(ImageLoaderApplication.getContext())});
        builder.placeholder(options.getLoadingRes());
        builder.error(options.getLoadingRes());
        builder.into(imageView);
    }

    /**
     * Glide requires disk cache clearing off the main thread, so ClearGlideCacheTask runs on a new
     * thread; each call starts another thread.
     */
    public void clearDiskCache() {
        new Thread(new ClearGlideCacheTask(this)).start();
    }

    public void release() {

    }


    /**
     * Draws the source bitmap through a clamped BitmapShader into shapes covering the whole bitmap
     * except the chosen rounded corners, which are left transparent in the ARGB_8888 result.
     */
    public static class MyRoundCornersTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        private CornerType cornerType;
        private int radius;
        /**
         * Twice the radius: the side of the square box each quarter-circle arc is drawn in.
         */
        private int diameter;

        public MyRoundCornersTransformation(Context context, int radius, CornerType cornerType) {
            super(context);
            this.cornerType = cornerType;
            this.radius = radius;
            diameter = radius * 2;
        }

        /**
         * The output has the same width and height as the input, whatever size Glide asked for; a
         * null input yields null.
         */
        private Bitmap transformBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
            if (toTransform == null) {
                return null;
            }

            final int outWidth = toTransform.getWidth();
            final int outHeight = toTransform.getHeight();

            // A pooled bitmap of matching size and config is reused, and a new one is allocated
            // only when the pool has none.
            Bitmap result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(
                        outWidth,
                        outHeight,
                        Bitmap.Config.ARGB_8888
                );
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Canvas and source share size and origin, so every shape drawn with this paint shows
            // the source pixels at the same coordinates.
            paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            drawCorners(canvas, paint, outWidth, outHeight);
            return result;
        }

        /**
         * Each partial case covers the bitmap with two rectangles plus one wedge per rounded
         * corner. drawArc with useCenter true fills a pie slice where angle 0 points right and
         * angles grow clockwise, so 90 starts at the bottom and 180 at the left. The pieces only
         * meet edge to edge while diameter fits within both width and height.
         */
        private void drawCorners(Canvas canvas, Paint paint, float right, float bottom) {
            switch (cornerType) {
                case LEFT_TOP:
                    drawTopLeftCorner(canvas, paint, right, bottom);
                    break;
                case LEFT_BOTTOM:
                    drawBottomLeftCorner(canvas, paint, right, bottom);
                    break;
                case RIGHT_TOP:
                    drawTopRightCorner(canvas, paint, right, bottom);
                    break;
                case RIGHT_BOTTOM:
                    drawBottomRightCorner(canvas, paint, right, bottom);
                    break;
                case LEFT:
                    drawLeftCorners(canvas, paint, right, bottom);
                    break;
                case RIGHT:
                    drawRightCorners(canvas, paint, right, bottom);
                    break;
                case BOTTOM:
                    drawBottomCorners(canvas, paint, right, bottom);
                    break;
                case TOP:
                    drawTopCorners(canvas, paint, right, bottom);
                    break;
                case ALL:
                    // One rounded rectangle with equal x and y radius rounds all four corners.
                    canvas.drawRoundRect(new RectF(0, 0, right, bottom), radius, radius, paint);
                    break;
            }
        }

        /**
         * Example with radius 10 on a 100 by 80 bitmap: the first rect fills 0,0 to 100,70, the
         * second 10,70 to 90,80, and wedges in boxes 0,60 to 20,80 (90 to 180 degrees) and 80,60
         * to 100,80 (0 to 90 degrees) round the two bottom corners.
         */
        private void drawBottomCorners(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, 0, right, bottom - radius), paint);
            canvas.drawRect(new RectF(radius, bottom - radius, right - radius, bottom), paint);
            canvas.drawArc(new RectF(0, bottom - diameter, diameter, bottom), 90, 90, true, paint);
            canvas.drawArc(new RectF(right - diameter, bottom - diameter, right, bottom), 0, 90, true, paint);
        }

        private void drawTopCorners(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, radius, right, bottom), paint);
            canvas.drawRect(new RectF(radius, 0, right - radius, radius), paint);
            canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
            canvas.drawArc(new RectF(right - diameter, 0, right, diameter), 270, 90, true, paint);
        }

        private void drawRightCorners(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, 0, right - radius, bottom), paint);
            canvas.drawRect(new RectF(right - radius, radius, right, bottom - radius), paint);
            canvas.drawArc(new RectF(right - diameter, 0, right, diameter), 270, 90, true, paint);
            canvas.drawArc(new RectF(right - diameter, bottom - diameter, right, bottom), 0, 90, true, paint);
        }

        private void drawLeftCorners(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(radius, 0, right, bottom), paint);
            canvas.drawRect(new RectF(0, radius, radius, bottom - radius), paint);
            canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
            canvas.drawArc(new RectF(0, bottom - diameter, diameter, bottom), 90, 90, true, paint);
        }

        private void drawTopRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, 0, right - radius, bottom), paint);
            canvas.drawRect(new RectF(right - radius, radius, right, bottom), paint);
            canvas.drawArc(new RectF(right - diameter, 0, right, diameter), 270, 90, true, paint);
        }

        private void drawBottomRightCorner(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, 0, right, bottom - radius), paint);
            canvas.drawRect(new RectF(0, bottom - radius, right - radius, bottom), paint);
            canvas.drawArc(new RectF(right - diameter, bottom - diameter, right, bottom), 0, 90, true, paint);
        }

        private void drawBottomLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(0, 0, right, bottom - radius), paint);
            canvas.drawRect(new RectF(radius, bottom - radius, right, bottom), paint);
            canvas.drawArc(new RectF(0, bottom - diameter, diameter, bottom), 90, 90, true, paint);
        }

        private void drawTopLeftCorner(Canvas canvas, Paint paint, float right, float bottom) {
            canvas.drawRect(new RectF(radius, 0, right, bottom), paint);
            canvas.drawRect(new RectF(0, radius, radius, bottom), paint);
            canvas.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
        }

        /**
         * LEFT_TOP, LEFT_BOTTOM, RIGHT_TOP and RIGHT_BOTTOM round one corner; LEFT, RIGHT, TOP and
         * BOTTOM round the two corners on that side; ALL rounds every corner.
         */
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

        /**
         * The requested outWidth and outHeight are ignored.
         */
        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return transformBitmap(pool, toTransform);
        }

        /**
         * Glide uses this id when keying cached transformed results; it is the same string
         * whatever radius or corner type was given.
         */
        @Override
        public String getId() {
            return MyRoundCornersTransformation.class.getName();
        }
    }



    /**
     * Cuts the largest centered square from the source and draws the circle inscribed in it,
     * leaving the area outside the circle transparent.
     */
    public static class CircleCropTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {
        public CircleCropTransformation(Context context) {
            super(context);
        }

        private Bitmap cropCircle(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform) {
            if (toTransform == null) {
                return null;
            }

            // Example: a 300 by 200 source gives side 200, x offset 50 and y offset 0, and later a
            // circle of radius 100 centered at 100,100.
            final int outWidth = Math.min(toTransform.getWidth(), toTransform.getHeight());

            int x = (toTransform.getWidth() - outWidth) / 2;
            int y = (toTransform.getHeight() - outWidth) / 2;
            Bitmap bitmap = Bitmap.createBitmap(toTransform, x, y, outWidth, outWidth);

            Bitmap result = pool.get(outWidth, outWidth, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(
                        outWidth,
                        outWidth,
                        Bitmap.Config.ARGB_8888
                );
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(
                    bitmap,
                    BitmapShader.TileMode.CLAMP,
                    BitmapShader.TileMode.CLAMP
            ));
            paint.setAntiAlias(true);
            float radius = outWidth / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
            return result;
        }

        /**
         * The requested size is ignored; the result's side equals the source's shorter side.
         */
        @Override
        protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return cropCircle(pool, toTransform);
        }

        @Override
        public String getId() {
            return CircleCropTransformation.class.getName();
        }
    }
}
