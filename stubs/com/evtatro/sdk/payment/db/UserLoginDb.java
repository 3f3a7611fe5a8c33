// Stand-in for the maker's sign-in SDK session store (not available): nobody is logged in, and every
// name, id and token is empty. Nothing in the app sets these fields; only a test's own code may.
package com.evtatro.sdk.payment.db;

public class UserLoginDb {

    public static boolean login;
    public static boolean loginSuccess;
    public static String userName = "";
    public static String loginState = "";
    public static String userID = "";
    public static String token = "";

    public static boolean isLogin() {
        return login;
    }

    public static boolean isLoginSuccess() {
        return loginSuccess;
    }

    public static String getUserName() {
        return userName;
    }

    public static String getLoginState() {
        return loginState;
    }

    public static String getUserID() {
        return userID;
    }

    public static String getToken() {
        return token;
    }
}
