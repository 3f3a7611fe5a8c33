/*
 * Static helpers that read the target class and target name options from a CameraX TargetConfig.
 * The two-argument overloads return the caller's fallback when the option is absent.
 */
package com.oblatro.photopia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.TargetConfig;

public final class TargetConfigDefaults {
    @Nullable
    public static Class getTargetClass(TargetConfig targetConfig, Class valueIfMissing) {
        // valueIfMissing comes back unchanged when the option is unset, so it may be null,
        // matching @Nullable.
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, valueIfMissing);
    }

    @Nullable
    public static String getTargetName(TargetConfig targetConfig, String valueIfMissing) {
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME, valueIfMissing);
    }

    @NonNull
    public static Class getTargetClass(TargetConfig targetConfig) {
        // This form has no fallback, so the option must already be set on targetConfig.
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
    }

    @NonNull
    public static String getTargetName(TargetConfig targetConfig) {
        return targetConfig.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }
}
