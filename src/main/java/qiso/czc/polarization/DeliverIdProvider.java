package qiso.czc.polarization;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.DeviceInfoUtil;

/**
 * The id that message pushes are delivered to (message/idCollect, message/idRemove): the logged-in
 * account on this device, kept in "shareData" until logout.
 */
public class DeliverIdProvider {

    /**
     * 登录后按账号和设备生成，例如 "13800000000@uuid"
     */
    public static void onLogin(String account) {
        String deliverId = account + "@" + DeviceInfoUtil.getUuid(ImageLoaderApplication.getContext());
        ImageLoaderApplication.getPreferences().edit().putString("deliverId", deliverId).apply();
    }

    public static String getDeliverId() {
        return ImageLoaderApplication.getPreferences().getString("deliverId", "");
    }

    /**
     * 退出登录时清除
     */
    public static void reset() {
        ImageLoaderApplication.getPreferences().edit().putString("deliverId", "").apply();
    }
}
