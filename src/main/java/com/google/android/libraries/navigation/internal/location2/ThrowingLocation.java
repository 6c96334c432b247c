/*
 * Implements LocationInfo with five methods that each throw NoSuchMethodError, an Error rather
 * than an Exception, so a catch of Exception around a call will not intercept it.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.protos.Messages;

/** A {@link LocationInfo} whose methods all throw. */
public final class ThrowingLocation implements LocationInfo {
  @Override
  public final boolean hasExplicitTime() {
    throw new NoSuchMethodError();
  }

  @Override
  public final boolean isSimulated() {
    throw new NoSuchMethodError();
  }

  @Override
  public final long getElapsedMillis() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Messages.Config toProto() {
    throw new NoSuchMethodError();
  }

  @Override
  public final long getTime() {
    throw new NoSuchMethodError();
  }
}
