package com.oblatro.photopia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.ThreadConfig;

import java.util.concurrent.Executor;

/**
 * Defaults for values stored in {@link ThreadConfig}.
 */
public final class ThreadConfigDefaults {

    /**
     * Retrieves the background Executor from the given configuration, or the default if the option is not present.
     *
     * @param config         Configuration to retrieve the option from.
     * @param valueIfMissing value returned if the option is not present in the configuration.
     * @return the configured Executor, or {@code valueIfMissing}.
     */
    @Nullable
    public static Executor getBackgroundExecutor(@NonNull ThreadConfig config, @Nullable Executor valueIfMissing) {
        // valueIfMissing is returned only when the option is absent; any stored executor takes
        // precedence.
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, valueIfMissing);
    }

    /**
     * Retrieves the background Executor from the given configuration.
     *
     * @param config Configuration to retrieve the option from.
     * @return the configured Executor.
     */
    @NonNull
    public static Executor getBackgroundExecutor(@NonNull ThreadConfig config) {
        // No fallback here: the config throws when the background executor option is absent, so
        // use the two-argument form if it may be missing.
        return config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR);
    }
}
