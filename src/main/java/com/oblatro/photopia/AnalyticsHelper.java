/*
 * Wraps Umeng analytics and crash reporting in static methods that share one readiness flag,
 * Mtas.IIB.Um.flag. preInit passes the app key and channel from manifest metadata to UMConfigure
 * before full setup. init then sets up remote config, analytics and crash capture, and raises the
 * flag only if every step succeeds. The event, error, page and lifecycle methods forward to
 * MobclickAgent only while the flag is true, so calls made before a successful init are dropped.
 */
package com.oblatro.photopia;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.normedex.sdk.utils.Spu;
import com.normedex.vvv.utils.Mtas;
import com.umeng.analytics.MobclickAgent;
import com.umeng.cconfig.RemoteConfigSettings;
import com.umeng.cconfig.UMRemoteConfig;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

public class AnalyticsHelper {

    public static final String TAG = "\u906a\u54dd\u88a2\u7661\u7a84\u8c83\u9864\u6cc6";

    public static void killProcess(@Nullable Context context) {
        if (null != context && Mtas.IIB.Um.flag) {
            MobclickAgent.onKillProcess(context);
        }
    }

    public static void reportError(Context context, String error) {
        if (null != context) {
            if (!Mtas.IIB.Um.flag) {
                return;
            }
            MobclickAgent.reportError(context, error);
        }
    }


    /**
     * Drops the event when context is null or init has not succeeded. The label is passed through
     * unchanged.
     */
    public static void logEvent(@Nullable Context context, @NonNull String eventId, String label) {
        if (null != context) {
            if (!Mtas.IIB.Um.flag) {
                return;
            }

            MobclickAgent.onEvent(context, eventId, label);
        }
    }

    /**
     * Each metadata lookup goes through StringUtils.valueOrDefault with a built-in fallback. Only
     * the app key text before the first "##" is used, e.g. "abc##xyz" gives "abc".
     */
    public static void preInit(@NonNull Context context) {

        final String UMENG_APPKEY = StringUtils.valueOrDefault(AppInfoUtils.getMetaData(context, "UMENG_APPKEY"), "UMENG_APPKEY_PLACEHOLDER##ID@@Um$Yj$OpenMtaSDK");
        final String UMENG_CHANNEL = StringUtils.valueOrDefault(AppInfoUtils.getMetaData(context, "UMENG_CHANNEL"), "channel_mix");

        UMConfigure.preInit(context, UMENG_APPKEY.split("##")[0], UMENG_CHANNEL);
    }

    public static void endPage(String pageName) {

        if (Mtas.IIB.Um.flag) {
            MobclickAgent.onPageEnd(pageName);
        }

    }

    /**
     * A null context is replaced by AppContextHolder's. Setup returns early when no context is
     * found, when the flag is already true, when hasUmPermissions fails, or when the stored
     * agreement boolean is false. So after one success, later calls do nothing.
     */
    public static void init(@Nullable Context context) {

        // The do/while(false) only scopes the early returns; the body runs once.
        do {

            if (null == context) {
                context = AppContextHolder.getContext();
            }

            if (null == context) {
                return;
            }
            if (Mtas.IIB.Um.flag) {
                return;
            }
            if (!AppInfoUtils.hasUmPermissions(context)) {
                return;
            }

            if (!Spu.getBoolean(context, Spu.VSpu.agreement.name())) {
                return;
            }

            try {

                UMRemoteConfig.getInstance().setConfigSettings(new RemoteConfigSettings.Builder().setAutoUpdateModeEnabled(true).build());

                final String UMENG_APPKEY = StringUtils.valueOrDefault(AppInfoUtils.getMetaData(context, "UMENG_APPKEY"), "UMENG_APPKEY_PLACEHOLDER##ID@@Um$Yj$OpenMtaSDK");
                final String UMENG_CHANNEL = StringUtils.valueOrDefault(AppInfoUtils.getMetaData(context, "UMENG_CHANNEL"), "channel_mix");

                UMConfigure.init(context, UMENG_APPKEY.split("##")[0], UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "");

                MobclickAgent.setScenarioType(context,
                        MobclickAgent.EScenarioType.E_UM_NORMAL);
                MobclickAgent.setCatchUncaughtExceptions(true);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
                UMCrash.init(AppContextHolder.getContext(), UMENG_APPKEY.split("##")[0], UMENG_CHANNEL);

                // Raised only after every call above returned without throwing, so the forwarding
                // methods never reach MobclickAgent after a half-finished setup.
                Mtas.IIB.Um.flag = true;
                if (Spu.isLogEnabled(TAG)) {
                    LogUtils.info(TAG, "init is success....");
                }

            } catch (Exception e) {
                // Any exception leaves the flag false, so the other methods keep skipping the SDK
                // and a later init call can try again.
                Mtas.IIB.Um.flag = false;
                LogUtils.error(TAG, StringUtils.stackTraceToString(e));
                e.printStackTrace();
            }
        } while (false);

    }

    /**
     * Needs both a non-null context and the raised flag. pause mirrors this, while startPage and
     * endPage take no context and check only the flag.
     */
    public static void resume(Context context) {
        do {

            if (null == context) {
                return;
            }
            if (!Mtas.IIB.Um.flag) {
                return;
            }
            MobclickAgent.onResume(context);
        } while (false);

    }

    public static void startPage(String pageName) {
        if (Mtas.IIB.Um.flag) {
            MobclickAgent.onPageStart(pageName);
        }
    }

    public static void pause(Context context) {
        do {

            if (null == context) {
                return;
            }
            if (!Mtas.IIB.Um.flag) {
                return;
            }
            MobclickAgent.onPause(context);
        } while (false);

    }

}
