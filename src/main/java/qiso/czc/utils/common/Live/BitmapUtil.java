/*
 * Turns bitmaps and view snapshots into image files or strings: cropping or letterboxing to a
 * ratio, copying a view's drawing cache, re-encoding a file as low-quality JPEG, Base64 encoding,
 * and saving as PNG. Each method is static and stands alone, with no shared state beyond the log
 * tag. The file-writing methods return the target path whether or not anything was written, so
 * callers cannot detect failure from the return value.
 */
package qiso.czc.utils.common.Live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.ScreenUtils;

public class BitmapUtil {

	private static final String TAG = "BitmapUtil";

	/**
	 * 裁剪图片
	 * 
	 * @param t … 参数说明：1 图片  2 高的比例  3 宽度
	 */
	public static Bitmap cropBitmap(Context context, Bitmap bitmap , float t, int width,String drawableImg_blur) {
		
		// A null or recycled source yields null before the output file is opened, so no file is
		// created in that case.
		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(drawableImg_blur);
			// i is the screen width divided by the ratio t, and comparing it with width chooses
			// between padding and cropping; the source's own size plays no part in this choice.
			int i = (int) (ScreenUtils.getScreenWidth(context)/t);
			if ( i > width) {
				
				int w = bitmap.getWidth(); // 得到图片的宽，高
				int h = bitmap.getHeight();
				// Target height is source width over t, e.g. w=1080 and t=1.5 give 720.
				int height = (int) (w /t );
				Bitmap newBitmap = Bitmap.createBitmap(w, height, Config.ARGB_8888);
				Canvas canvas = new Canvas(newBitmap);
				Paint paint = new Paint();
				paint.setAntiAlias(true);
				paint.setColor(Color.parseColor("#000000"));
				Rect rect = new Rect(0, 0, w, height);
				canvas.drawRect(rect, paint);
				// Drawing at (height - h) / 2 centres the source vertically: a shorter source
				// leaves black bands from the filled rect, and a taller one is cut at top and
				// bottom by the canvas edge.
				canvas.drawBitmap(bitmap, 0, (height- h) / 2, paint);
				newBitmap.compress(CompressFormat.JPEG, 100, out);
				canvas.save();
				return newBitmap;
			}else{

				int w = bitmap.getWidth(); // 得到图片的宽，高
				int h = bitmap.getHeight();
				int height = (int) (w /t );
				// Keeps the middle rows: h=1000 and height=720 start at row 140 and end at 860. If
				// height exceeds h, createBitmap throws, the catch logs it and null is returned.
				Bitmap newBitmap = Bitmap.createBitmap(bitmap,0,(h-height)/2,w,height);
				newBitmap.compress(CompressFormat.JPEG, 100, out);
				
				return newBitmap;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
		} finally {
			// The caller's bitmap is recycled on every path past the null check, success included,
			// so only the returned bitmap stays usable.
			if (bitmap != null) {
				bitmap.recycle();
				
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * 获取一个 View 的缓存视图
	 */
	public static Bitmap getBitmap(View view)
	{

			view.setDrawingCacheEnabled(true);
			// 获取视图的缓存
			Bitmap cachedBitmap = view.getDrawingCache();
			if(null != cachedBitmap){
				// The copy is needed because turning the cache off destroys the cached bitmap.
				Bitmap bitmap = Bitmap.createBitmap(cachedBitmap);
				// 关闭视图的缓存
				view.setDrawingCacheEnabled(false);
				return bitmap;
			}
			return null;
	}
	
	/**
	 * 把view转成图片存储起来 ，返回路径
	 */
	public static String getViewBitmap(String path ,View view)
	{
		
		// 设置是否可以进行绘图缓存
		view.setDrawingCacheEnabled(true);
		Bitmap cachedBitmap = view.getDrawingCache();
		// When no cache could be built, nothing is written but the path is still returned.
		if(null != cachedBitmap){
			Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
			// 关闭视图的缓存
			view.setDrawingCacheEnabled(false);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(new File(path));
				bitmap.compress(CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		return path;

	}

	
	
	
	/*
	 * 返回照片路径
	 * @param srcImagePath
	 */
	public static String qualityCompress(String srcImagePath) {
		
		// The output goes in the app's external cache directory and is named with the current
		// milliseconds, so repeated calls get distinct files.
		String path = ImageLoaderApplication.getInstance().getExternalCacheDir().getAbsolutePath()+"/chuizhicai"+System.currentTimeMillis()+".jpg";
		path = qualityCompress(srcImagePath,path);
		return path;
	}
	

	/**
	 * 质量压缩法
	 * 
	 */
	public static String qualityCompress(String srcImagePath, String targetImagePath){

		// Decodes at full resolution; if decoding fails, no file is written but the target path is
		// still returned.
		Bitmap cacheBmp = BitmapFactory.decodeFile(srcImagePath);  // 获取原始图片的位图
		if (cacheBmp == null) {
			return targetImagePath;
		}

		// Encodes at quality 20 into memory first, so the file is opened only after encoding is
		// done.
		ByteArrayOutputStream os = new ByteArrayOutputStream();// 字节数组输出流初始化
		cacheBmp.compress(CompressFormat.JPEG, 20, os); // 按20%的质量进行图片压缩

		try {
			File in = new File(targetImagePath);
			FileOutputStream tFos = new FileOutputStream(in);

			tFos.write(os.toByteArray()); // 写入压缩后的图片数据到文件
			tFos.flush();
			tFos.close();
		} catch (Exception e) {
			e.printStackTrace();

		}

		return targetImagePath;
	}
	
	
	public static String getViewBitmap(ViewGroup view,String path )
	{

		view.setDrawingCacheEnabled(true);
		Bitmap editBmp = view.getDrawingCache();
		if (null != editBmp) {
			// Same flow as the View overload; both returns give the path, so a write failure is
			// not reported.
			Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
			// 关闭视图的缓存
			view.setDrawingCacheEnabled(false);
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(new File(path));
				bitmap.compress(CompressFormat.JPEG, 100, out);
				out.flush();
				out.close();
				return path;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return path;
	}
	
	/**
	 * @Description 将Bitmap转换为Base64Str
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String base64Str = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				/* 创建一个新的 byte 数组输出流。*/
				bitmap.compress(CompressFormat.JPEG, 100, baos);
				/* 将位图的压缩版本写入指定的输出流。*/
				baos.flush();
				baos.close();
				// Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
				// data.
				byte[] bitmapBytes = baos.toByteArray();
				// Base64.DEFAULT inserts line breaks into the output.
				base64Str = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return base64Str;
	}

	public static void saveBitmap(Bitmap b, String strFileName) {
		// An existing file is deleted first; PNG is lossless, so the quality of 100 has no effect.
		File f = new File(strFileName);
		if (f.exists()) {
			f.delete();
		}
		try {
			FileOutputStream fos = new FileOutputStream(f);
			b.compress(CompressFormat.PNG, 100, fos);//把位图输出到指定的文件中
			fos.flush();
			fos.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
