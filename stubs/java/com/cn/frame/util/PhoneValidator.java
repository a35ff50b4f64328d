// Stand-in for the com.cn.frame helper library: checks of mainland China mobile numbers.
package com.cn.frame.util;

import java.util.regex.Pattern;

public class PhoneValidator {
    private static final Pattern MOBILE = Pattern.compile("1[3-9]\\d{9}");

    /**
     * Eleven digits starting with 1 and a second digit from 3 to 9; spaces around are ignored.
     */
    public static boolean isMobileNumber(String number) {
        return number != null && MOBILE.matcher(number.trim()).matches();
    }

    public static boolean isValid(String number) {
        return isMobileNumber(number);
    }
}
