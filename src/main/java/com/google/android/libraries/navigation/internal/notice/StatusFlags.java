/*
 * Declares four boolean status queries plus getBusynessProto, which returns a Route3.
 */
package com.google.android.libraries.navigation.internal.notice;

import com.google.android.libraries.navigation.internal.route.Route3;

public interface StatusFlags {
  boolean isBusy();

  boolean isOpen();

  boolean isClosed();

  Route3 getBusynessProto();

  boolean isAvailable();
}
