package qiso.czc.utils.common;

import java.util.Date;

/**
 * 服务器时间（yyyy-MM-dd HH:mm:ss）之间的时间差
 */
public class DateDiffUtils {

    public static Date parseDate(String date) {
        return new Date(DateUtil.parseDateTime(date));
    }

    /**
     * first 比 second 晚多少毫秒，例如 diff("2020-01-02 00:00:00", "2020-01-01 00:00:00") 为 86400000
     */
    public static long diff(String first, String second) {
        return DateUtil.parseDateTime(first) - DateUtil.parseDateTime(second);
    }

    /**
     * 从 start 到 end 还剩多少毫秒
     */
    public static long diffMillis(String start, String end) {
        return DateUtil.parseDateTime(end) - DateUtil.parseDateTime(start);
    }
}
