package com.google.android.libraries.navigation.internal.xj;

import com.google.android.libraries.navigation.internal.xh.TimeoutException2;

/**
 * Similar to a {@link Runnable} but can throw a checked exception.
 */
public interface ThrowingAction {

  /** Executes the action. */
  void run() throws TimeoutException2;
}
