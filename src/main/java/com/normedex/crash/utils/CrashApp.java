/*
 * Application subclass whose onCreate runs init, which sets up app-wide services in a fixed order:
 * it stores the context, initializes CipherUtils, installs an empty StrictMode VM policy, sets
 * AppContextHolder, configures file logging and logger flags, installs CustomOnCrash, ensures a
 * thread pool, pre-initializes analytics and then sets DialogX globals. The static executeOn
 * helpers create the shared ThreadPoolHolder on first use, so tasks can be queued before or after
 * init.
 */
package com.normedex.crash.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import com.kongzue.dialogx.DialogX;
import com.normedex.sdk.ui.BaseUtils;
import com.normedex.vvv.utils.AdSwitchUtils;
import com.oblatro.photopia.AppContextHolder;
import com.oblatro.photopia.CipherUtils;
import com.oblatro.photopia.FileLogger;
import com.oblatro.photopia.LogUtils;
import com.oblatro.photopia.AnalyticsHelper;
import com.oblatro.photopia.StringUtils;
import com.oblatro.photopia.DialogHelper;
import com.oblatro.photopia.ThreadPoolHolder;

@SuppressLint("StaticFieldLeak")
public class CrashApp extends Application {
    public static Context appContext;

    /**
     * Shared by init and the three executeOn helpers; whichever of them runs first creates it.
     */
    public static ThreadPoolHolder threadPool;


    public static void init(Application context) {

        appContext = context;
        CipherUtils.init(context);
        disableFileUriExposure();
        AppContextHolder.setContext(context);
        initAds(context);
        CustomOnCrash.install(context);

        // A pool that an executeOn call created lazily before init is kept.
        if (threadPool == null) threadPool = new ThreadPoolHolder();

        AnalyticsHelper.preInit(context);

        DialogX.init(context);

        DialogX.DEBUGMODE = BaseUtils.isDebugMode();
        DialogX.globalStyle = DialogHelper.getDefaultStyle();
        DialogX.globalTheme = DialogX.THEME.LIGHT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init(this);
    }

    public static final String TAG = CrashApp.class.getSimpleName();

    public static void initAds(Context context) {
        // The tag joins the two ad switch values and then TAG, for example combine(combine(a, b),
        // "CrashApp").
        String logTag = StringUtils.combine(StringUtils.combine(AdSwitchUtils.Vs.xmb_app_id.value, AdSwitchUtils.Vs.app_id.value), TAG);
        initCrashSdk(context, logTag);
    }


    // Installs an empty VM policy so file:// URIs can be passed to other apps
    @SuppressLint("ObsoleteSdkInt")
    public static void disableFileUriExposure() {
        // Any exception while building or setting the policy is printed and swallowed, so init
        // goes on.
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                builder.detectFileUriExposure();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the task on the holder's IO executor, creating the holder first if none exists yet.
     */
    public static void executeOnIo(Runnable task) {
        if (threadPool == null) threadPool = new ThreadPoolHolder();
        threadPool.getIoExecutor().execute(task);
    }

    /**
     * Same lazy creation, but the task goes to the CPU executor.
     */
    public static void executeOnCpu(Runnable task) {
        if (threadPool == null) threadPool = new ThreadPoolHolder();
        threadPool.getCpuExecutor().execute(task);
    }

    /**
     * Same lazy creation, but the task goes to the single executor.
     */
    public static void executeOnSingle(Runnable task) {
        if (threadPool == null) threadPool = new ThreadPoolHolder();
        threadPool.getSingleExecutor().execute(task);
    }

    public static void initCrashSdk(Context context, String logTag) {
        // The log file is app.log in the app's internal files directory, tagged with logTag;
        // logger flags are set next.
        FileLogger.configure(context.getFilesDir().getPath(), "app.log", logTag);
        setupCrashReporter(logTag, BaseUtils.isDebug(context));
    }

    public static void setupCrashReporter(String logTag, boolean isDebug) {
        // Debug, save and print all follow isDebug, so when it is false the logger neither saves
        // nor prints.
        LogUtils.Logger logger = LogUtils.getLogger();
        logger.setTag(logTag);
        logger.setDebug(isDebug);
        logger.setSave(isDebug);
        logger.setPrint(isDebug);
    }
}
