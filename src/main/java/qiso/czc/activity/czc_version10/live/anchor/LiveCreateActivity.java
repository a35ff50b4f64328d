/*
 * Drives the anchor's form for creating either an immediate live broadcast (liveStatus 1) or a
 * scheduled notice (liveStatus 0). onCreate binds the views, then initUI reads the launch extras,
 * styles the screen, registers for EventBus and starts two server queries. Taps arrive in onClick.
 * The cover passes through a picker (request 1000), a crop screen (1001) and an upload. Goods come
 * back from a selection screen (1002). The create button validates the form before createLive
 * posts it as one JSON string. Cover path and URL, goods, ids and mode flags are shared state
 * these steps fill and createLive reads.
 */
package qiso.czc.activity.czc_version10.live.anchor;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing_impl.ui.BoxingActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import qiso.czc.activity.czc_version10.ActivityBase;
import qiso.czc.activity.czc_version10.R;
import qiso.czc.activity.czc_version10.common.CropImageActivity;
import qiso.czc.activity.czc_version10.live.TimesBuyActivity;
import qiso.czc.customview.widget.ToastDialog;
import qiso.czc.customview.cn.live.LiveCreateDialog;
import qiso.czc.customview.cn.live.LiveNoticeView;
import qiso.czc.customview.cn.live.LiveTimePicker;
import qiso.czc.event.live.LiveCreateEvent;
import qiso.czc.liveDialog.live.PaySuccessDialog;
import qiso.czc.model.cn.live.CreditCard;
import qiso.czc.model.cn.live.LiveDetailBean;
import qiso.czc.model.cn.live.LiveGoodSelectBean;
import qiso.czc.model.cn.live.LiveInfoCoverBean;
import qiso.czc.model.cn.live.LiveNoticeBean;
import qiso.czc.model.cn.live.LiveNoticeInfoBean;
import qiso.czc.model.cn.live.LiveOptionBean;
import qiso.czc.model.cn.live.LiveProductDetailBean;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.GlideImageUtlis;
import qiso.czc.utils.common.ToastHelper;
import qiso.czc.utils.common.KeyboardUtil;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.PermissionUtil;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.common.ScreenUtils;
import qiso.czc.utils.cn.upload.Uploader;
import api.LoggedRequests;

/**
 * 开播直播Activity
 */

public class LiveCreateActivity extends ActivityBase implements EasyPermissions.PermissionCallbacks {
	
	@Bind(R.id.back_btn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView mTvTitle;
	@Bind(R.id.btn_right)
	ImageButton btnRight;
	@Bind(R.id.btn_tx_right)
	Button btnTxRight;
	@Bind(R.id.layout_cover)
	View mLayoutCover;
	@Bind(R.id.iv_cover)
	ImageView ivCover;
	@Bind(R.id.toggleButton_message_notification)
	ToggleButton toggleButtonMessageNotification;
	@Bind(R.id.mBtnCreate)
	Button mBtnCreate;
	@Bind(R.id.createLiveEditText)
	EditText createLiveEditText;
	@Bind(R.id.createLiveLongestTextView)
	TextView createLiveLongestTextView;
	@Bind(R.id.createClassificationLive)
	TextView createClassificationLive;
	@Bind(R.id.createSessionLive)
	TextView createSessionLive;
	@Bind(R.id.createClassificationCreditCard)
	TextView createClassificationCreditCard;
	@Bind(R.id.createClassificationCreditClarity)
	TextView createClassificationCreditClarity;
	@Bind(R.id.createClassificationSet)
	TextView createClassificationSet;
	@Bind(R.id.release_notice)
	ImageView releaseNotice;
	@Bind(R.id.tv_release_notice)
	TextView mTvReleaseNotice;
	@Bind(R.id.is_release_notice)
	ImageView isReleaseNotice;
	@Bind(R.id.tv_is_release_notice)
	TextView mTvIsReleaseNotice;
	@Bind(R.id.createClassificationCreditClarityFrameLayout)
	FrameLayout creditClarityFrameLayout;
	@Bind(R.id.createClassificationSetTimeFrameLayout)
	FrameLayout setTimeFrameLayout;
	@Bind(R.id.createClassificationInstructions)
	LinearLayout createClassificationInstructions;
	@Bind(R.id.createClassificationSetTime)
	TextView createClassificationSetTime;
	@Bind(R.id.icTitle)
	View mTitleView;
	@Bind(R.id.tv_select_goods)
	TextView tv_select_goods;
	@Bind(R.id.mNoticeView)
	View mNoticeView;
	@Bind(R.id.mFloatBackView)
	View mFloatBackView;
	@Bind(R.id.tv_preview_effect)
	TextView mTvPreviewEffect;
	@Bind(R.id.mLiveNoticeView)
	LiveNoticeView mLiveNoticeView;
	@Bind(R.id.mTvTimeLimit)
	TextView mTvTimeLimit;
	@Bind(R.id.mTvNoticeHint)
	TextView mTvNoticeHint;
	@Bind(R.id.layout_checkbox)
	View mLayoutCheckbox;
	@Bind(R.id.goLiveShows)
	TextView goLiveShows;



	
	/**
	 * Rebuilt from the selection screen's result in onActivityResult. createLive sends it in list
	 * order, checkCreateParams rejects it when empty, and the preview shows it.
	 */
	private ArrayList<LiveProductDetailBean> goodsList = new ArrayList<LiveProductDetailBean>();  //选中的商品列表(全)
	/**
	 * Passed back to the selection screen so it reopens with the previous choice; it is replaced
	 * only when a returned selection is non-empty.
	 */
	private List<LiveGoodSelectBean> selectedGoodsBeans = new ArrayList<>();                      // 选择的商品
	/**
	 * Target file of the crop step, named live_<millis>.jpg in the external cache dir. It is set
	 * before CropImageActivity starts and reset to null when the crop is cancelled.
	 */
	private File cropOutputFile;
	/**
	 * Local cropped cover. With coverUrl it decides the create path: a non-empty coverUrl skips
	 * the upload, and a new crop clears coverUrl so the new file gets uploaded.
	 */
	private String coverPath;
	private String coverUrl;
	
	/**
	 * Stored broadcast used for the unsaved-change checks, as the cover fallback and as the source
	 * of an id in createLive; this class only reads it.
	 */
	LiveDetailBean liveDetail;
	private LiveTimePicker timePicker;

	/**
	 * The methods of this class only read classifyId, fieldId and preStartTime. checkCreateParams
	 * always requires the first two, and requires preStartTime only in notice mode.
	 */
	String classifyId;
	String fieldId;
	String preStartTime;
	private int liveStatus = 1;//只播直播状态(0:直播预告,1:生成直播)
	private String infoCardId;
	/**
	 * Kept as the string "1" or "0" because createLive puts it into the JSON unchanged; it follows
	 * the toggle's checked state.
	 */
	private String ifPushAll = "0";//是否置顶提醒(1:是,0:否) 默认
	/**
	 * Holds "1", "2" or "3" as picked in the quality dialog. It starts at "1" to match the "高清"
	 * label set in initUI.
	 */
	String videoQuality = "1";//默认高清
	
	/**
	 * Read by the float back button: 0 hides the preview overlay, 1 closes the screen, and other
	 * values do nothing.
	 */
	private int noticeMode = 0;//0 预告图  1 生成的预告图

	/**
	 * Read from the "type" extra; only 1 makes confirmExit look for unsaved changes.
	 */
	int pageType = 0; //0 创建  1 编辑
	int selectedYear, selectedMonth;
	boolean isLiveNotice = false;
    private LiveNoticeInfoBean liveNoticeInfo;		//直播预告信息
	LoadingDialogHelper loadingDialog;

	
	@OnClick({ R.id.back_btn, R.id.tv_select_goods, R.id.layout_cover,//封面
			   R.id.toggleButton_message_notification, R.id.mBtnCreate, R.id.goLiveShows,
			   R.id.createClassificationPreviewMap, R.id.createClassificationLive, R.id.createSessionLive,
			   R.id.createClassificationCreditCard, R.id.createClassificationCreditClarity, R.id.createClassificationSetTime,
			   R.id.release_notice, R.id.tv_release_notice, R.id.is_release_notice, R.id.tv_is_release_notice,
			   R.id.mFloatBackView, R.id.mTvNoticeHint
	   })
	void onClick(View v) {
		// Single handler for the ids listed in @OnClick; an id not in that list never reaches this
		// switch.
		switch (v.getId()) {
		case R.id.back_btn:
			// Hides the keyboard first, because confirmExit may finish the activity straight away.
			KeyboardUtil.hideKeyboard(createLiveEditText);
			confirmExit();
			break;

		case R.id.layout_cover:
			// Opens the picker only when PermissionUtil reports storage and camera as granted;
			// otherwise nothing starts, and the user has to tap again after granting.
			if (PermissionUtil.requestPermissions(this, new String[] { 
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.CAMERA }, 100)) {
				BoxingConfig picConfig = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG);
				picConfig.needCamera(R.drawable.icon_album_camera).withMaxCount(1);
				// Single-image pick with a camera entry; the chosen file comes back to
				// onActivityResult under 1000.
				Boxing.of(picConfig).withIntent(mContext, BoxingActivity.class).start(this, 1000);
			}
			break;
			
		case R.id.toggleButton_message_notification: //设置置顶提醒按钮
			if (toggleButtonMessageNotification.isChecked()) { //是否开启
				ifPushAll = "1";
			} else {
				ifPushAll = "0";
			}
			DebugLog.logError("DSAsadssdadsadsa", ifPushAll);
			break;

		case R.id.mBtnCreate:
			// checkPermissions requests any missing permission and returns false, so the first tap
			// may only show the prompt; validation runs on a later tap.
			if (checkPermissions()) { //如果权限已开启,继续
				if (checkCreateParams()) {
					// With no uploaded URL, the local cover is uploaded first and
					// ImageUploadCallback continues to createLive. Both branches show the loading
					// dialog before the request starts.
					if (TextUtils.isEmpty(coverUrl)) {
						loadingDialog.show(mContext);
						Uploader uploader = Uploader.getInstance();
						// The uploader's own loading indicator is turned off because this
						// activity's dialog is already showing.
						uploader.setShowLoading(false);
						uploader.upload(mContext, coverPath, "shop", new ImageUploadCallback());
					} else {
						loadingDialog.show(mContext);
						createLive();
					}
				}
			}
			break;

		case R.id.tv_is_release_notice:
		// The image and its label both select notice mode; isLiveNotice is updated here, and
		// resetToNoticeMode then sets liveStatus again.
		case R.id.is_release_notice: //生成直播预告 (rb)
			liveStatus = 0;
            isLiveNotice = true ;
			resetToNoticeMode();
			break;

		case R.id.tv_release_notice:
		// The image and its label both select release mode, mirroring the notice branch above.
		case R.id.release_notice: //开始直播(rb)
			liveStatus = 1;
            isLiveNotice = false ;
			resetToReleaseMode();
			break;

		case R.id.createClassificationLive://查询直播分类
			queryInfoClassify();
			break;
			
		case R.id.createSessionLive: //查询用户已有的直播场次
			queryLiveSessions();
			break;

		case R.id.createClassificationCreditClarity://视频质量
			List<String> source = new ArrayList<>();
			source.add("高清");
			source.add("超清");
			source.add("蓝光");
			// Maps the chosen label to a code by exact text. "高清" gives "1", "超清" gives "2", and
			// any other item (here only "蓝光") gives "3". The picked label is shown in the field in
			// every case.
			LiveCreateDialog.newInstance(mContext, source, (index, item) -> {
				createClassificationCreditClarity.setText(item);
				if("高清".equals(item)){
					videoQuality = "1";
				} else if("超清".equals(item)){
					videoQuality = "2";
				} else {
					videoQuality = "3";
				}
			}).show();
			break;
		case R.id.tv_select_goods://选择商品
			// Hands over the current selection so the picker starts from it; the result returns
			// under 1002.
			LiveGoodSelectActivity.start(this, selectedGoodsBeans, 1002);
			break;
			
		case R.id.createClassificationSetTime: //设置时间
			timePicker.showPicker();
			break;

		case R.id.createClassificationPreviewMap:  //预览效果
			// Preview mode shows the overlay and hides the hint. The edit-only controls become
			// INVISIBLE rather than GONE, so the overlay keeps their space.
			noticeMode = 0;
			mNoticeView.setVisibility(View.VISIBLE);
			mTvPreviewEffect.setVisibility(View.VISIBLE);
			mTvNoticeHint.setVisibility(View.GONE);

			//预览效果隐藏一部分按钮
			mLiveNoticeView.tagView.setVisibility(View.INVISIBLE);
			mLiveNoticeView.timeLayout.setVisibility(View.INVISIBLE);
			mLiveNoticeView.editView.setVisibility(View.INVISIBLE);
			mLiveNoticeView.deleteView.setVisibility(View.INVISIBLE);
			mLiveNoticeView.descView.setVisibility(View.INVISIBLE);
			mLiveNoticeView.playView.setVisibility(View.INVISIBLE);

			// Builds a notice bean from whatever the form holds. Empty fields are left unset
			// rather than filled with empty strings, so a half-filled form still previews.
			LiveNoticeBean liveNotice = new LiveNoticeBean();
			LiveNoticeInfoBean liveInfo = new LiveNoticeInfoBean();
			liveNotice.setLiveInfo(liveInfo);
			if(!TextUtils.isEmpty(coverPath)){
				liveInfo.setCoverPath(coverPath); //图片本地路径
			}
			String ttttiltle = createLiveEditText.getText().toString();
			if (!TextUtils.isEmpty(ttttiltle)) {
				liveInfo.setTitle(ttttiltle);
			}
			if (!TextUtils.isEmpty(preStartTime)) {
				liveInfo.setPreStartTimeDate(preStartTime);
			}
			if(goodsList != null && !goodsList.isEmpty()){
				liveInfo.setProductList(goodsList); //商品
			}
			boolean edit = true;
			mLiveNoticeView.bindNoticeWithProducts(liveNotice, edit);
			break;

		case R.id.goLiveShows:
			TimesBuyActivity.start(mContext, "0", "1");
			break;
		case R.id.mFloatBackView://返回
            // noticeMode 0 closes only the overlay and keeps the form, while 1 finishes the
            // activity.
            if(noticeMode == 0){//直播预告
				mNoticeView.setVisibility(View.GONE);
			}else if(noticeMode == 1){//生成直播列表
                finish();
			}
			break;
		case R.id.mTvNoticeHint:
			final ToastDialog toastDialog = new ToastDialog(this);
			toastDialog.show();
			// The delete request is sent only after the user confirms, and the dialog closes right
			// after sending rather than when the request completes.
			toastDialog.show("重新创建直播,当前预告将会被\n删除,你确认吗？", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteLiveInfo();
					toastDialog.dismiss();
				}
			});
			break;
		default:

			break;
		}
	}



	/**
	 * Sends a delete for the current notice by its id, and ResetLiveCallback handles the reply.
	 * With no liveNoticeInfo it does nothing, not even show the loading dialog.
	 */
	private void deleteLiveInfo(){
		if(liveNoticeInfo != null){
			loadingDialog.show(mContext);
			Map<String,String> params = new HashMap<>();
			params.put("liveInfoId",liveNoticeInfo.getId());
			LoggedRequests.getRequestLogged("liveinfomanager/deleteLiveInfo", params, new ResetLiveCallback(this),null);
		}
	}

	/**
	 * Continues the create flow after the cover upload. Success hands off to createLive; failure
	 * or an empty URL ends the flow with the loading dialog closed and a toast.
	 */
	private class ImageUploadCallback implements Uploader.UploadCallback {
		
		@Override
		public void onProgress(long progress, long total, String key) {
		}

		@Override
		public void onSuccess(String url, String key) {
			Log.i("QCS", "图片url->"+url);
			try {
				// Stored before the check, so a later tap skips the upload; an empty URL is stored
				// as well and leads to another upload on the next tap. The try also covers
				// exceptions thrown from createLive and closes the dialog then.
				coverUrl = url;
				if (!TextUtils.isEmpty(coverUrl)) {
					createLive();
				} else {
					if (loadingDialog != null)
						loadingDialog.dismiss();
					ToastHelper.showLongToast("图片上传失败");
				}
			} catch (Exception e) {
				Log.i("QCS","异常->"+e.getMessage());
				if (loadingDialog != null)
					loadingDialog.dismiss();
			}
		}

		@Override
		public void onFailure(String errorCode, String msg) {
			if (loadingDialog != null)
				loadingDialog.dismiss();
			Log.i("111111111", errorCode + "------------" + msg);
			ToastHelper.showLongToast("图片上传失败");
		}
	}

	/**
	 * Checks the fields in a fixed order and stops at the first one missing, so only one toast
	 * appears per tap. For example, with neither a cover nor a title, only the cover message
	 * shows. A cover counts as set if either a local path or an uploaded URL exists.
	 */
	private boolean checkCreateParams() {
		if (TextUtils.isEmpty(coverPath) && TextUtils.isEmpty(coverUrl)) {
			ToastHelper.showToast("未设置直播封面");
			return false;
		}
		if (TextUtils.isEmpty(createLiveEditText.getText().toString())) {
			ToastHelper.showToast("未设置直播主题");
			return false;
		}
		if (TextUtils.isEmpty(classifyId)) {
			ToastHelper.showToast("未设置直播分类");
			return false;
		}
		
		if(goodsList == null||goodsList.isEmpty()){
			ToastHelper.showToast("未设置推广商品");
			return false;
		}
		
		if (TextUtils.isEmpty(fieldId)) {
			ToastHelper.showToast("未选择直播场次");
			return false;
		}
		if (liveStatus == 0) { // 直播预告需要设置预告开播时间
			if (TextUtils.isEmpty(preStartTime)) {
				ToastHelper.showToast("未设置预告开播时间");
				return false;
			}
		}
		return true;
	}

	/** 动态权限检查 */
	private boolean checkPermissions() {
		// Collects only the permissions not yet granted and requests them all under code 100; the
		// answer comes back through onRequestPermissionsResult to EasyPermissions. Below API 23
		// permissions are granted at install, so the check is skipped and true is returned. An
		// exception during the check is logged and also gives true.
		try {
			List<String> perms = new ArrayList<String>();

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 23及以上
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
					perms.add(Manifest.permission.CAMERA);
				}
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
					perms.add(Manifest.permission.RECORD_AUDIO);
				}
				if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
				}
				if (perms.size() > 0) {
					ActivityCompat.requestPermissions(this, perms.toArray(new String[perms.size()]), 100);
					return false;
				}
			}
		} catch (Exception e) {
			DebugLog.logInfo("QCS", "异常:" + e.getMessage());
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Picker result: the first picked file goes to the crop screen, and its output is written
		// to a new file in the external cache dir.
		if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
			try {
				List<BaseMedia> medias = Boxing.getResult(data);
				// An empty result list leaves the cover unchanged.
				if (medias.size() > 0) {
					String mediaPath = medias.get(0).getPath();
            		String key = mContext.getPackageName() + ".provider";
            		Uri photoUri = FileProvider.getUriForFile(mContext, key, new File(mediaPath));
    				// 文件地址
					File file = getExternalCacheDir();
					// Creates the cache directory if it is missing, so the crop screen can write
					// into it.
					if (!file.exists()) {
						file.mkdirs();
					}
					// 原图地址
					String picPath = mediaPath;
					String fileName = "live_" + System.currentTimeMillis() + ".jpg";
					cropOutputFile = new File(file, fileName);
					Uri cropOutput = Uri.fromFile(cropOutputFile);
					CropImageActivity.start(this, picPath, cropOutputFile.getAbsolutePath(), 1001);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (requestCode == 1001) {
			if (resultCode == RESULT_OK) {
				dirty = true;
				// Clearing coverUrl makes the next create upload the new file instead of reusing
				// an older URL.
				coverPath = cropOutputFile.getAbsolutePath();
				coverUrl = null;
				
				String url = "file://" + coverPath;
				GlideImageUtlis.getInstance().loadImageDefault(ivCover, url);
			} else {
				// A cancelled crop only drops the output file reference, so coverPath keeps its
				// earlier value.
				cropOutputFile = null;
			}
		} else if (requestCode == 1002 && resultCode == 3) {
			dirty = true;
			ArrayList<LiveGoodSelectBean> tempList = (ArrayList<LiveGoodSelectBean>) data.getSerializableExtra("selectGoods");
			// goodsList is cleared before the check, so an empty or missing result empties the
			// goods, while selectedGoodsBeans keeps its old content.
			goodsList.clear();
			if(tempList != null && !tempList.isEmpty()){

				selectedGoodsBeans.clear();
				selectedGoodsBeans.addAll(tempList);
				// Each selection wraps a goods detail. Its id, main status and sort are copied
				// onto that detail, changing the object in place, before it joins goodsList.
				for (LiveGoodSelectBean bean : tempList) {
					LiveProductDetailBean detailBean = bean.getGoods();
					detailBean.setId(bean.getId());
					detailBean.setMainStatus(bean.getMainStatus());
					detailBean.setSort(bean.getSort());
					goodsList.add(detailBean);
				}
			}
			// For example, three picks show "已选(3/100)" and none shows "必选(0/100)". The 100 is
			// display text only, and nothing here enforces it.
			if(goodsList.size() > 0) {
				tv_select_goods.setText("已选(" + goodsList.size() + "/100)");
			}else{
				tv_select_goods.setText("必选(0/100)");
			}
		} 
	}
	
	/**
	 * 返回事件  返回时隐藏键盘
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		KeyboardUtil.hideKeyboard(createLiveEditText);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_create);
		// Views must be bound before initUI, which reads and configures them.
		ButterKnife.bind(this);
		initUI();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// unbind clears the view fields, and the unregister matches the registration made in
		// initUI.
		ButterKnife.unbind(this);
		EventBus.getDefault().unregister(this);
	}

	/** 接收EventBus事件 */
	public void onEvent(LiveCreateEvent event) {
		// Only status "1" opens the pay-success dialog; StartLiveCallback receives this activity.
		if (event != null&& !TextUtils.isEmpty(event.status) && "1".equals(event.status)) {
			PaySuccessDialog dialog = new PaySuccessDialog(mContext);
			dialog.show();
			dialog.setCallback(new StartLiveCallback(this));
		}
	}

	/** 物理返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key goes to confirmExit instead of closing directly, and the event is not
		// passed to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击了物理按键返回键
			confirmExit();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 权限被拒绝时的提示 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		// Only the first denied permission chooses the message. Permanently denied ones get a
		// dialog pointing to the app settings, others get a toast. For example, if camera and
		// audio are denied with camera first, only the camera text shows.
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			if (perms.get(0).equals(Manifest.permission.CAMERA)) {
				AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
				builder.setTitle("请设置相机权限");
				builder.setRationale("必须开取相机权限才可以正常使用相机功能,是否跳转权限列表进行设置");
				builder.build().show();
			} else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
				builder.setTitle("请设置存储权限");
				builder.setRationale("必须开取存储权限才可以使用存储功能");
				builder.build().show();
			} else if (perms.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
				AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
				builder.setTitle("请设置录音权限");
				builder.setRationale("必须开取录音权限才可以使用录音功能");
				builder.build().show();
			}
		} else if (perms.get(0).equals(Manifest.permission.CAMERA)) {
			ToastHelper.showToast("必须开取相机权限才可以正常使用相机功能!");
		} else if (perms.get(0).equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			ToastHelper.showToast("必须开取存储权限才可以使用存储功能!");
		} else if (perms.get(0).equals(Manifest.permission.RECORD_AUDIO)) {
			ToastHelper.showToast("必须开取录音权限才可以使用录音功能!");
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		DebugLog.logError("permiss", "onRequestPermissionsResult");
		// Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
		// activity.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}

	/**
	 * Nothing is resumed on grant; the user taps the action again.
	 */
	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
	}

	/**
	 * Opens the create page (type defaults to 0) in release mode.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, LiveCreateActivity.class);
		intent.putExtra("isLiveNotice", false);
		context.startActivity(intent);
	}

	/**
	 * Passing true opens the create page directly in notice mode.
	 */
	public static void startLiveNotice(Context context, boolean isLiveNotice) {
		Intent intent = new Intent(context, LiveCreateActivity.class);
		intent.putExtra("isLiveNotice", isLiveNotice);
		context.startActivity(intent);
	}

	/**
	 * No isLiveNotice extra is set, so the page opens in release mode; type 1 turns on the
	 * unsaved-change prompt.
	 */
	public static void startWithType(Context context, int type) {
		Intent intent = new Intent(context, LiveCreateActivity.class);
		intent.putExtra("type", type);
		context.startActivity(intent);
	}

	/**
	 * Only the edit page (type 1) with changes asks for confirmation, and LiveCreateBackListener
	 * handles the answer. The create page exits without asking.
	 */
	private void confirmExit() {
		if(pageType == 1){
			if(isContentChanged()){
				ShareDialogs.showConfirmDialog(this,"你有更新未保存，确定要退出？", R.string.cancel, R.string.confirm, new LiveCreateBackListener(this));
			} else {
				finish();
			}
		} else {
			finish();
		}
	}
	
	/**
	 * Sticky change flag, set by a finished crop, by a returned goods selection and by
	 * isContentChanged. Nothing here resets it, so once set the exit prompt keeps appearing.
	 */
	private boolean dirty = false;
	/**
	 * Compares title, classifyId and infoCardId with liveDetail, treating null as "". For example,
	 * with no liveDetail, the title "abc" is compared against "" and marks the form dirty. Cover
	 * and goods count only through the dirty flag.
	 */
	private boolean isContentChanged() {
		String title = createLiveEditText.getText().toString();
		title = title == null ? "" : title;
		String oldTitle = liveDetail == null || liveDetail.getTitle() == null ? "" : liveDetail.getTitle();
		
		if(!title.equals(oldTitle)){
			dirty = true;
		}
		String classifyId = this.classifyId;
		classifyId = classifyId == null ? "" : classifyId;
		String oldClassifyId = liveDetail == null || liveDetail.getClassifyId() == null ? "" : liveDetail.getClassifyId();
		if(!classifyId.equals(oldClassifyId)){
			dirty = true;
		}
		String infoCardId = this.infoCardId;
		infoCardId = infoCardId == null ? "" : infoCardId;
		String oldInfoCardId = liveDetail == null || liveDetail.getInfoCardId() == null ? "" : liveDetail.getInfoCardId();
		if(!infoCardId.equals(oldInfoCardId)){
			dirty = true;
		}
		
		return dirty;
	}
	
	/** 查询直播选项 */
	private void queryLiveOptions() {
		// Both queries run asynchronously, and the callbacks parse replies into the given bean
		// classes.
		LoggedRequests.getRequestSimple("liveinfomanager/queryLiveOptions", new LiveOptionCallback(this, LiveOptionBean.class), null);
	}

	/** 查询用户直播详情 */
	private void queryUserLiveDetail() {
		LoggedRequests.getRequestSimple("liveinfomanager/queryUserLiveDetail", new LiveDetailCallback(this, mContext, LiveDetailBean.class), null);
	}

	/** 查询用户已有直播场次 */
	public void queryLiveSessions() {
		// Runs on each tap of the session field; the reply is parsed as CreditCard, as the
		// classify query is.
		LoggedRequests.getRequestSimple("livesession/myLiveSessions", new CreditCardSessionCallback(this, mContext, CreditCard.class), null);
	}

	/** 查询直播分类 */
	public void queryInfoClassify() {
		LoggedRequests.getRequestSimple("liveinfomanager/queryInfoClassify", new CreditCardClassifyCallback(this, mContext, CreditCard.class), null);
	}
	
	/** 提交直播信息 */
	public void createLive() {
		// Builds one JSON object and sends it as the single form field liveInfoCreateAppParamJson.
		Map<String, String> params = new HashMap<String, String>();
		JSONObject reqObj = new JSONObject();
		JSONArray jsonArr = new JSONArray();
		try {
			reqObj.put("classifyId", classifyId);
			reqObj.put("fieldId", fieldId);
			if(goodsList != null && !goodsList.isEmpty()){
				// sort is the position in goodsList rather than the bean's stored sort; two goods
				// are sent with sort 0 and 1.
				for (int i = 0; i < goodsList.size(); i++) {
					JSONObject listObj = new JSONObject();
					LiveProductDetailBean goodsParam = goodsList.get(i);
					listObj.put("goodsId", goodsParam.getGoodsId());
					listObj.put("id", goodsParam.getId());
					listObj.put("mainStatus", goodsParam.getMainStatus());
					listObj.put("subTitle", goodsParam.getGoodsSubName());
					listObj.put("sort", i);
					jsonArr.put(listObj);
				}
			}
			reqObj.put("goodsAppParamList", jsonArr);
			reqObj.put("ifPushAll", ifPushAll);
			if (!TextUtils.isEmpty(infoCardId)) {
				reqObj.put("infoCardId", infoCardId);
			}
			
			JSONObject liveInfoCover = new JSONObject();//图片信息
			// For a local cover, inJustDecodeBounds fills outWidth and outHeight without
			// allocating pixels. Size is in KB by integer division, so 250000 bytes gives 244. The
			// url comes from coverUrl, which the upload step has filled by now.
			if (!TextUtils.isEmpty(coverPath)) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(coverPath, options);
				int imageWidth = options.outWidth;
				int imageHeight = options.outHeight;
				liveInfoCover.put("width", imageWidth);
				liveInfoCover.put("height", imageHeight);
				liveInfoCover.put("size", new File(coverPath).length() / 1024);
				liveInfoCover.put("url", coverUrl);
			} else if (liveDetail != null && liveDetail.getLiveInfoCover() != null) {
				LiveInfoCoverBean picDetail = liveDetail.getLiveInfoCover();
				liveInfoCover.put("width", picDetail.getWidth());
				liveInfoCover.put("height", picDetail.getHeight());
				liveInfoCover.put("size", picDetail.getSize() + "");
				liveInfoCover.put("url", picDetail.getUrl());
			}
			reqObj.put("liveInfoCover", liveInfoCover);//图片
			if (liveStatus == 0) { // 直播预告需要设置预告开播时间
				reqObj.put("preStartTimeStr", preStartTime);
			}
			// Sent whenever the stored detail has an id, whatever the page type.
			if (liveDetail != null && !TextUtils.isEmpty(liveDetail.getId())) {//如果修改,这必须有ID这个字段
				reqObj.put("id", liveDetail.getId());
			}
			// status carries liveStatus: 0 for a notice, 1 for an immediate broadcast.
			reqObj.put("status", liveStatus);
			reqObj.put("title", createLiveEditText.getText().toString());
			reqObj.put("userId", ImageLoaderApplication.getUid());
			if (!TextUtils.isEmpty(videoQuality)) {
				reqObj.put("videoQuality", videoQuality); //视频质量
			}
			params.put("liveInfoCreateAppParamJson", reqObj.toString());
			DebugLog.logError("dsdsssadssda", params);
			LoggedRequests.postRequestLogged("liveinfomanager/createLiveInfo", params, new CreateLiveSuccessCallback(this), null);

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void initUI() {
		// A missing "type" extra means 0 (create), and a missing "isLiveNotice" extra means
		// release mode.
		pageType = getIntent().getIntExtra("type", 0);
        isLiveNotice = getIntent().getBooleanExtra("isLiveNotice" , false);
		loadingDialog = new LoadingDialogHelper();
		mTvTitle.setText("创建直播"); //标题
		// The guard matters because EventBus throws when the same subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Underlines the link text through the paint flags; anti-aliasing keeps the underlined
		// text smooth.
		goLiveShows.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		goLiveShows.getPaint().setAntiAlias(true);
		
	    // Pushes the title bar below the status bar. The float back button gets the same offset
	    // plus 11 dp.
	    int top = ScreenUtils.getStatusBarHeight(mContext);
	    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTitleView.getLayoutParams();
		params.topMargin = top;
		mTitleView.requestLayout();

		params = (RelativeLayout.LayoutParams) mFloatBackView.getLayoutParams();
        params.topMargin = top + ScreenUtils.dip2px(mContext, 11.0F);

		mNoticeView.setVisibility(View.GONE);
        // White icons and text suit the preview overlay drawn over the cover.
        mLiveNoticeView.editView.setImageResource(R.mipmap.icon_live_notice_edit_white);
        mLiveNoticeView.shareView.setImageResource(R.mipmap.icon_live_notice_share_white);
		mLiveNoticeView.timeView.setCurrentTextColor(ContextCompat.getColor(mContext,R.color.white));
		mLiveNoticeView.timeView.setStatusNoneTextColor(ContextCompat.getColor(mContext,R.color.white));
        mLiveNoticeView.timeDescView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        mLiveNoticeView.descView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        mTvPreviewEffect.setVisibility(View.GONE);
        mTvNoticeHint.setVisibility(View.GONE);

		//监听标题输入
		createLiveEditText.addTextChangedListener(this.titleWatcher);
		releaseNotice.setSelected(true); //选中
		isReleaseNotice.setSelected(false);
		createClassificationInstructions.setVisibility(View.GONE);//使用说明隐藏
		setTimeFrameLayout.setVisibility(View.GONE); //设置时间tv隐藏
		createClassificationCreditClarity.setText("高清");
		
		// Sets ifPushAll from the toggle's initial state, so the value matches even if the toggle
		// is never tapped.
		if (toggleButtonMessageNotification.isChecked()) {
			ifPushAll = "1";
		} else {
			ifPushAll = "0";
		}
		
		// Picks are limited to the current and the next year and start at the current time;
		// choices go to DatePickerValidator.
		timePicker = new LiveTimePicker(this, TimePickerView.Type.ALL);
		Calendar calendar = Calendar.getInstance();
		timePicker.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 1);

		timePicker.setTime(new Date());
		timePicker.setCyclic(false);
		timePicker.setTitle("选择时间");
		timePicker.setCancelable(true);
		timePicker.setOnTimeSelectListener(new DatePickerValidator(this));
		// Release mode is applied first to set the enabled flags and visibilities; notice mode
		// changes only what differs, so it has to come second.
		resetToReleaseMode();//初始为开播模式
		if (isLiveNotice) {
			resetToNoticeMode();
		}
		// Both queries start once the form is set up.
		queryLiveOptions();
		queryUserLiveDetail();
	}
	
	/**
	 * Created with the activity instance, before onCreate, so it exists when initUI adds it.
	 */
	TextWatcher titleWatcher = new CreateLiveTitleWatcher(this);
	 
	/**
	 * Restores release labels, shows the quality row, hides the time, instructions and checkbox
	 * rows, and re-enables the mode switches, the toggle and the time field.
	 */
	final void resetToReleaseMode(){
		liveStatus = 1;
		releaseNotice.setSelected(true);
		isReleaseNotice.setSelected(false);
		mTvTitle.setText("创建直播"); //标题
		mBtnCreate.setText("创建直播");
		createClassificationSet.setText("直播设置"); //直播设置文本
		creditClarityFrameLayout.setVisibility(View.VISIBLE); //视频质量显示
		setTimeFrameLayout.setVisibility(View.GONE);
		createClassificationInstructions.setVisibility(View.GONE);
		
		releaseNotice.setEnabled(true);
		isReleaseNotice.setEnabled(true);
		mTvReleaseNotice.setEnabled(true);
		mTvIsReleaseNotice.setEnabled(true);
		toggleButtonMessageNotification.setEnabled(true);
		createClassificationSetTime.setEnabled(true);
		//创建直播 隐藏预告提醒查看商品desc
        mLayoutCheckbox.setVisibility(View.GONE);
	}

	/**
	 * Puts the form into notice mode: liveStatus becomes 0, the start time and instructions are
	 * shown, quality is hidden.
	 */
	final void resetToNoticeMode(){
		liveStatus = 0;
		releaseNotice.setSelected(false);
		isReleaseNotice.setSelected(true);
		mTvTitle.setText("创建直播预告"); //标题
		mBtnCreate.setText("发布预告");
		createClassificationSet.setText("预告设置");
		creditClarityFrameLayout.setVisibility(View.GONE);
		setTimeFrameLayout.setVisibility(View.VISIBLE);
		// Leaves every enabled flag as it was, so initUI applies release mode first to set them.
		createClassificationInstructions.setVisibility(View.VISIBLE);
		//直播预告 显示预告提醒查看商品desc
		mLayoutCheckbox.setVisibility(View.VISIBLE);
	}


}
