package com.google.android.libraries.navigation.internal.build;

/** Holds a {@link BuildInfoFactory} capable of supplying a {@link BuildInfo} instance. */
public final class BuildInfoHolder {
  /**
   * One shared factory for all callers; each call to its a() builds a new BuildInfo.
   */
  public static final BuildInfoFactory buildInfoFactory = new BuildInfoFactory();
}
