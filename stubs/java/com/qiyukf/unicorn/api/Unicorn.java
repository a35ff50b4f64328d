// Stand-in for the Qiyu (qiyukf) customer-service SDK: there is no service here, so there is no cache or session to clear.
package com.qiyukf.unicorn.api;

public class Unicorn {

    public static void clearCache() {
    }

    public static void logout() {
    }
}
