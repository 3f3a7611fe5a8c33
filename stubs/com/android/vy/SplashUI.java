// Stand-in for the maker's splash-ad SDK (not available): ads are switched off, so every call does
// nothing.
package com.android.vy;

import android.app.Activity;
import android.content.Context;

public class SplashUI {

    public static void start(Activity activity, boolean hotStart) {
    }

    public static void preInit() {
    }

    public static void preInitGdt(Context context) {
    }
}
