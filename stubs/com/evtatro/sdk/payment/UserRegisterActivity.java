// Stand-in for the maker's sign-in SDK register / bind-account screen (not available): a plain
// screen with its title; no account can be made here.
package com.evtatro.sdk.payment;

import android.app.Activity;

public class UserRegisterActivity extends TitleScreen {

    public static void start(Activity activity) {
        open(activity, UserRegisterActivity.class, null);
    }

    /**
     * bindViP: the account is to carry a VIP bought without one; the stand-in only shows the title.
     */
    public static void start(Activity activity, String title, boolean bindViP) {
        open(activity, UserRegisterActivity.class, title);
    }

    @Override
    String defaultTitle() {
        return "注册";
    }
}
