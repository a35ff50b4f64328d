/*
 * Launch screen that first requires the user to accept the service and privacy agreements, then
 * routes the user onward. Accepting, or an earlier acceptance, leads to startApp, which creates
 * the download folders, reads the app version and runs SplashTask. After a one-second pause,
 * SplashTask starts JPush and a message receiver. It then opens the guide page on first open,
 * auto-logs in when userLoading is set, or otherwise opens the login screen. Auto-login chains
 * into AccountLoginCallback and then verifyLogin, both of which use the preferences field and
 * versionCode set by loadAppInfo.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import api.AppInitializer;
import qiso.czc.im.chat.ChatHelper;
import qiso.czc.model.cn.User;
import qiso.czc.model.cn.VerifyUser;
import qiso.czc.utils.common.StringUtils;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.ShareDialogs;
import qiso.czc.utils.cn.download.DownloadPathUtil;

public class App_StartActivity extends Activity {
	Context context;
	/**
	 * Assigned only in loadAppInfo, so it stays null while the agreement dialog is waiting;
	 * SplashTask, autoLogin and logout all rely on startApp having run first.
	 */
	SharedPreferences preferences;
	private final String tag = "activity.App_StartActivity";

	/**
	 * Set from PackageInfo in loadAppInfo and sent by verifyLogin as appVersion; it stays 0 if the
	 * package lookup fails.
	 */
	private int  versionCode;//app 版本号

	/**
	 * Preferences are assigned before SplashTask starts because both of the task's methods read
	 * them; if getPackageInfo throws, the task never starts and the screen does not navigate
	 * anywhere.
	 */
	private void loadAppInfo() {
		initAppState();
		preferences = getSharedPreferences("shareData",
				Context.MODE_PRIVATE);
		try {
			PackageInfo packageInfo= this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_SIGNATURES);
			versionCode = packageInfo.versionCode;
			new SplashTask().execute();
			DebugLog.logError(tag, versionCode + "系统");
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void startApp() {
		loadAppInfo();
	}

	/**
	 * Makes sure both the external and the internal download directories exist before anything
	 * else runs.
	 */
	private void initAppState() {
		DownloadPathUtil.createDirectory(DownloadPathUtil.getExternalLoadPath());
		DownloadPathUtil.createDirectory(DownloadPathUtil.getInternalLoadPath());
	}

	/**
	 * Starts the NBS agent on the application context with location service enabled; the second
	 * start also turns on its debug logging before the log level is set.
	 */
	private void initAnalytics() {
		Log.e("asdasd", "123123");
		NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).start(ImageLoaderApplication.getInstance().getApplicationContext());

		//开启调试信息的方法
		NBSAppAgent.setLicenseKey("YOUR_NBS_LICENSE_KEY").withLocationServiceEnabled(true).enableLogging(true).start(ImageLoaderApplication.getInstance().getApplicationContext());

		//设置调试信息日志的等级
		NBSAppAgent.setLogging(100);

	}

	/**
	 * 启动页：未同意协议时先弹出协议对话框
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app__start);
		context = this;

		// isAgreeProtocol defaults to false, so the first launch shows the dialog; otherwise
		// startApp runs at once, and in the first case it runs from the agree button.
		if (ImageLoaderApplication.getPreferences().getBoolean("isAgreeProtocol", false)) {
			startApp();
		} else {
			showProtocolDialog();
		}

		// The setup below runs on both branches. SplashTask's onPostExecute is delivered on the
		// main thread, so it only runs after onCreate returns, which means this setup is done
		// before any navigation. ChatHelper gets an empty user id when none is stored.
		MobclickAgent.setCatchUncaughtExceptions(false);

		AppInitializer.init(this.getApplication());
		// 初始化登录信息
		ChatHelper.loadLoginInfo(getSharedPreferences("shareData", Context.MODE_PRIVATE).getString("userId", ""));
		initAnalytics();
	}

	private void showProtocolDialog() {
		final Dialog mDialog= ShareDialogs.createDialog(this, false, R.layout.dialog_protocol, Gravity.CENTER, false);
		TextView mTvAgree=ButterKnife.findById(mDialog, R.id.mTvAgree);
		TextView mTvNoAgree=ButterKnife.findById(mDialog, R.id.mTvNoAgree);
		TextView mTvContent=ButterKnife.findById(mDialog, R.id.mTvContent);

		String hint = "我们非常重视您的隐私保护和个人信息保护，我们特别提示您在使用垂直采服务前，阅读隐私协议，以了解我们在收集和使用您相关个人信息时的处理规则。\n\n请您仔细阅读并确认《用户服务协议》及《隐私协议》（特别是加粗或下划线标注的内容），我们将严格按照政策内容使用和保护您的个人信息，为您提供更好的服务，感谢您的信任。";

		// The span skips both brackets: if indexOf returns i, the eight-character title gives the
		// range i+1 to i+7, covering only the six characters inside the brackets.
		int userStart = hint.indexOf("《用户服务协议》") + 1;
		int userEnd = userStart + "《用户服务协议》".length() - 2;

		// The search includes the brackets, so the unbracketed 隐私协议 earlier in the first sentence
		// is not matched; the four inner characters run from j+1 to j+5.
		int privacyStart = hint.indexOf("《隐私协议》") + 1;
		int privacyEnd = privacyStart + "《隐私协议》".length() - 2;

		// Each title gets a colour span and a clickable span over exactly the same range.
		SpannableString ss = new SpannableString(hint);
		int linkColor = getResources().getColor(R.color.color_1A4BE8);
		ss.setSpan(new ForegroundColorSpan(linkColor), userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ss.setSpan(new ForegroundColorSpan(linkColor), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		UserAgreementClickableSpan serviceAgreementSpan = new UserAgreementClickableSpan(this, linkColor);
		ss.setSpan(serviceAgreementSpan, userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		PrivacyClickableSpan privacySpan = new PrivacyClickableSpan(this, linkColor);
		ss.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		mTvContent.setText(ss);
		// Without LinkMovementMethod the TextView would not pass taps to the clickable spans.
		mTvContent.setMovementMethod(LinkMovementMethod.getInstance());

		// The flag is committed synchronously before startApp, so the next launch skips the
		// dialog.
		mTvAgree.setOnClickListener(v -> {
			mDialog.cancel();
			SharedPreferences.Editor editor = ImageLoaderApplication.getPreferences().edit();
			editor.putBoolean("isAgreeProtocol", true);
			editor.commit();
			startApp();

		});
		// Declining closes the screen without startApp, so no receiver is registered and no
		// directories are created.
		mTvNoAgree.setOnClickListener(v -> {
			mDialog.cancel();
			finish();
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// messageReceiver is null when registration was never reached, for example after declining
		// or when JPush init threw, so unregistering is skipped.
		if (messageReceiver != null) {
			unregisterReceiver(messageReceiver);
		}
	}

	//自动登录
	public void autoLogin() {
		// The token and user id come from the application-wide preferences, while the account and
		// password below come from this activity's shareData preferences.
		String url = AppConfig.apiBaseUrl + "login/autoLogin";
		String uId = ImageLoaderApplication.getPreferences().getString("longToken", "");
		String userId = ImageLoaderApplication.getPreferences().getString("userId", "");


		// The account and password are not part of this request's map; they go to
		// AccountLoginCallback, which passes them to verifyLogin on success.
		String userPhone = preferences.getString("userAccount", "");
		String userPass = preferences.getString("userPassword", "");
		Map<String,String> map = new HashMap<>();
		map.put("token",uId);
		map.put("uid",userId);
		c.b.a.e.g request = c.b.a.a_2.b(url);
		request.a(map);
		((c.b.a.e.h) request).a(new AccountLoginCallback(this, User.class, userPhone, userPass));

	}

	/**
	 * 检验用户登录信息
	 */
	final void verifyLogin(final String loginphone, final String loginpwd) {

		String md5Url = "login/verifyUserLoginMD5";
		// All four fields are strings, and appType is fixed at "2". The whole object is serialised
		// and sent as the single form field "login".
		JSONObject json = new JSONObject();
		try {
			json.put("loginphone", loginphone);
			json.put("loginpassword", loginpwd);
			json.put("appType", "2");
			json.put("appVersion", versionCode + "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsonStr = json.toString();

		Map<String,String> map = new HashMap<>();
		map.put("login",jsonStr);
		c.b.a.e.g request = c.b.a.a_2.b(AppConfig.apiBaseUrl + md5Url);
		request.a(map);
		((c.b.a.e.h) request).a(new VerifyUserCallback(this, this, VerifyUser.class, loginphone));
	}

	public void logout() {
		// Clearing userLoading makes the next launch's SplashTask open the login screen instead of
		// calling autoLogin. apply writes asynchronously, and this activity is not finished.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userAccount", "");
		editor.putString("userPassword", "");
		editor.putString("userType", "");
		editor.putString("userId", "");
		editor.putBoolean("userLoading", false);
		editor.apply();
		Intent intent = new Intent(context, NewMember_Login_Activity.class);
		startActivity(intent);
	}

	/**
	 * The background step records the first-open time and holds the splash for one second;
	 * onPostExecute then chooses the next screen.
	 */
	private class SplashTask extends AsyncTask<Void, Void, String[]> {
		@Override
		protected String[] doInBackground(Void... params) {
			try {
				SharedPreferences.Editor editor = preferences.edit();
				// isFirstOpen defaults to true and this task only reads it, so firstTime is
				// rewritten on every launch until the flag becomes false.
				if (preferences.getBoolean("isFirstOpen", true)) {
					String mDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.format(new Date());
					editor.putString("firstTime", mDate);
					editor.apply();
				}
				// The sleep runs off the main thread and keeps the splash visible for about one
				// second.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			// The result is not used by onPostExecute.
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {

			// The try block keeps a JPush failure from stopping the navigation below; if init
			// throws, the receiver is not registered.
			try {
				JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志
				//初始化极光推送jpush sdk
				JPushInterface.init(App_StartActivity.this);
				registerMessageReceiver();  // 注册消息接收
			} catch (Exception e) {
				e.printStackTrace();
			}

			// 首次打开进入引导页
			if (preferences.getBoolean("isFirstOpen", true)) {
				// On first open the guide page replaces this screen. Otherwise userLoading chooses
				// between auto-login, which leaves this activity open, and the login screen.
				startActivity(new Intent(App_StartActivity.this,
						GuidancePageActivity.class));

				finish();
			} else {
				// 判断是否自动登录
				if (preferences.getBoolean("userLoading", false)) {


					autoLogin();
				}
				else {
					App_StartActivity.this.startActivity(new Intent(context,
							NewMember_Login_Activity.class));
					finish();
				}

			}
			super.onPostExecute(result);
		}

	}

	private MessageReceiver messageReceiver;
	/**
	 * The receiver is kept in a field so that onDestroy can unregister it. It only receives while
	 * this activity is alive.
	 */
	public void registerMessageReceiver() {
		messageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();

		filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		filter.addAction("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION");
		registerReceiver(messageReceiver, filter);
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the matching action is shown. The extras line is added only when extras is not
			// empty, so a bare message produces "message : text".
			if ("com.example.jpushdemo.MESSAGE_RECEIVED_ACTION".equals(intent.getAction())) {
				String messge = intent.getStringExtra("message");
				String extras = intent.getStringExtra("extras");
				StringBuilder showMsg = new StringBuilder();
				showMsg.append("message : " + messge + "\n");
				if (!StringUtils.isEmpty(extras)) {
					showMsg.append("extras : " + extras + "\n");
				}
				Toast.makeText(context, showMsg.toString(), Toast.LENGTH_LONG).show();

			}
		}
	}
}
