// Stand-in for the com.cn.frame helper library: the phone number check used by registration.
package com.cn.frame.util;

public class PhoneUtils {

    public static boolean isPhoneNumber(String number) {
        return PhoneValidator.isMobileNumber(number);
    }
}
