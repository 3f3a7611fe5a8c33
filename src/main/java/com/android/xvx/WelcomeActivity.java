package com.android.xvx;

import com.android.vy.SplashUI;

public class WelcomeActivity extends android.app.ui.WelcomeActivity {

    @Override
    public void loadData() {
        SplashUI.preInitGdt(getApplicationContext());
    }
}
