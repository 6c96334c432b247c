/*
 * Reports the build type as a fixed value: getBuildType() always returns BuildType.RELEASE,
 * whatever the runtime state.
 */
package com.google.android.libraries.navigation.internal.build;

import com.google.android.libraries.navigation.internal.routing2.BuildType;
import com.google.android.libraries.navigation.internal.zx.b;

/** Provides the build type of this build. */
public class BuildTypeProvider {
  private static final b logger = b.a("com/google/android/libraries/navigation/internal/pa/f");

  public static BuildType getBuildType() {
    return BuildType.RELEASE;
  }
}
