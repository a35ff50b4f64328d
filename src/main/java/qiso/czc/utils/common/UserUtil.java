/*
 * Static readers over the application's shared preferences for channel id, user id, user image,
 * store name and a loading flag.
 */
package qiso.czc.utils.common;

import android.content.Context;

import qiso.czc.service.cn.ImageLoaderApplication;

public class UserUtil {
    public static String getChannelId(){
        // A missing key reads as "-1"; user id uses the same default.
        return (String) ImageLoaderApplication.getPreferences().getString("channelId","-1");
    }

    public static String getUserImage(){
        // A missing key reads as an empty string, as does store name.
        return (String) ImageLoaderApplication.getPreferences().getString("userImg","");
    }

    public static String getUserId(){
        return (String) ImageLoaderApplication.getPreferences().getString("userId","-1");
    }

    public static String getStoreName(){
        return (String) ImageLoaderApplication.getPreferences().getString("storeName","");
    }

    public static boolean isUserLoading(){
        // False when the key was never written.
        boolean isLoading = ImageLoaderApplication.getPreferences().getBoolean("userLoading",false);
        if (isLoading){
            return true;
        }else {
            return false;
        }
    }

    public static boolean isAvailable(Context context){
        // Returns true for any context, including null.
        return true;
    }
}
