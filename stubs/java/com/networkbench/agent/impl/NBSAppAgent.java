// Stand-in for the networkbench (Tingyun) monitoring agent: the licence key is taken as given and unlocks nothing; nothing is monitored or sent.
package com.networkbench.agent.impl;

import android.content.Context;

public class NBSAppAgent {

    private NBSAppAgent() {
    }

    public static NBSAppAgent setLicenseKey(String licenseKey) {
        return new NBSAppAgent();
    }

    public NBSAppAgent withLocationServiceEnabled(boolean enabled) {
        return this;
    }

    public NBSAppAgent enableLogging(boolean enabled) {
        return this;
    }

    public void start(Context context) {
    }

    public static void setLogging(int level) {
    }

    public static void leaveBreadcrumb(String breadcrumb) {
    }

    public static void setUserCrashMessage(String key, String value) {
    }
}
