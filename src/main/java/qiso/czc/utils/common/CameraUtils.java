/*
 * Static helpers for the android.hardware.Camera API: checking for the camera feature and whether
 * camera 0 can be opened, opening it, setting display orientation from the screen configuration,
 * opening the app's settings page, and choosing picture and preview sizes. Both size pickers
 * return 1920x1080 as soon as the list contains it, skip sizes whose height/width is exactly 3/4,
 * and fall back to findLargestSize when nothing else qualifies.
 */
package qiso.czc.utils.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CameraUtils {
	//设置首选的宽和高
	static int defaultWidth=1920,defaultHeight=1080;

	// 判断用户是否有相机功能
	public static boolean hasCameraFeature(Context context) {
		PackageManager pm = context.getPackageManager();
		boolean deviceSupportCamera = (pm
				.hasSystemFeature(PackageManager.FEATURE_CAMERA));
	
		return deviceSupportCamera;

	}

	// 用于判断用户是否禁止应用使用相机的权限
		public static boolean canOpenCamera() {
			boolean canuse = false;
			Camera mCamera = null;
			try {
				// Opening camera 0 throws when it cannot be opened; the catch turns that into
				// false.
				mCamera = Camera.open(0);
				mCamera.setDisplayOrientation(90);
				canuse = true;
			} catch (Exception e) {
				canuse = false;
			}
			// mCamera is non-null only after a successful open; releasing it frees the camera for
			// the caller's own open.
			if (canuse) {
				mCamera.release();
				mCamera = null;
			}
			return canuse;
		}
		
	public static boolean supportsAutoFocus(Camera.Parameters parameters) {
		boolean mSupportsAutoFocus = false;
		try {
			// Any exception, including a null mode list, leaves the result false.
			List<String> modes = parameters.getSupportedFocusModes();
			mSupportsAutoFocus = modes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
		} catch (Exception e) {
		}
		
		return mSupportsAutoFocus;
	}
	
	/**
	 * Returns null instead of throwing when camera 0 cannot be opened, so callers must check for
	 * null.
	 */
	public static Camera openCamera() {
		Camera mCamera = null;
		try {
			mCamera = Camera.open(0);
		} catch (Exception e) {
		}
		return mCamera;
	}

	public static void openAppSettings(Context context) {
		Intent intent = new Intent();
		// API 9 and up opens the app's details screen with a package: URI; older levels use the
		// InstalledAppDetails activity with the package name as an extra. The two conditions cover
		// every level, so the intent always has a target.
		if (Build.VERSION.SDK_INT >= 9) {
			intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
			intent.setData(Uri.fromParts("package", context.getPackageName(), null));
		} else if (Build.VERSION.SDK_INT <= 8) {
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClassName("com.android.settings",
					"com.android.settings.InstalledAppDetails");
			intent.putExtra("com.android.settings.ApplicationPkgName",
					context.getPackageName());
		}
		context.startActivity(intent);
	}

	/**
	 * 设置相机的方向
	 */
	public static void setCameraOrientation(Context context, Camera camera) {
		int orientation = context.getResources().getConfiguration().orientation;
		// Any other orientation value leaves the camera's display orientation unchanged.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			camera.setDisplayOrientation(0);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			camera.setDisplayOrientation(90);
		}
	}

	/**
	 * 找到拍照的分辨率
	 */
	public static Point findBestPictureSize(List<Size> sizeList, Point point) {
		// Sizes at least as large as the target in both dimensions.
		List<Size> tempList = new ArrayList<Size>();
		int width = 0;
		int height = 0;
		for (int i = 0; i < sizeList.size(); i++) {
			// Checked inside the loop, so 1920x1080 wins even if a closer match came earlier.
			if (sizeList.get(i).width == defaultWidth&&sizeList.get(i).height == defaultHeight) {
				Log.d("dd", "get default picture size!!!");
				return new Point(defaultWidth, defaultHeight);
			}
			if (sizeList.get(i).width >= point.x && sizeList.get(i).height >= point.y) {
				tempList.add(sizeList.get(i));
			}
		}
		if (tempList.size() > 0) {
			int value = Integer.MAX_VALUE;
			for (int i = 0; i < tempList.size(); i++) {
				int tempWidth = tempList.get(i).width;
				int tempHeight = tempList.get(i).height;
				int absTempWidth = Math.abs(tempWidth - point.x);
				int absTempHeight = Math.abs(tempHeight - point.y);
				int result = absTempHeight + absTempWidth;
				// Score is the summed overshoot; e.g. target 1280x720 with 1280x720 (score 0) and
				// 1600x1200 (ratio 0.75, skipped) picks 1280x720.
				float ratio = (float) tempList.get(i).height / (float) tempList.get(i).width;
				Log.d("dd", "ratio = " + ratio);
				// 选最接近目标且不是 4:3 的尺寸
				if (result < value && ratio != (float) 3f / 4f) {
					value = result;
					width = tempWidth;
					height = tempHeight;
				}
			}
		}
		// No size covered the target, or every covering size was 3/4: fall back to the maximum
		// width and height.
		if (width <= 0 || height <= 0) {
			Point aprop = findLargestSize(sizeList);
			return aprop;
		}
		return new Point(width, height);
	}
	
	/**
	 * 找到预览的分辨率
	 */
	public static Point findBestPreviewSize(List<Size> sizeList, Point point) {
		int value=0;
		int width=0,height=0;
		for (int i = 0; i < sizeList.size(); i++) {//resolution ratio finding
			if (sizeList.get(i).width == defaultWidth&&sizeList.get(i).height == defaultHeight) {
				Log.d("dd", "get default preview size!!!");
				return new Point(defaultWidth,defaultHeight);
			}
			int tempWidth=sizeList.get(i).width;
			int tempHeight=sizeList.get(i).height;
			// Scores by squared width plus squared height, so the pick has the longest diagonal;
			// 1280x720 scores 2156800 and beats 960x540 at 1213200.
			int absTempWidth=Math.abs(tempWidth*tempWidth);
			int absTempHeight=Math.abs(tempHeight*tempHeight);
			int result=absTempHeight+absTempWidth;
			
			float ratio = (float) tempHeight/(float)tempWidth;
			Log.d("dd", tempWidth+":"+tempHeight+":"+ratio);
			// >= means that on an equal score the later entry wins.
			if (result>=value) {
				// Excludes sizes like 640x480 whose height/width is exactly 0.75.
				if (ratio!=(float) 3 / 4) {
					value=result;
					width=tempWidth;
					height=tempHeight;
				}
			}
		}
			if (width <= 0 || height <= 0) {
				Point aprop = findLargestSize(sizeList);
				return aprop;
			}
		return new Point(width, height);
	}

	/**
	 * Width and height are maximised independently, so {1920x1080, 1440x1440} gives (1920,1440),
	 * which may not be in the list; an empty list gives (0,0).
	 */
	public static Point findLargestSize(List<Size> sizeList) {
		int width = 0;
		int height = 0;
		for (int i = 0; i < sizeList.size(); i++) {
			if (width < sizeList.get(i).width) {
				width = sizeList.get(i).width;
			}
			if (height < sizeList.get(i).height) {
				height = sizeList.get(i).height;
			}
		}
		return new Point(width, height);
	}

}
