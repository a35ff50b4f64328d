/*
 * Static helpers for Android screens: string checks and masking, number and money formatting, date
 * parsing and formatting against the device clock, image path joining, HTML reformatting through
 * jsoup, and countdown timers that write the remaining time into a TextView. The class holds no
 * mutable state, and each call builds its own SimpleDateFormat or DecimalFormat, so calls do not
 * interfere with each other. Several helpers build on one another: the countdowns take their
 * duration from getSaleAfterDate, many guards go through isEmpty, and the count-display helpers
 * reuse formatFloat.
 */
package qiso.czc.utils.common.Live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.TextView;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import qiso.czc.service.cn.ImageLoaderApplication;
import qiso.czc.utils.common.AppConfig;
import qiso.czc.utils.common.ScreenUtils;

public class StringUtil {

    private static final String TAG = "StringUtil";

    /**
     * 判断电话
     */
    public static boolean isPhoneNumber(String phone) {
        // Any non-null, non-empty string passes this check; the characters themselves are not
        // examined.
        if (!TextUtils.isEmpty(phone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断邮箱
     *
     * @return
     */
    public static boolean isEmail(String email) {
        String str = "";
        return Pattern.matches(str, email);
    }

    /**
     * 判断固定电话
     */
    public static boolean isFixedPhone(String phone) {
        String str = "";
        return Pattern.matches(str, phone);
    }

    /**
     * 判断整数
     *
     * @param content
     * @return
     */
    public static boolean isInt(String content) {
        String str = "[0-9]+";
        // matches() must cover the whole input, so "12" passes while "12a", "-3" and "" fail; a
        // null content throws from the matcher.
        return Pattern.compile(str).matcher(content).matches();
    }

    /**
     * 判断身份证
     *
     * @param content 身份证号
     * @return
     */
    public static boolean isIDCard(String content) {
        String str = "";
        return Pattern.matches(str, content);
    }



    /**
     * 格式化text处理
     *
     * @param activity
     * @param textView
     * @param str
     * @param windowInt
     * @return
     */
    public static String getSubString(Activity activity, TextView textView, String str, int windowInt) {
        // The paint measures the text with the TextView's own font and size, so the width is in
        // pixels, like the display width below.
        Paint paint = textView.getPaint();
        float valueWidth = paint.measureText(str);
        int windowLength = activity.getWindowManager().getDefaultDisplay().getWidth();
        // rate is how many screen widths the text would take up; for example, 1500 px of text on a
        // 1000 px display gives 1.5.
        float rate = valueWidth / windowLength;
        // 当textView能够容纳的字数不足以填充数据时
        double squareInt = windowInt - 0.5;
        if (rate > squareInt) {
            // Characters are kept in proportion to the space allowed; for example, 100 characters
            // with rate 3.0 and squareInt 1.5 keep 100 * 1.5 / 3.0 = 50 characters before "..." is
            // added.
            int NumInt = (int) (str.length() * squareInt / rate);
            str = str.substring(0, NumInt);
            str = str + "...";
        }
        return str;
    }

    public static String getStripHT(String strHtml) {
        String txtContent;
        txtContent = strHtml.replaceAll("", "");
        txtContent = txtContent.replaceAll("", "");
        txtContent = txtContent.replaceAll("", "");
        txtContent = txtContent.replaceAll(";", "");
        return txtContent;
    }

    /**
     * 去掉字符串中的空格
     */
    public static String deleteStrBlank(String str) {
        // replace drops every plain space, including inner ones; trim then removes any remaining
        // leading or trailing control whitespace such as tabs or newlines.
        return str.replace(" ", "").trim();
    }

    /**
     * html详情格式化
     *
     * @param oldData
     * @return
     */
    public static String formatHtml(Context context, String oldData) {

        // jsoup wraps fragments in html/body, so the body select below finds a body even when
        // oldData is only a fragment.
        Document doc = Jsoup.parse(oldData);
        Elements body = doc.select("body");
        for (Element element : body) {
            element.attr("style", "margin:0;padding:0");
        }
        // Paragraphs that wrap images are centred, and their max-width attribute is set to the
        // device screen width as a number.
        Elements imgs = doc.select("p:has(img)");
        for (Element element : imgs) {
            element.attr("style", "text-align:center");
            element.attr("max-width", ScreenUtils.getScreenWidth(context) + "" + "");
            element.attr("height", "auto");
        }
        // The image pass runs after the paragraph pass, so each img gets an inline style that
        // limits it to its container width and keeps its aspect ratio.
        imgs = doc.select("img");
        for (Element element : imgs) {
            element.attr("max-width", "100%");
            element.attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        // doc.toString() serialises the whole document, including the html and head wrappers that
        // jsoup added.
        String newData = doc.toString();
        Log.i("newData:", newData);
        return newData;
    }

    /**
     * 返回倒计时时分秒格式化
     *
     * @param restTime
     * @return
     */
    public static String formatRestTime(long restTime) {
        // 小时
        long h = restTime / (60 * 60 * 1000);
        // 分钟
        long m = (restTime - h * 60 * 60 * 1000) / (60 * 1000);
        // 秒
        long s = (restTime - m * 60 * 1000 - h * 60 * 60 * 1000) / 1000;
        return "" + h + ":" + m + ":" + s;
    }

    /**
     * 金钱格式化
     * @param money
     * @return
     */
    public static String formatBigData(BigDecimal money, int size) {
        // The pattern is size zeros with no decimal point, so the value is rounded to a whole
        // number and padded to at least size digits; for example, 7.6 with size 3 gives "008".
        DecimalFormat df = new DecimalFormat(getDecimalRegex(size));
        return df.format(money);
    }

    private static String getDecimalRegex(int size){

        String str ="";
        for (int i = 0; i < size; i++) {
            str += "0";
        }

        return str;
    }



    /**
     * 数据格式化方法
     * 默认的方法，保留一位小数
     *
     * @param f
     * @return
     */
    public static String formatFloat(double f) {
        // One decimal digit is always shown; for example, 3.14 gives "3.1" and 2 gives "2.0".
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(f);
    }

    public static String formatCurrentDate() {
        // "hh" is the 12-hour hour field and the pattern has no AM/PM marker.
        return formatDate(System.currentTimeMillis(), "yyyy-MM-dd hh:mm:ss");
    }

    /**
     * 更新时间格式化
     *
     * @param time
     * @return
     */
    public static String formatDate(long time, String formateStr) {
        // A new formatter is created on each call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat dateFmt = new SimpleDateFormat(formateStr, Locale.CHINA);
        String timeStr = dateFmt.format(time);

        return timeStr;

    }

    public static String formatDouble(double d, String formatter) {
        DecimalFormat decimalFormat = new DecimalFormat(formatter);
        return decimalFormat.format(d);
    }

    public static String formatFloat(double f, String formatter) {
        DecimalFormat decimalFormat = new DecimalFormat(formatter);
        return decimalFormat.format(f);

    }

    public static String formatFloat(float f, String formatter) {
        DecimalFormat decimalFormat = new DecimalFormat(formatter);
        return decimalFormat.format(f);
    }

    /**
     * 设置动态小数点位数
     *
     * @param f           需要保留的数据
     * @param ratingCount
     * @return
     */
    public static String formatFloat(double f, int ratingCount) {
        // The pattern is "0." followed by ratingCount zeros; for example, ratingCount 2 gives
        // "0.00", so 1.5 is shown as "1.50".
        StringBuffer stringBuffer = new StringBuffer();
        // When ratingCount is zero or negative the loop below does not run, and the pattern stays
        // "0", which rounds to a whole number.
        if (ratingCount <= 0) {
            stringBuffer.append("0");
        } else {
            stringBuffer.append("0.");
        }

        for (int i = 0; i < ratingCount; i++) {
            stringBuffer.append("0");
        }

        DecimalFormat decimalFormat = new DecimalFormat(stringBuffer.toString());
        return decimalFormat.format(f);
    }


    private static void breakCode(String str) {
        if (isEmpty(str)) {
            str += "";
        }

    }

    /**
     * The argument order is the reverse of isCommonMatcher: str is the input and orginStr is the
     * regex, and the match must cover the whole input.
     */
    public static boolean commonRegex(String str, String orginStr) {
        Boolean isSuccess = Pattern.compile(orginStr).matcher(str).matches();

        return isSuccess;
    }

    public static boolean isCommonMatcher(String regex, String str) {
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static String getCurrentDate() {
        // Uses the device default locale, unlike the formatDate methods, which fix Locale.CHINA.
        return getCurrentDate("yyyy-MM-dd-hh-mm-ss");
    }

    public static String getTime(Date date) {
        return getTime(date, "yyyy-MM-dd");
    }

    public static String getTime(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String nowTime = sdf.format(date);
        return nowTime;
    }

    public static int getCurrentYear() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.YEAR);
    }

    //获得当前月份
    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        return c.get(Calendar.MONTH) + 1;
    }

    //获得当前日期
    public static int getCurrentDay() {
        Calendar c = Calendar.getInstance();
        return c.get(Calendar.DATE);
    }

    /**
     * A parse failure is printed and the method returns 0, which cannot be told apart from the
     * epoch instant.
     */
    public static long formatDate(String dateStr, String formatterStr) {
        SimpleDateFormat sdf = new SimpleDateFormat(formatterStr, Locale.CHINA);

        Date date = null;
        try {
            date = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            return date.getTime();
        } else {
            return 0;
        }
    }

    //获取时间戳
    public static String getTimeStamp(String date, boolean dayBefore) {
        // Only the date part is read, so the parsed Date is local midnight at the start of that
        // day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Date currentDate = null;

        try {
            currentDate = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (currentDate != null) {
            String timeStamp = null;

            // With dayBefore the day is moved forward one calendar day and one second is
            // subtracted, which gives the last second of the given day; for a midnight of T
            // seconds this is normally T + 86,399.
            if (dayBefore) {
                Calendar curCalendar = Calendar.getInstance();
                curCalendar.setTime(currentDate);
                curCalendar.add(Calendar.DATE, 1);
                currentDate = curCalendar.getTime();
                timeStamp = String.valueOf(currentDate.getTime() / 1000 - 1);

            } else {
                // Both branches return seconds rather than milliseconds, and an unparseable date
                // yields "" instead.
                timeStamp = String.valueOf(currentDate.getTime() / 1000);
            }

            return timeStamp;
        } else {
            return "";
        }

    }

    public static String getSuffix(String result) {

        if (isEmpty(result))
            return "";

        // Only the last dot counts, so "a.tar.GZ" gives "gz", while a name without a dot gives "".
        int lastPointIndex = result.lastIndexOf(".");

        if (lastPointIndex == -1)
            return "";
        else
            return result.substring(lastPointIndex + 1).toLowerCase();
    }

    public static String[] list2array(List<String> list) {
        // Passing an array of the right size lets toArray fill it instead of allocating a new one.
        return list.toArray(new String[list.size()]);
    }

    /**
     * 判断字符串是否为空。
     */
    public static boolean isEmpty(String str) {
        // The literal text "null" also counts as empty, which covers values that were converted
        // from null to a string.
        if (str == null || "".equals(str) || "null".equals(str)) {
            return true;
        }

        // Any character other than a space, newline, carriage return or tab makes the string
        // non-empty, so "\t \n" is empty but " a" is not.
        for (int index = 0; index < str.length(); index++) {
            char c = str.charAt(index);
            switch (c) {
                case ' ':
                case '\n':
                case '\r':
                case '\t':
                    break;
                default:
                    return false;
            }
        }

        return true;
    }

    public static String getFormatImagePath(List<String> logoList) {

        StringBuilder sb = new StringBuilder();

        // A null or empty list gives "", and a separator is placed only between items, so ["a",
        // "b"] gives "a,b".
        if (logoList != null && logoList.size() > 0) {
            for (int i = 0; i < logoList.size(); i++) {
                if (i == logoList.size() - 1) {
                    sb.append(logoList.get(i));
                } else {
                    sb.append(logoList.get(i) + ",");
                }

            }
        } else {
            return "";
        }

        return sb.toString();
    }

    /**
     * 图片路径用逗号拼接，每项后都带逗号
     *
     * @param imageList
     * @return
     */
    public static String getImages(List<String> imageList) {
        StringBuffer stringBuffer = new StringBuffer();
        for (String image : imageList) {
            // Unlike getFormatImagePath, every item gets a trailing comma, so ["a", "b"] gives
            // "a,b,".
            stringBuffer.append(image + ",");
        }
        return stringBuffer.toString();
    }

    /**
     * 格式化图片路径
     *
     * @param path
     * @return
     */
    public static String getImageUrl(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }

        // Any path starting with "http" (which includes https) is treated as absolute and returned
        // unchanged, as are file URIs and the application's local image prefix.
        if (path.startsWith("http")) {
            return path;
        }

        if (path.startsWith("file:///")) {
            return path;
        }

        if (path.startsWith(ImageLoaderApplication.localImagePrefix)) {
            return path;
        }

        // Every other value is treated as relative to the API server and prefixed with
        // AppConfig.apiBaseUrl.
        return AppConfig.apiBaseUrl + path;
    }


    /**
     * 获取手机号 中间加*处理
     *
     * @param phone
     * @return
     */
    public static String getHiddenPhoneNumber(String phone) {
        String regex = "";

        return phone.replaceAll(regex, "$1****$2");
    }

    /**
     * 获取身份证号 第7至14位用*处理
     *
     * @param idNumber
     * @return
     */
    public static String getHiddenIDNumber(String idNumber) {
        if (isEmpty(idNumber)) return "";
        // Characters at indexes 6 to 13 (the 7th to 14th) become eight asterisks, and an input of
        // at least 14 characters keeps its length. StringBuffer.replace clamps an end beyond the
        // length, so shorter input is padded out to the asterisks, and a start beyond the length
        // throws.
        return new StringBuffer(idNumber).replace(6, 14, "********").toString();
    }

    public static String getBase64Str(String oldStr) {
        // getBytes uses the platform default charset; Base64.DEFAULT wraps lines and ends with a
        // newline, and trim removes only the outer whitespace, so inner line breaks remain in long
        // results.
        return Base64.encodeToString(oldStr.getBytes(), Base64.DEFAULT).trim();
    }

    /**
     * 计算剩余时间
     *
     * @param endTime 结束时间, 格式为yyyy-MM-dd HH:mm:ss
     * @return 剩余时间的毫秒数
     */
    public static long getRestTime(String endTime) {
        long restTime = 0;
        long nowTime = System.currentTimeMillis();
        // "HH" is the 24-hour field, so the end time must be written in 24-hour form.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sf.parse(endTime);
            long browserTime = date.getTime();
            // The result is negative once the end time has passed, and 0 when parsing fails.
            restTime = browserTime - nowTime;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return restTime;
    }

    /**
     * 获取售后时效
     *
     * @param endTime 购买时间
     * @return
     */
    public static long getSaleAfterDate(String endTime, int day) {
        long restTime = 0;
        // The purchase time is moved forward by the given number of days; for example, day = 3
        // gives 3 * 86,400,000 = 259,200,000 ms.
        long dayInt = day * 24 * 3600 * 1000;
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date = null;
        try {
            date = sf.parse(endTime);
            long browserTime = date.getTime() + dayInt;

            long nowTime = System.currentTimeMillis();

            // An expired window returns 0 rather than a negative number, and because any exception
            // is caught, a parse failure also gives 0.
            if (nowTime >= browserTime) {
                return 0;
            } else {
                restTime = browserTime - nowTime;
                Log.e("StringUtil", "getSaleAfterDate: " + restTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return restTime;
    }

    public static String getNumberStr(int number) {

        // Counts above 9999 are shown in units of ten thousand with one decimal; for example,
        // 12,345 becomes 1.2345 and then "1.2".
        if (number > 9999) {
            String temp = StringUtil.formatFloat(number * 1f / 10000f, "0.0") + "";
            return temp;
        } else {
            return String.valueOf(number);
        }

    }

    public static String getNumberLiveStr(long number) {

        if (number > 9999) {
            // Same rule as getNumberStr, but for a long count; the value goes through float, so
            // very large counts lose precision before rounding.
            String temp = StringUtil.formatFloat(number * 1f / 10000f, "0.0") + "";
            return temp;
        } else {
            return String.valueOf(number);
        }

    }

    public static String getNumberStr2(int number) {

        if (number > 9999) {
            return StringUtil.formatFloat(number * 1f / 10000f, "0.0") + "";
        } else {
            return String.valueOf(number);
        }

    }

    public static String getNumberStr3(int number) {

        if (number > 99) {
            // Any count above 99 is shown as the fixed text "99+".
            return "99+";
        } else {
            return String.valueOf(number);
        }

    }

    public static String getFloatStr(float number) {

        if (number > 9999) {
            // Values above 9999 use the ten-thousand form with one decimal, and smaller ones keep
            // two decimals; for example, 3.5 gives "3.50".
            return StringUtil.formatFloat(number * 1f / 10000f, "0.0") + "";
        } else {
            return formatFloat(number, "0.00");
        }

    }

    public static String getMD5(byte[] source, int bytesLength) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest
                    .getInstance("");
            md.update(source);


            StringBuffer stringBuffer = new StringBuffer();
            // Each digest byte is masked with 0xFF so it is formatted as 0 to 255 rather than as a
            // signed value.
            for (byte b : md.digest()) {
                stringBuffer.append(String.format("", b & 0xFF));
            }

            // A bytesLength of 32 returns the full string, and any other value returns the sixteen
            // characters at indexes 8 to 23. Any exception, including a failed algorithm lookup,
            // makes the method return null.
            return  bytesLength==32?stringBuffer.toString():stringBuffer.substring(8, 24);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    //距离当前时间15分钟之内
    public static boolean isIn15Min(String endTime) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        Date date = null;
        try {
            date = sf.parse(endTime);
            // Only past times count: a difference of 0 to 900,000 ms inclusive returns true, a
            // future time returns false, and so does a parse failure.
            if ((System.currentTimeMillis() - date.getTime() >= 0
                    && System.currentTimeMillis() - date.getTime() <= 15 * 60 * 1000)) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 发货时间倒计时
     *
     * @param endTime 结束时间
     * @param mText   组件
     * @return 倒计时, 页面关闭时由调用方取消
     */
    public static CountDownTimer setCountDown(String endTime, final TextView mText) {
        // The duration is what remains of a three-day window after endTime, so an expired or
        // unparseable time gives 0. The caller gets the started timer back and must cancel it.
        CountDownTimer timer = new CountDownTimer(getSaleAfterDate(endTime, 3), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                // The display unit follows the remaining time: up to one minute shows seconds, up
                // to one hour shows minutes and seconds, up to one day shows hours, minutes and
                // seconds, and longer shows days as well.
                if (millisUntilFinished <= 60 * 1000) {
                    mText.setText((millisUntilFinished / 1000) + "");
                } else if (millisUntilFinished > 60 * 1000 && millisUntilFinished <= 60 * 60 * 1000) {
                    // For example, 90,000 ms left gives m = 1 and s = 30.
                    int m = (int) millisUntilFinished / (1000 * 60);
                    int s = (int) (millisUntilFinished - m * 60 * 1000) / 1000;
                    mText.setText(m + "" + s + "");
                } else if (millisUntilFinished > 60 * 60 * 1000 && millisUntilFinished <= 24 * 60 * 60 * 1000) {
                    int h = (int) millisUntilFinished / (1000 * 60 * 60);
                    int m = (int) (millisUntilFinished - h * 60 * 60 * 1000) / (1000 * 60);
                    int s = (int) (millisUntilFinished - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
                    mText.setText(h + "" + m + "" + s + "");
                } else if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                    // Each smaller unit is taken from what is left after the larger units are
                    // subtracted, so 90,061,000 ms splits into 1 day, 1 hour, 1 minute and 1
                    // second.
                    int d = (int) millisUntilFinished / (1000 * 60 * 60 * 24);
                    int h = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000) / (1000 * 60 * 60);
                    int m = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000) / (1000 * 60);
                    int s = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
                    mText.setText(d + "" + h + "" + m + "" + s + "");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();
        return timer;
    }

    /**
     * @param endTime 结束时间
     * @param mText   组件
     * @return 发货时间倒计时
     */
    public static CountDownTimer setCountDown2(String endTime, final TextView mText) {
        // Same display rules as setCountDown, but with a seven-day window counted from endTime.
        CountDownTimer timer = new CountDownTimer(getSaleAfterDate(endTime, 7), 1000) {

            @Override
            public void onTick(long millisUntilFinished) {

                if (millisUntilFinished <= 60 * 1000) {
                    mText.setText((millisUntilFinished / 1000) + "");
                } else if (millisUntilFinished > 60 * 1000 && millisUntilFinished <= 60 * 60 * 1000) {
                    int m = (int) millisUntilFinished / (1000 * 60);
                    int s = (int) (millisUntilFinished - m * 60 * 1000) / 1000;
                    mText.setText(m + "" + s + "");
                } else if (millisUntilFinished > 60 * 60 * 1000 && millisUntilFinished <= 24 * 60 * 60 * 1000) {
                    int h = (int) millisUntilFinished / (1000 * 60 * 60);
                    int m = (int) (millisUntilFinished - h * 60 * 60 * 1000) / (1000 * 60);
                    int s = (int) (millisUntilFinished - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
                    mText.setText(h + "" + m + "" + s + "");
                } else if (millisUntilFinished > 24 * 60 * 60 * 1000) {
                    int d = (int) millisUntilFinished / (1000 * 60 * 60 * 24);
                    int h = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000) / (1000 * 60 * 60);
                    int m = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000) / (1000 * 60);
                    int s = (int) (millisUntilFinished - d * 24 * 60 * 60 * 1000 - h * 60 * 60 * 1000 - m * 60 * 1000) / 1000;
                    mText.setText(d + "" + h + "" + m + "" + s + "");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        timer.start();

        return timer;
    }

    /**
     * 是否对应时间内
     *
     * @param time  时限时间
     * @param range 时间段 以秒为单位
     * @return
     */
    public static boolean isLimitTime(String time, long range) {
        // The time is parsed to the minute only, so any seconds in the input are ignored.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // range arrives in seconds; for example, 600 becomes 600,000 ms.
        range = range * 1000;//转化为毫秒
        Date date = null;
        try {
            date = sf.parse(time);
            // A time in the future makes the difference negative, so it always passes this check.
            if (System.currentTimeMillis() - date.getTime() <= range) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;

    }

    /**
     * 将传入的整数按指定位数在前面补零，如果位数不够则有多少返回多少。
     *
     * @param dig 最大位数
     * @param num 传入的数字
     * @return 返回重新排列后的字符串
     */
    public static String padded(int dig, int num) {
        // For example, dig 4 and num 7 give "0007", while 12345 stays "12345" because width only
        // pads and never truncates.
        return String.format("%0" + dig + "d", num);
    }


    public static int[] getTimeNumber() {
        int[] time = new int[6];

        Calendar cd = Calendar.getInstance();

        time[0] = cd.get(Calendar.YEAR);
        // Unlike getCurrentMonth, this stores the raw zero-based Calendar month, so January is 0.
        time[1] = cd.get(Calendar.MONTH);
        // The hour uses HOUR_OF_DAY, which gives 0 to 23.
        time[2] = cd.get(Calendar.DAY_OF_MONTH);
        time[3] = cd.get(Calendar.HOUR_OF_DAY);
        time[4] = cd.get(Calendar.MINUTE);
        time[5] = cd.get(Calendar.SECOND);

        return time;

    }


    public static String toJson(Object object) {

        try {
            // Any serialisation exception is printed and turned into "", so callers cannot tell a
            // failure apart from an empty result.
            return new Gson().toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    public static String getFommatNumber(double number) {
        DecimalFormat format = new DecimalFormat("");
        return format.format(number);
    }

    public static String getCurrentDate(String formatterStr) {

        // Uses the device default locale.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(formatterStr);

        return dateFormatter.format(System.currentTimeMillis());

    }

    /**
     * 根据毫秒数返回时间
     *
     * @param time
     * @return
     */
    public static String formatDate(long time) {
        return formatDate(time, "");
    }

    /**
     * 获取当前时限的小时和分钟
     *
     * @return
     */
    public static long getCurrentHourAndMinute() {
        Calendar calendar = Calendar.getInstance();
        int currentMinute = calendar.get(Calendar.MINUTE);
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        // Minutes are not zero-padded here, so 9:05 becomes "9:5" before parsing.
        String nowStr = currentHour + ":" + currentMinute;

        return formatDate(nowStr, "");
    }


    /**
     * 获取时间描述
     *
     * @param time
     * @return
     */
    public static String getDateTimeDesc(long time) {
        try {
            SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat hourFmt = new SimpleDateFormat("");
            // Only the calendar day of time is compared, using the yyyy-MM-dd form, so any two
            // instants on the same day match.
            String oldDateStr = dateFmt.format(time);

            Calendar c = Calendar.getInstance();
            String currentStr = "";
            if (oldDateStr.equals(dateFmt.format(new Date()))) { //时间符合条件，当天
                currentStr = "";
                return currentStr + hourFmt.format(new Date(time));
            } else {
                // The calendar starts from now and is moved forward one day and then another,
                // which gives tomorrow's and the next day's date strings for the comparisons
                // below.
                c.setTime(new Date());
                c.add(Calendar.DATE, 1);

                String nextDate = dateFmt.format(c.getTime());  //明天
                String next2Date = "";
                c.add(Calendar.DATE, 1);
                //后天
                next2Date = dateFmt.format(c.getTime());
                if (oldDateStr.equals(nextDate)) {
                    currentStr = "";
                    return currentStr + hourFmt.format(new Date(time));
                } else if (oldDateStr.equals(next2Date)) {
                    currentStr = "";

                    return currentStr + hourFmt.format(new Date(time));
                } else {
                    // Dates that are not today, tomorrow or the day after, including every past
                    // date, go through this fallback format.
                    SimpleDateFormat dateSdf = new SimpleDateFormat("");
                    return dateSdf.format(time);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getFormatDate(long timestamp, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(timestamp);

    }

    public static String getYuanSymbol(){

        return "";
    }

    /**
     * 获取地址对应的百度地图网页链接
     * @param address
     * @return
     */

    public static String getHtmlAddressUrl(String address){

        // The address is substituted as-is into the query parameter of the map geocoder page URL.
        return String.format("http://api.map.baidu.com/geocoder?address=%1$s&output=html",address);
    }



    public static  List<int[]> getNumberIndexFromStr(String str){

        List<int[]> numberTable = new ArrayList<>();

        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(str);
        int index = 0;

        // Each match is recorded as a start index and an end index, where the end is start plus
        // the match length and is exclusive.
        while (matcher.find()){

            int[] itemIndex = new int[2];
            String matchedStr = matcher.group(0);
            // The match text is searched for again starting from index, which is one past the
            // previous start, so a repeated substring maps to its next occurrence rather than an
            // earlier one.
            int item_index_start = str.indexOf(matchedStr,index);
            int item_index_end = item_index_start + matchedStr.length();

            itemIndex[0] = item_index_start;
            itemIndex[1] = item_index_end;

            numberTable.add(itemIndex);
            index = item_index_start + 1;
        }

        return numberTable;
    }

    /**
     * 售后状态
     * @param state
     * @return
     */
    public static String getChangeStateStr(int state) {
        // States 1 to 3 each have their own case, and any other value, including 0 and negatives,
        // falls to the default.
        switch (state) {
            case 1:
                return "";
            case 2:
                return "";
            case 3:
                return "";
            default:
                return "";
        }
    }




}
