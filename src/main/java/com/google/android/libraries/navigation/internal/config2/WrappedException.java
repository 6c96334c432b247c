package com.google.android.libraries.navigation.internal.config2;

final class WrappedException extends RuntimeException {
  /** Constructs a {@code WrappedException} with the specified cause. */
  WrappedException(Throwable cause) {
    super(cause);
  }
}
