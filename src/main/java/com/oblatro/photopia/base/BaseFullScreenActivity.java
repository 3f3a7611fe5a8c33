package com.oblatro.photopia.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * A BaseActivity drawn under a transparent status bar; screens add the bar's height as a top
 * margin where their content needs it.
 */
public abstract class BaseFullScreenActivity<T extends ViewBinding> extends BaseActivity<T> {

    public Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before BaseActivity.onCreate, which runs initView.
        context = this;
        // These flags are set before super.onCreate inflates the layout, so the first layout
        // already runs under the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // LIGHT_STATUS_BAR gives dark bar icons, because the transparent bar shows the light
        // content behind it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        super.onCreate(savedInstanceState);
    }

    public Activity getActivity() {
        return this;
    }
}
