/*
 * Common base for the app's screens. It sets the themed status bar and a fullscreen layout, keeps
 * resources at the default configuration, and reports lifecycle events to Umeng and NBS. It also
 * makes any back_btn in a layout finish the screen.
 */
package qiso.czc.activity.czc_version10;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.networkbench.agent.impl.NBSAppAgent;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import qiso.czc.model.cn.ProvinceModeltwo;
import qiso.czc.utils.common.ChannelTheme;
import qiso.czc.utils.common.LoadingDialogHelper;
import qiso.czc.utils.common.DebugLog;

public class BaseActivity extends FragmentActivityBase {

	protected Context context;

	/**
	 * Static maps and lists are shared by every subclass and last as long as the process, while
	 * countyMap, codeMap and the selections belong to each instance.
	 */
	protected static Map<String, ArrayList<String>> cityMap = new HashMap<>();
	protected Map<String, String[]> countyMap = new HashMap<>();
	protected Map<String, String> codeMap = new HashMap<>();
	protected static ArrayList<ProvinceModeltwo> provinces = new ArrayList<>();
	protected static ArrayList<String> provinceNames = new ArrayList<>();
	protected String selectedProvince = "";
	protected String selectedCity = "";
	private ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> countyNameLists = new ArrayList<>();

	private LoadingDialogHelper areaHelper = new LoadingDialogHelper();

	private void initSystemUi() {
		ChannelTheme.applyChannelStatusBar(this);
		setLayoutFullscreen(this);
	}

	/**
	 * Below API 23 nothing changes. From API 23, content is laid out behind the status bar, with
	 * stable insets so the layout does not shift when system bars appear.
	 */
	public static void setLayoutFullscreen(Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			activity.getWindow()
					.getDecorView()
					.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}

	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// context is set before the system UI setup, and each created screen logs its class name
		// and leaves an NBS breadcrumb.
		context = this;
		DebugLog.logDebugDefaultTag("当前activity：  " + getClass().getName());
		initSystemUi();
		NBSAppAgent.leaveBreadcrumb(getClass().getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		// Umeng's onPause and onResume must be paired in every activity for its session timing,
		// which is why both live here.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
        NBSAppAgent.leaveBreadcrumb(getClass().getName());
	}

    @Override
    protected void onStop() {
        super.onStop();
        NBSAppAgent.leaveBreadcrumb(getClass().getName());
    }

    @Override
	public void setContentView(int layoutResID) {
		// After inflating, a view with id back_btn finishes the activity, and layouts without one
		// are left alone. Only this int overload adds the back button.
		super.setContentView(layoutResID);
		ImageButton mBtnBack = (ImageButton) findViewById(R.id.back_btn);
		if (mBtnBack != null) {
			mBtnBack.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}

	}
}
