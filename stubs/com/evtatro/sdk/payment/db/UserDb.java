// Stand-in for the maker's sign-in SDK account store (not available): no account is stored on the
// device. Only a test's own code may set the field.
package com.evtatro.sdk.payment.db;

public class UserDb {

    public static boolean userInfo;

    public static boolean hasUserInfo() {
        return userInfo;
    }
}
