package com.oblatro.photopia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionIntentManager {

    /**
     * The system settings page of this app.
     */
    public static Intent getSettingsIntent(Context context) {
        // Points at this package's own details page, where the user can change its permissions.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
    }
}
