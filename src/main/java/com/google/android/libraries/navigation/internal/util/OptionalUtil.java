package com.google.android.libraries.navigation.internal.util;

import androidx.core.util.Consumer;

import com.google.android.libraries.navigation.internal.base.Optional;

/**
 * This class provides helper functions for working with the {@link Optional} class.
 */
public final class OptionalUtil {

  public static <T> void ifPresent(Optional<T> optional, Consumer<? super T> action) {
    // action runs at most once and never for an empty optional. optional must not be null.
    if (optional.isPresent()) {
      action.accept(optional.get());
    }
  }

}
