/*
 * Application class that, at startup, installs global default header and footer builders for
 * SmartRefreshLayout and sets the splash duration to 17 before calling show() on the splash
 * config. It then registers a callback that calls SplashUI.start for each activity ActivityHelper
 * reports ready. SplashUI.preInit runs only if AppInfoUtils.isAgreed() returns true when onCreate
 * runs.
 */
package com.oblatro.photopia.application;

import android.app.Activity;
import android.app.Application;

import com.android.vy.SplashUI;
import com.normedex.crash.utils.CrashApp;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.oblatro.photopia.AppInfoUtils;
import com.oblatro.photopia.AppSettings;
import com.oblatro.photopia.ActivityHelper;
import com.oblatro.photopia.R;

public class StartApp extends CrashApp {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity exists, so every SmartRefreshLayout built later gets these
        // default creators.
        initRefreshLayouts();
        // 初始化Splash配置
        AppSettings.SplashConfig config = AppSettings.SplashConfig.getInstance();
        config.setSplashDuration(17);
        config.show();
        ActivityHelper
                .init(this)
                .register(new ActivityHelper.ActivityCallback() {
                    @Override
                    public void onActivityReady(final Application app, final Activity activity) {
                        SplashUI.start(activity, true);
                    }
                });
        // If the flag is false here, pre-initialisation is skipped for this process, but the
        // activity callback above is still registered.
        if (AppInfoUtils.isAgreed()) {
            SplashUI.preInit();
        }
    }

    public final void initRefreshLayouts() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.refresh_color_1, R.color.refresh_color_2);//全局设置主题颜色
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            ClassicsFooter currentFooter = new ClassicsFooter(context);
            currentFooter.setDrawableSize(20.0F);
            return currentFooter;
        });
    }

}
