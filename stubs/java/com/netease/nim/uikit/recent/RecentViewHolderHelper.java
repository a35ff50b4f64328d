// Stands in for the NetEase IM UIKit: the time and text shown for a recent contact.
package com.netease.nim.uikit.recent;

import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecentViewHolderHelper {

    /**
     * "HH:mm" for today, "MM-dd" for another day of this year, "yyyy-MM-dd" before that.
     */
    public static String getRecentChatTime(RecentContact recent) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(recent.getTime());
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }

    /**
     * The text of the session's latest message; "" when it has none.
     */
    public static String descOfMsg(RecentContact recent) {
        String content = recent.getContent();
        return content == null ? "" : content;
    }
}
