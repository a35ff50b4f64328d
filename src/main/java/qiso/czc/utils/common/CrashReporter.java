/*
 * Adds the user's phone to crash reports through NBSAppAgent, with a fixed placeholder when it is
 * null or empty.
 */
package qiso.czc.utils.common;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAppAgent;

public class CrashReporter {

    public static void reportUserPhone(String phone) {
        NBSAppAgent.setUserCrashMessage("userPhone",
                TextUtils.isEmpty(phone) ? "未知用户名" : phone);
    }

}
