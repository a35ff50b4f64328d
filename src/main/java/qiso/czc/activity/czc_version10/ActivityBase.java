/*
 * Base screen for the app's activities. onCreate prepares the window before the framework creates
 * the activity: no title bar, a hidden keyboard that resizes the layout, and a portrait lock. It
 * then fills the context aliases, applies the channel status bar, registers the activity with
 * ActivityManager and lets content draw under the status bar. onDestroy removes the activity from
 * ActivityManager again, and onResume and onPause report to MobclickAgent. The helpers fill the
 * shared title bar only when the layout holds the matching view, and every getResources call
 * forces the default configuration.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.ChannelTheme;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.DensityConverter;

/**
 * The base class of activities and user interface
 */
public  class ActivityBase extends FragmentActivity {
	/**
	 * context, mContext, activityContext, activity and mActivity all hold this activity; they stay
	 * null until ActivityBase.onCreate assigns them.
	 */
	public Context context;
	/**
	 * The same object as context, under the names the screens use.
	 */
	public Context mContext;
	public Context activityContext;
	public ActivityBase activity;
	public ActivityBase mActivity;
	private boolean autoLoadEnabled = true;

	/**
	 * Called from onCreate before super.onCreate, because requestWindowFeature only works before
	 * the window's content is set; a subclass can override it to skip all three settings.
	 */
	protected void setupWindow() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}

	/**
	 * 
	 * Set up button text and set the corresponding event handler
	 * 设置按钮文字及设置相应的事件处理方法
	 * @param str
	 *            按钮文字
	 * @param lsnr
	 *            按钮处理方法
	 */
	public void setRightTextButton(String str, View.OnClickListener lsnr) {
		// A layout without btn_tx_right is skipped, so any screen can call this whatever its title
		// bar holds.
		Button btn = (Button) findViewById(R.id.btn_tx_right);
		if (btn != null) {
			btn.setVisibility(View.VISIBLE);
			btn.setText(str);
			btn.setOnClickListener(lsnr);
		}
	}

	/**
	 * 每次返回资源前重置为默认配置
	 * 
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		// Each call resets the shared Resources to a fresh default Configuration, so a user font
		// scale of 1.3, for example, is back to 1.0 whenever resources are read.
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	/**
	 * 
	 * Sets the text to the title box of the title bar
	 * 设置标题栏标题框文字并设置“返回”按钮
	 * @param r
	 *            标题字符串
	 */
	public void setTitle(String r) {
		TextView txt = (TextView) findViewById(R.id.title);
		if (txt != null) {
			txt.setText(r);
		}
		// The back button gets a BackPressClickListener for this activity whenever the layout has
		// back_btn, even if there is no title view.
		ImageButton btn = (ImageButton) findViewById(R.id.back_btn);
		if (btn != null) {
			btn.setOnClickListener(new BackPressClickListener(this));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setupWindow();

		super.onCreate(savedInstanceState);
		context = this;
		mContext = this;
		activityContext = this;
		activity = this;
		mActivity = this;

		// Runs after the aliases are set; the activity stays in ActivityManager until onDestroy
		// removes it.
		initStatusBar();
		ActivityManager.push(this);

		DebugLog.logDebugDefaultTag("demoapp-当前activity：  " + this.getClass().getName());
		setTransparentStatusBar(this);
	}



	private void initStatusBar() {
		ChannelTheme.applyChannelStatusBar(this);

	}


	@Override
	protected void onDestroy() {
		// Removed before super.onDestroy, as the counterpart of the push in onCreate.
		ActivityManager.remove(this);
		super.onDestroy();
		DebugLog.logError("Tagssssss","onDestroy");
	}

	@Override
	public void onPause(){
	    super.onPause();
		MobclickAgent.onPause(this);

		DebugLog.logError("Tagssssss","onPause");
	}
	@Override
	public void onResume(){
	    super.onResume();
		// Paired with MobclickAgent.onPause, so each visible stretch of this screen is reported as
		// a start and an end.
		MobclickAgent.onResume(this);

		DebugLog.logError("Tagssssss","onResume");
	}


	/**
	 * dp 转 px
	 */
	public int dp2px(int dp) {
		return DensityConverter.dip2px(this, dp);
	}

	public void setRightIconButton(int id, View.OnClickListener lsnr) {
		ImageButton btn = (ImageButton) findViewById(R.id.btn_right);
		if (btn != null) {
			btn.setVisibility(View.VISIBLE);
			// A fully transparent background leaves only the icon visible.
			btn.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
			btn.setImageResource(id);
			btn.setOnClickListener(lsnr);
		}
	}

	/**
	 * 作用：设置绘制状态栏
	 * 参数：@param activity:上下文对象
	 */
	public static void setTransparentStatusBar(Activity activity) {
		// Android 6.0 及以上
		if (Build.VERSION.SDK_INT >= 23) {
			// From API 23 on, the layout extends under the status bar with stable insets; on older
			// versions the window is left as it is.
			activity.getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

}
