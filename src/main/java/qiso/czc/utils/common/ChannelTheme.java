/*
 * Colors a screen's header and status bar by the channel ID saved in the app's preferences under
 * "channelId". Each listed ID maps to a color or image resource, and an empty or unlisted ID falls
 * back to R.color.red. The two methods are independent and each reads the preference on every
 * call, so they stay matched only while their ID chains list the same IDs. For the last three IDs
 * the header gets an image while the status bar gets a plain color.
 */
package qiso.czc.utils.common;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qiso.czc.activity.czc_version10.R;
import qiso.czc.service.cn.ImageLoaderApplication;

import qiu.niorgai.StatusBarCompat;

public class ChannelTheme {
    /**
     * Sets the background of layoutId from the stored channel. textView is used for only one
     * channel, where its text is replaced, so callers without a title view may pass null.
     */
    public void applyChannelBackground(RelativeLayout layoutId,TextView textView){
        // getString returns "" when no channel was saved; that matches no branch and ends in the
        // default red.
        String ids = ImageLoaderApplication.getPreferences().getString("channelId","");
        // This first ID uses the same red as the default branch, so it looks the same as an
        // unlisted channel.
        if (ids.equals("11470624249826")){
            layoutId.setBackgroundResource(R.color.red);

        }else if(ids.equals("11470624392814")){//鞋包
            layoutId.setBackgroundResource(R.color.home_shoe);
        }else if(ids.equals("11474862575000")){//女装
            layoutId.setBackgroundResource(R.color.home_dress);

        }else if(ids.equals("11479106706000")){//茶窖
            layoutId.setBackgroundResource(R.color.home_tea);

        }else if(ids.equals("11479106707000")){//酒窖
            layoutId.setBackgroundResource(R.color.home_drinks);

        }else if(ids.equals("11479106708000")){//家居
            layoutId.setBackgroundResource(R.color.home_furnishing);

        }else if(ids.equals("11479106709000")){
            // This ID reuses the dress color of 11474862575000, so both channels look alike.
            layoutId.setBackgroundResource(R.color.home_dress);

        }else if(ids.equals("11481018035000")){
            layoutId.setBackgroundResource(R.color.home_supplies);

        }else if(ids.equals("11483587090000")){//男士
            layoutId.setBackgroundResource(R.color.sel_men);

        }else if(ids.equals("11486285119000")){//童装
            layoutId.setBackgroundResource(R.color.infant_channel);

        }else if(ids.equals("11487745096000")){//户外
            // From here on the header gets mipmap images, which setBackgroundResource accepts just
            // as it does color resources.
            layoutId.setBackgroundResource(R.mipmap.ic_navbar_outdoor);

        }else if(ids.equals("11488175657000")){
            layoutId.setBackgroundResource(R.mipmap.rectangletop);
            if(textView != null){
                textView.setText("国家馆");
            }

        }else if(ids.equals("11496227707000")){
            layoutId.setBackgroundResource(R.mipmap.shpdtitle);
        } else {
            //默认颜色
            layoutId.setBackgroundResource(R.color.red);
        }
    }



    /**
     * Static, unlike applyChannelBackground, so it needs no instance. ContextCompat.getColor turns
     * each resource ID into a color int, because StatusBarCompat.setStatusBarColor takes a color
     * value rather than a resource ID.
     */
    public static void applyChannelStatusBar(Activity activity){
        String ids = ImageLoaderApplication.getPreferences().getString("channelId","");
        if (ids.equals("11470624249826")){
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.red));

        }else if(ids.equals("11470624392814")){//鞋包
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_shoe));
        }else if(ids.equals("11474862575000")){//女装
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_dress));

        }else if(ids.equals("11479106706000")){//茶窖
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_tea));

        }else if(ids.equals("11479106707000")){//酒窖
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_drinks));

        }else if(ids.equals("11479106708000")){//家居
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_furnishing));

        }else if(ids.equals("11479106709000")){
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_dress));

        }else if(ids.equals("11481018035000")){
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.home_supplies));

        }else if(ids.equals("11483587090000")){//男士
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.sel_men));

        }else if(ids.equals("11486285119000")){//童装
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.infant_channel));

        }else if(ids.equals("11487745096000")){//户外
            // For this ID and the next two, the header method sets an image, so the status bar
            // gets its own named color here.
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.color_20b07b));

        }else if(ids.equals("11488175657000")){
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.color_c94fb8));

        }else if(ids.equals("11496227707000")){
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.color_c7c7c5));
        }else {
            //默认颜色
            StatusBarCompat.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.red));
        }
    }


}
