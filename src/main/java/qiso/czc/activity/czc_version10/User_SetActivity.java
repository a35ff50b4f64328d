/*
 * Builds the settings list and the logout button. onCreate gives UserSetAdapter the app's version
 * name and the current cache size. The logout button opens a confirm dialog whose clicks go to
 * UserSetClickListener. showConfirmDialog and clearCache both go through ClearCacheClickListener,
 * the first behind a confirm dialog and the second at once. clearAllData logs out and then closes
 * the activities that ActivityManager tracks.
 */
package qiso.czc.activity.czc_version10;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import qiso.czc.adapter.ClearCacheClickListener;
import qiso.czc.adapter.UserSetAdapter;
import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.ActivityManager;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.CacheUtils;
import qiso.czc.utils.common.LogoutManager;

/**
 * 设置：消息提醒、店铺信息、安全管理、清除缓存、当前版本、用户协议、隐私协议，底部退出登录。
 */
public class User_SetActivity extends ActivityBase {
    public UserSetAdapter adapter;
    public String cacheSize;
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_set);
        setTitle("设置");
        handler = new CacheClearHandler(this);
        // If the package lookup fails, the stack trace is printed and the version row gets an
        // empty name instead of the screen failing to open.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        adapter = new UserSetAdapter(this, AppConfig.settingsLabels, versionName);
        // The size is measured once, when the screen opens, and cacheSize keeps that value for the
        // adapter and other code that reads the field.
        cacheSize = CacheUtils.getTotalCacheSize(this);
        adapter.setCacheSize(cacheSize);
        ListView listView = (ListView) findViewById(R.id.user_set_listview);
        listView.setAdapter(adapter);
        findViewById(R.id.user_set_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHelper dialogHelper = new DialogHelper(context);
                dialogHelper.showMessage(context, "确定要退出登录么？").setOnClickListener(new UserSetClickListener(User_SetActivity.this, dialogHelper));
            }
        });
    }

    /**
     * 清除缓存前确认
     */
    public void showConfirmDialog(String message) {
        DialogHelper dialogHelper = new DialogHelper(context);
        dialogHelper.showMessage(context, message).setOnClickListener(new ClearCacheClickListener(this, dialogHelper));
    }

    /**
     * 直接清除缓存（不弹确认框）
     */
    public void clearCache() {
        new ClearCacheClickListener(this, new DialogHelper(context)).onClick(null);
    }

    /**
     * 退出登录：清空本地登录信息并回到登录页
     */
    public void clearAllData() {
        // The logout runs before finishAll, so the login data is already cleared by the time the
        // screens close.
        new LogoutManager(this).logoutFully();
        ActivityManager.finishAll();
    }
}
