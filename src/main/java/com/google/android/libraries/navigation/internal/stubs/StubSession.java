/*
 * BaseSession subclass in which every member, including the static reset, throws NoSuchMethodError
 * when called. No method here ever returns a value.
 */
package com.google.android.libraries.navigation.internal.stubs;

import com.google.android.libraries.navigation.internal.binding2.ViewModel2;
import com.google.android.libraries.navigation.internal.core.BaseSession;
import com.google.android.libraries.navigation.internal.drawables2.Dimension;

public final class StubSession extends BaseSession {

  public static void reset() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Dimension getAgent() {
    throw new NoSuchMethodError();
  }

  @Override
  public final ViewModel2.Empty getListener() {
    throw new NoSuchMethodError();
  }

  @Override
  public final Boolean getEnabled() {
    throw new NoSuchMethodError();
  }
}
