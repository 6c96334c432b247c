package com.google.android.libraries.navigation.internal.overlay;

import com.google.android.libraries.navigation.internal.scope.ScopeMarker;

/** A stub type whose {@link #toString()} always throws. */
@ScopeMarker
public class UnsupportedStub {

  /** Throws NSME if invoked. */
  @Override
  public String toString() {
    // Any implicit string conversion of this object, such as concatenation, fails with this error.
    throw new NoSuchMethodError();
  }
}
