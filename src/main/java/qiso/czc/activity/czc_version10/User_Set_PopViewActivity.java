/*
 * Shows a full-width chooser pinned to the bottom of the screen, with three rows: pick an existing
 * photo, take a photo, or cancel. The camera path writes to a timestamped file under the external
 * "qiso/load" folder, and the gallery path returns a content URI. Either result is then forwarded
 * to ReportImageActivity when the launch type is "2", and to ClipImageActivity otherwise. Both
 * launches first pass through PermissionUtils, and denials come back through the EasyPermissions
 * callbacks. The screen closes on cancel, on a touch that no view consumes, or when an ImageEvent
 * of type 1 or 6 is posted on the default EventBus.
 */
package qiso.czc.activity.czc_version10;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.activity.czc_version10.live.audience.ReportImageActivity;
import qiso.czc.adapter.ExpressAdapter;
import qiso.czc.event.ImageEvent;
import qiso.czc.utils.common.FileUriUtil;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtils;

public class User_Set_PopViewActivity extends ActivityBase implements View.OnClickListener, EasyPermissions.PermissionCallbacks
{
	private Context context = this;
	private ExpressAdapter listAdapter;
	private String photoPath;
	private File imageDir;
	/**
	 * Static, so the last value passed to start is kept for the whole process. onCreate creates
	 * the image folder only when this is non-null.
	 */
	private static String launchType;
	/**
	 * Copied from the "type" extra in onCreate. It is compared with "2" to choose which image
	 * screen receives the result.
	 */
	private String reportType = "";

	/**
	 * The type is stored both in the static field and in the "type" extra. For example, the store
	 * information screen passes its own class name, which is not "2", so its photos go to
	 * ClipImageActivity.
	 */
	public static void start(Context context, String type)
	{
		launchType = type;
		Intent intent = new Intent(context, User_Set_PopViewActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	protected void openCamera()
	{
		Activity activity = (Activity) this.context;

		Intent t2_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The current millisecond time keeps each capture file name unique, so an earlier photo is
		// not overwritten.
		String fileName = "Temp_camera" + String.valueOf(System.currentTimeMillis());
		File out = new File(imageDir, fileName);
		Uri uri = FileUriUtil.getUriForFile(out);
		t2_intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

		// The path is recorded before the permission check, and onActivityResult reads it when
		// request code 110 returns.
		photoPath = out.getAbsolutePath();
		DebugLog.logError("PATH",photoPath);
		// The capture is started only when PermissionUtils reports that the permissions are
		// already held; otherwise nothing is launched here.
		if (PermissionUtils.requestCameraAndStoragePermissions(this)) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				// On API 24 and later, this flag lets the camera app write into the URI passed as
				// EXTRA_OUTPUT.
				t2_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			}

			startActivityForResult(t2_intent, 110);
		}
	}
	protected void openGallery()
	{
		Intent t2_intent = new Intent(Intent.ACTION_GET_CONTENT);
		t2_intent.setType("image/*");
		// Uses the same camera-and-storage permission check as openCamera before opening the
		// picker.
		if (PermissionUtils.requestCameraAndStoragePermissions(this)){
		try {
			startActivityForResult(t2_intent, 111);
		} catch (ActivityNotFoundException ex) {
			ToastHelper.showToast(this.context, "调用相册出错");
			ex.printStackTrace();
		}}
	}

	/**
	 * Only RESULT_OK replies to request codes 110 (camera) and 111 (gallery) are acted on. The
	 * follow-up screens are started with codes 101 and 100, and this method takes no action when
	 * those return.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 110) {// 拍照
				// The camera returns no data of its own here, so the file path saved in openCamera
				// is what gets passed on.
				if (photoPath != null) {
					if (reportType.equals("2")){
						Intent intent = new Intent();
						intent.setClass(context, ReportImageActivity.class);
						intent.putExtra("PhotoPath", photoPath);
						startActivityForResult(intent, 101);
					} else {
						Intent intent = new Intent();
						intent.setClass(context, ClipImageActivity.class);
						intent.putExtra("PhotoPath", photoPath);
						startActivityForResult(intent, 101);
					}
				}
			} else if (requestCode == 111) {// 相册
				if (data != null) {
					if (reportType.equals("2")){
						Uri p_uri = data.getData();
						Intent intent = new Intent();
						intent.setClass(context, ReportImageActivity.class);
						// The literal "uri" in PhotoPath marks that the image must be read from
						// the UriString extra, not from a file path.
						intent.putExtra("PhotoPath", "uri");
						intent.putExtra("UriString", p_uri.toString());
						startActivityForResult(intent, 100);
					} else {
						Uri p_uri = data.getData();
						Intent intent = new Intent();
						intent.setClass(context, ClipImageActivity.class);
						intent.putExtra("PhotoPath", "uri");
						intent.putExtra("UriString", p_uri.toString());
						startActivityForResult(intent, 100);
					}
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Maps the top, middle and bottom views to gallery, camera and close. The list rows
		// themselves are wired to ItemClickListener in onCreate.
		case R.id.top:
			openGallery();
			break;
		case R.id.mid:
			openCamera();
			break;
		case R.id.bottom:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_listview);

		Window t_window = getWindow(); // 窗体
		reportType = getIntent().getStringExtra("type");
		DebugLog.logError("dsaddsadssa",reportType);
		WindowManager.LayoutParams t_layoutParams = t_window.getAttributes(); // 窗体属性
		// Setting the width to the screen width and the gravity to BOTTOM makes the window a
		// full-width sheet at the foot of the screen.
		t_layoutParams.width = this.getResources().getDisplayMetrics().widthPixels;
		t_layoutParams.gravity = Gravity.BOTTOM;

		t_window.setAttributes(t_layoutParams);

		// The folder exists only when start was used in this process; a launch that bypasses start
		// leaves imageDir null.
		if (launchType != null)
		{
			imageDir = new File(Environment.getExternalStorageDirectory(), "qiso/load");// 设置图片储存路径
			if (!imageDir.exists())
				imageDir.mkdirs();
		}
		ListView listView = (ListView) this.findViewById(R.id.listView);
		List<String> list = Arrays.asList("选择现有的照片","拍照","取消");
		this.listAdapter = new ExpressAdapter(this.context,list);
		listView.setAdapter(this.listAdapter);
		// 单项点击事件
		listView.setOnItemClickListener(new ItemClickListener(this, list));
		// Registered here and unregistered in onDestroy, so onEvent only receives events while
		// this screen exists.
		EventBus.getDefault().register(this);// 注册EventBus
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);// 反注册EventBus
	}

	public void onEvent(ImageEvent eventMessage)
	{
		if (eventMessage == null)
			return;

		// Types 1 and 6 close the chooser; all other types are ignored.
		switch (eventMessage.type)
		{
		case 1:
		case 6:
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Activity.onTouchEvent only sees touches that no view consumed, so a tap outside the list
	 * closes the screen.
	 */
	@Override
	public boolean onTouchEvent (MotionEvent event){
		finish();
		return true;
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {

	}

	/**
	 * Only the first permission in the list decides the message. A permanent denial opens a
	 * settings dialog; otherwise a toast is shown. Any permission other than camera or
	 * write-storage gets no response.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			if (perms.get(0).equals(Manifest.permission.CAMERA)) {
				AppSettingsDialog.Builder dialog = new AppSettingsDialog.Builder(this);
				dialog.setTitle("请设置相机权限");
				dialog.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
				dialog.build().show();
			} else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				AppSettingsDialog.Builder dialog = new AppSettingsDialog.Builder(this);
				dialog.setTitle("请设置存储权限");
				dialog.setRationale("必须开取存储权限才可以下载更新App,是否跳转权限列表进行设置");
				dialog.build().show();
			}
		} else {
			if (perms.get(0).equals(Manifest.permission.CAMERA)) {
				ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
			} else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

				ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
			}
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		DebugLog.logError("permiss", "onRequestPermissionsResult");

		// 权限申请回调成功或者失败
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
