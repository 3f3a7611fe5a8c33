// Stand-in for the maker's sign-in SDK login screen (not available): a plain screen with its title;
// nobody can log in here.
package com.evtatro.sdk.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.oblatro.photopia.AppContextHolder;

public class UserLoginActivity extends TitleScreen {

    public static void start(Activity activity) {
        open(activity, UserLoginActivity.class, null);
    }

    /**
     * Nobody is logged in here, so this only opens the login screen.
     */
    public static void logoutToLoginUI() {
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, UserLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    String defaultTitle() {
        return "登录";
    }
}
