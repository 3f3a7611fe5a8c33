// Stand-in for the maker's billing SDK VIP purchase screen (not available): a plain screen with its
// title; nothing can be bought here.
package com.evtatro.sdk.payment;

import android.app.Activity;

public class PayVipActivity extends TitleScreen {

    public static void start(Activity activity) {
        open(activity, PayVipActivity.class, null);
    }

    public static void start(Activity activity, String title) {
        open(activity, PayVipActivity.class, title);
    }

    /**
     * There is no VIP information to show; opens the VIP screen.
     */
    public static void popViPInfoDlg(Activity activity) {
        start(activity);
    }

    /**
     * No VIP configuration is cached.
     */
    public static void removeViPConfigVOCache() {
    }

    @Override
    String defaultTitle() {
        return "开通会员";
    }
}
