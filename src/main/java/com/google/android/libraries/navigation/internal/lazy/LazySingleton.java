package com.google.android.libraries.navigation.internal.lazy;

import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.bt;

/**
 * Computes its value once from the given supplier on first access and returns the same value
 * afterwards.
 */
public class LazySingleton<T> implements com.google.android.libraries.navigation.internal.afr.a<T> {

  private final bt<T> delegate;

  // Double-checked locking: the volatile flag is written after the value.
  private transient volatile boolean initialized;
  private transient T value;

  private LazySingleton(bt<T> delegate) {
    this.delegate = delegate;
  }

  public static <T> LazySingleton<T> of(bt<T> delegate) {
    return new LazySingleton<T>(ak.a(delegate));
  }

  @Override
  public String toString() {
    String t = String.valueOf(delegate);
    return new StringBuilder(18 + String.valueOf(t).length())
        .append("LazySingleton.of(")
        .append(t)
        .append(")")
        .toString();
  }

  @Override
  public final T a() {
    // Fast path: once the volatile flag reads true, value is visible without locking, because
    // value is written before the flag.
    if (!initialized) {
      synchronized (this) {
        // Rechecked under the lock so only one thread runs the supplier.
        if (!initialized) {
          // If the supplier throws, initialized stays false and the next call retries.
          T t = delegate.a();
          value = t;
          initialized = true;
          return t;
        }
      }
    }
    return value;
  }
}
