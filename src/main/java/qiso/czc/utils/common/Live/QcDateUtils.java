/*
 * Static helpers that compare two timestamps written as "yyyy-MM-dd HH:mm:ss". Each call parses
 * both strings with a new SimpleDateFormat in the default time zone and compares epoch
 * milliseconds. A ParseException is caught and its stack trace printed.
 */
package qiso.czc.utils.common.Live;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class QcDateUtils {

    /**
     * True when start minus end, truncated to whole minutes, is at most format. Example: start
     * 10:05:30 and end 10:00:00 give 330000 ms, that is 5 minutes, so true for format 5. A start
     * before the end gives a negative difference, which passes any non-negative format. Returns
     * false if parsing fails.
     */
    public static boolean dateDiff(String startTime, String endTime,int format) {
        boolean  flag = false;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time1 = sd.parse(startTime).getTime();
            long time2 = sd.parse(endTime).getTime();
            long diff = time1-time2;
            // min holds only the minutes left over after whole days and hours (1h05m gives 5), so
            // the limit is checked against the whole difference in minutes (65).
            long day = diff / (24 * 60 * 60 * 1000);
            long hour = (diff / (60 * 60 * 1000) - day * 24);
            long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long sec = (diff/1000-day*24*60*60-hour*60*60-min*60);
            if (diff / (60 * 1000) <= format) {
                flag = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;

    }

    /**
     * Here diff is end minus start. With format > 0, the result is what remains of a window of
     * format minutes: format 10 and diff 240000 give 600000 - 240000 = 360000 ms. Otherwise the
     * raw diff is returned, and 0 is returned if parsing fails.
     */
    public static long dateSecondDiff(String startTime, String endTime,int format) {
        long sec  = 0;
        Log.i("sunshine",startTime+"startTime"+endTime+"endTime");
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            long time1 = sd.parse(startTime).getTime();
            long time2 = sd.parse(endTime).getTime();
            long diff = time2-time1;
            if (format >0) {
                sec = format*60*1000 - diff;
            } else {
                sec = diff;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sec;
    }

    /**
     * True when the first time is not later than the second, so equal times also count.
     */
    public static boolean isDate2Bigger(String str_date1, String str_date2) {
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str_date1);
            dt2 = df.parse(str_date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() <= dt2.getTime() && dt1.getTime() <= dt2.getTime()) {
            isBigger = true;
        }
        return isBigger;
    }


    /**
     * True only when the first time is strictly later; equal times give false.
     */
    public static boolean isDateOneBigger(String str_date1, String str_date2) {
        boolean isBigger = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = df.parse(str_date1);
            dt2 = df.parse(str_date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else {
        }
        return isBigger;
    }

}
