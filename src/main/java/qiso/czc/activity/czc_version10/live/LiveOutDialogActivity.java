/*
 * Dialog-style activity that shows a message with cancel and confirm buttons. When started with
 * isTokenInvalid, it clears local login data as it opens and logs out with a redirect when
 * dismissed. start() launches it from the application context, so any code can show it without
 * holding an activity. Both buttons call onBackPressed, so back, cancel and confirm all take the
 * same path. On Android 8.0, if the window is translucent or floating, the fixed orientation is
 * cleared before super.onCreate.
 */
package qiso.czc.activity.czc_version10.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DebugLog;
import qiso.czc.utils.common.LogoutManager;

public class LiveOutDialogActivity extends Activity implements View.OnClickListener {
    private TextView title;
    private Button btCancel;
    private Button btSure;

    /**
     * 以新任务启动当前的活动，显示传入的内容
     */
    public static void start(String activity_content, boolean isTokenInvalid) {
        Intent intent = new Intent();
        intent.setClass(ImageLoaderApplication.getInstance(), LiveOutDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("activity_content", activity_content);
        intent.putExtra("isTokenInvalid", isTokenInvalid);
        ImageLoaderApplication.getInstance().startActivity(intent);
    }
    private void initViews() {
        title = (TextView) findViewById(R.id.tvTostTitle);
        btCancel = (Button) findViewById(R.id.btTostCancel);
        btSure = (Button) findViewById(R.id.btTostSure);
        btSure.setOnClickListener(this);
        btCancel.setOnClickListener(this);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //这里是拦截点击事件，还是要点击确定或者取消才会取消当前的活动
        return true;
    }
    /**
     * Reads the window style through the internal styleable array and calls the hidden
     * ActivityInfo.isTranslucentOrFloating by reflection. Any reflection failure returns false,
     * and orientation is then left alone.
     */
    private boolean isWindowTranslucent() {
        boolean result = false;
        try {
            TypedArray typedArray = obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            result = (boolean) method.invoke(null, typedArray);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Set from the intent in onCreate; defaults to false when the extra is missing.
     */
    boolean isTokenInvalid=false;
    @Override
    public void onBackPressed() {
        // super finishes the activity first. The logout then uses the application context, so it
        // does not depend on this activity still being alive.
        super.onBackPressed();
        if (isTokenInvalid){
            LogoutManager logoutManager = new LogoutManager(ImageLoaderApplication.getInstance());
            logoutManager.logoutAndRedirect();
        }

    }

    @Override
    public void onClick(View view) {
        if (view.getId() ==R.id.btTostCancel) {
            onBackPressed();
        } else if (view.getId() ==R.id.btTostSure) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 且窗口半透明或浮动时，解除屏幕方向设置
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isWindowTranslucent()) {
            unlockOrientation();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_im_dialog_item);
        String activity_content = getIntent().getStringExtra("activity_content");//获取要展示内容
        isTokenInvalid = getIntent().getBooleanExtra("isTokenInvalid", false);
        initViews();
        DebugLog.logError("dsdsdsadsadds",isTokenInvalid);
        title.setText(activity_content);
        if (isTokenInvalid){
            DebugLog.logError("dsdsdsadsadds","100");
            // Local data is cleared as soon as the dialog shows; the logout and redirect wait
            // until it is dismissed.
            LogoutManager logoutManager = new LogoutManager(ImageLoaderApplication.getInstance());
            logoutManager.clearLocalData();
        }

    }

    /**
     * Overwrites screenOrientation on Activity's private mActivityInfo. Returns false when the
     * field cannot be read or written.
     */
    private boolean unlockOrientation() {

        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
