package com.google.android.libraries.navigation.internal.build;

/** Holds a {@link BuildTypeFactory} capable of supplying the build type. */
public final class BuildTypeHolder {
  /**
   * One shared factory; the build type it supplies is always RELEASE.
   */
  public static final BuildTypeFactory buildTypeFactory = new BuildTypeFactory();
}
