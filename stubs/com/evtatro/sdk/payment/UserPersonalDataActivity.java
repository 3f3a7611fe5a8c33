// Stand-in for the maker's sign-in SDK personal-data screen (not available): a plain screen with its
// title.
package com.evtatro.sdk.payment;

import android.app.Activity;

public class UserPersonalDataActivity extends TitleScreen {

    public static void start(Activity activity) {
        open(activity, UserPersonalDataActivity.class, null);
    }

    @Override
    String defaultTitle() {
        return "个人资料";
    }
}
