// Stand-in for the maker's billing SDK order state (not available): nothing is paid. Nothing in the
// app sets these fields; only a test's own code may.
package com.evtatro.sdk.payment.vo;

public class OrderBeanV2 {

    public static boolean vip;
    public static boolean paid;
    public static boolean vipNoLogin;

    public static boolean hasViP() {
        return vip;
    }

    public static boolean hasPay() {
        return paid;
    }

    public static boolean hasViPNoLogin() {
        return vipNoLogin;
    }
}
