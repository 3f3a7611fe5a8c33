package com.normedex.sdk.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.normedex.vvv.utils.ZzAdUtils;
import com.oblatro.photopia.AnalyticsHelper;

/**
 * The AppCompatActivity that every screen of the app extends. Each time a screen comes to the
 * front it tells the analytics and gets the banner and the page ad the switches allow.
 */
public class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Does nothing when the theme gives no support action bar.
     */
    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen instead of opening a parent activity.
        finish();
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsHelper.resume(this);
        ZzAdUtils.showAdByType(this, ZzAdUtils.VType.hf);
        ZzAdUtils.showAdByType(this, ZzAdUtils.VType.boot_tab);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with AnalyticsHelper.resume in onResume: keep both or neither.
        AnalyticsHelper.pause(this);
    }
}
