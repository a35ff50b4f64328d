/*
 * Confirm handler for the clear-cache dialog of User_SetActivity. After the base listener handles
 * the click, it clears the Unicorn cache, deletes the external and internal download paths and the
 * "qiso/share" folder on external storage, and clears the app cache. It then stores the current
 * time as "firstTime" in the private "shareData" preferences and sends message 1 to the activity's
 * handler, in that order.
 */
package qiso.czc.adapter;

import qiso.czc.activity.czc_version10.User_SetActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import qiso.czc.customview.widget.DialogHelper;
import qiso.czc.utils.common.CacheUtils;
import qiso.czc.utils.common.FileUtils;
import qiso.czc.utils.cn.download.DownloadPathUtil;

public class ClearCacheClickListener extends DialogHelper.DialogDismissListener {

    final User_SetActivity settingsActivity;

    public ClearCacheClickListener(User_SetActivity settingsActivity, DialogHelper dialogHelper) {
        // DialogDismissListener is an inner class of DialogHelper, so this qualified super() call
        // binds the new listener to the given DialogHelper instance.
        dialogHelper.super();
        this.settingsActivity = settingsActivity;
    }

    @Override
    public void onClick(View arg0) {
        // The base class's click handling runs before any deletion starts.
        super.onClick(arg0);
        Unicorn.clearCache();
        FileUtils.deleteFile(DownloadPathUtil.getExternalLoadPath());
        FileUtils.deleteFile(DownloadPathUtil.getInternalLoadPath());
        File file = new File(Environment.getExternalStorageDirectory(), "qiso/share");
        FileUtils.deleteFile(file.getAbsolutePath());
        CacheUtils.clearAppCache(settingsActivity.context);
        // The stored value has the form year-month-day hour:minute:second. commit() writes it
        // synchronously, before the handler is signalled.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = format.format(new Date());
        SharedPreferences.Editor editor2 = settingsActivity.context.getSharedPreferences("shareData",
                Context.MODE_PRIVATE).edit();
        editor2.putString("firstTime",date);
        editor2.commit();
        // Message 1 tells the activity the clearing steps above have all returned.
        settingsActivity.handler.sendEmptyMessage(1);
    }
}
