/*
 * Helpers for live pages: a camera and microphone check that asks only for the permissions still
 * missing, and a formatter that turns seconds into a clock string.
 */
package qiso.czc.utils.common.Live.chuizhicaizhibo.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 直播用的小工具。
 */
public class TCUtils {

    /** 申请摄像头与麦克风权限的请求码（页面在 onRequestPermissionsResult 里按它处理） */
    public static final int REQUEST_RECORD_PERMISSION = 100;

    /**
     * 是否已有摄像头与麦克风权限；缺少时向用户申请并返回 false
     */
    public static boolean checkRecordPermission(Activity activity) {
        // Only permissions not yet granted are collected, so a user who allowed the camera but not
        // audio is asked only for RECORD_AUDIO.
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        if (missing.isEmpty()) {
            return true;
        }
        // The request is asynchronous: false means "not yet", and the caller must wait for
        // onRequestPermissionsResult with REQUEST_RECORD_PERMISSION before it starts capture.
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_RECORD_PERMISSION);
        return false;
    }

    /** 秒数转成 "时:分:秒" */
    public static String formattedTime(long seconds) {
        // Hours do not wrap at 24: 3725 gives 3725/3600=1, 125/60=2 and 5, so "01:02:05", while
        // 90000 gives "25:00:00"; the fixed locale keeps the digits independent of the device
        // setting.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
