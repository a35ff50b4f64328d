package qiso.czc.utils.common;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * 返回指定时间的时间戳（毫秒）， 参数 dateTimeString 的格式是： yyyy-MM-dd HH:mm:ss
     * 如果返回 0， 表示出错
     */
    public static long parseDateTime(String dateTimeString) {
        // Parses in the device's default time zone; unparseable text yields 0.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long ret = 0;
        try {
            Date datetime = dateFormat.parse(dateTimeString);
            ret = datetime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     *
     * 将时间戳（秒）按指定格式转换为日期时间。
     * @param pattern : 输出格式， 示例： yyyy-MM-dd HH:mm:ss
     * @param timestamp : 时间戳   java中是 ms, 所以要 * 1000
     * @return : String, 时间戳为 0 时返回空串
     */
    public static String formatTimestamp(String pattern, long timestamp) {
        String formatTimestamp = "";
        if (timestamp == 0) {
            return formatTimestamp;
        }
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        // Input is seconds, so 1,500,000,000 becomes 1,500,000,000,000 ms, formatted in the
        // default time zone.
        formatTimestamp = dateFormat.format(new Date(timestamp * 1000));
        return formatTimestamp;
    }

}
