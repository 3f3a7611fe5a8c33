// Stand-in for the maker's splash-ad SDK (not available): ads are switched off, so every call does
// nothing, and the splash screen, if ever opened, closes at once.
package com.android.vy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class SplashUI extends Activity {

    public static void start(Activity activity, boolean hotStart) {
    }

    public static void preInit() {
    }

    public static void preInitGdt(Context context) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
