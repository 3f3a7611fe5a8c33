package com.oblatro.photopia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

/**
 * VPN服务权限助手
 * This is a helper class to reduce errors when checking and making requests for
 * {@link android.net.VpnService#prepare VpnService#prepare(Context)}
 */
@RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class VpnServiceHelper implements PermissionHandler {

    /**
     * Sends the {@link android.net.VpnService#prepare VpnService#prepare(Context)} but ensures that
     * the intent can be resolved before returning it.
     *
     * @param context the {@link Context} which will be used to check resolving
     * @return the {@link android.net.VpnService#prepare VpnService#prepare(Context)} intent, else
     * {@link PermissionIntentManager#getSettingsIntent(Context)}
     */
    public static Intent prepareIntent(@NonNull Context context) {
        // VpnService.prepare returns null once the user has already consented, otherwise an intent
        // for the system consent dialog. Whatever canResolve rejects is replaced by the settings
        // intent.
        Intent intent = VpnService.prepare(context);
        if (!PermissionUtils.canResolve(context, intent)) {
            intent = PermissionIntentManager.getSettingsIntent(context);
        }
        return intent;
    }

    /**
     * @param context the {@link Context} which will be used to check the preparation of vpn
     * @return true If {@link android.net.VpnService} was prepared
     */
    public static boolean isPrepared(@NonNull Context context) {
        // A null result from prepare means consent is already in place; any intent means the user
        // still has to approve.
        return VpnService.prepare(context) == null;
    }

    @Override
    public boolean checkPermission(@NonNull Context context, @NonNull String permission) {
        // Only BIND_VPN_SERVICE is checked here; any other permission is reported as granted, so
        // this handler never blocks it.
        if (PermissionUtils.equals(permission, android.Manifest.permission.BIND_VPN_SERVICE)) {
            return isPrepared(context);
        }
        return true;
    }

    @Override
    public Intent getPermissionIntent(@NonNull Context context, @NonNull String permission) {
        if (PermissionUtils.equals(permission, android.Manifest.permission.BIND_VPN_SERVICE)) {
            return prepareIntent(context);
        }
        // Any other permission falls back to the generic settings screen.
        return PermissionIntentManager.getSettingsIntent(context);
    }

    /**
     * API doesn't provide negative feedback or callback.
     *
     * @param activity   {@link Activity}
     * @param permission Specific VPN Permission.
     * @return false
     */
    @Override
    public boolean shouldShowRationale(@NonNull Activity activity, @NonNull String permission) {
        return false;
    }
}
