/*
 * Static helpers that read the IO executor option from a CameraX IoConfig, either as a required
 * value or with a fallback.
 */
package com.oblatro.photopia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoConfigDefaults {
    @NonNull
    public static Executor getIoExecutor(IoConfig config) {
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }

    @Nullable
    public static Executor getIoExecutor(IoConfig config, Executor valueIfMissing) {
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, valueIfMissing);
    }
}
