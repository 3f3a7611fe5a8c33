package com.oblatro.photopia;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.UseCase;
import androidx.camera.core.internal.UseCaseEventConfig;

/** Default implementations of {@link UseCaseEventConfig} methods. */
public final class UseCaseEventCallbackDefaults {

  /** Retrieves the {@link UseCase.EventCallback} from the config, or a default value. */
  @Nullable
  public static UseCase.EventCallback getUseCaseEventCallback(
          UseCaseEventConfig config, @Nullable UseCase.EventCallback valueIfMissing) {
    // Returns valueIfMissing, possibly null, when the option is absent.
    return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
  }

  /** Retrieves the {@link UseCase.EventCallback} from the config. */
  @NonNull
  public static UseCase.EventCallback getUseCaseEventCallback(UseCaseEventConfig config) {
    // Without a default, retrieveOption throws if the option was never set, so call this only on
    // configs known to carry it.
    return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
  }
}
