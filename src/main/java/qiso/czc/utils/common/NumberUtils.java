/*
 * Formats doubles as text and parses strings to numbers, returning zero instead of throwing on
 * empty or unparseable input.
 */
package qiso.czc.utils.common;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtils {
    public static String formatNumber(double num) {
        NumberFormat formater = null;
        formater = NumberFormat.getNumberInstance();
        // Uses the default locale, at most two decimals and no grouping, e.g. 1234.567 becomes
        // "1234.57" and 2.0 becomes "2".
        formater.setMaximumFractionDigits(2);
        formater.setGroupingUsed(false);
        return formater.format(num);
    }
    public static String formatDecimal(double num) {
        try {
            // The pattern always prints two decimals and at least one integer digit, e.g. 5 gives
            // "5.00" and 0.5 gives "0.50".
            DecimalFormat format = new DecimalFormat("##0.00");
            return format.format(num);
        } catch (Exception e) {
            return "0";
        }
    }
    public static String formatDecimalString(String num) {
        if (TextUtils.isEmpty(num))
            return "0.00";
        try {
            DecimalFormat format = new DecimalFormat("##0.00");
            // Unparseable text becomes 0 through parseDoubleOrZero, so "abc" also gives "0.00".
            return format.format(parseDoubleOrZero(num));
        } catch (Exception e) {
            return "0.00";
        }
    }
    public static double parseDoubleOrZero(String text) {
        if (TextUtils.isEmpty(text))
            return 0.0f;
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0d;
        }
    }
    public static int parseIntOrZero(String text) {
        if (TextUtils.isEmpty(text))
            return 0;
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
