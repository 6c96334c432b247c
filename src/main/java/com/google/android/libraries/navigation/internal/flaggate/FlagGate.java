/*
 * Decides whether a flag may be read, using the overrides from StaticFlagOverrides. When BuildInfo
 * reports a debug build at construction, both isEnabled overloads return true without reading
 * overrides; otherwise they return the overrides' answer by package and name, or by name alone.
 */
package com.google.android.libraries.navigation.internal.flaggate;

import com.google.android.libraries.navigation.internal.buildinfo.BuildInfo;
import com.google.android.libraries.navigation.internal.flagoverrides.StaticFlagOverrides;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.am;
import com.google.android.libraries.navigation.internal.zv.eu_2;

public final class FlagGate {

  private final boolean enabled;

  public FlagGate(BuildInfo buildInfo) {
    ak.a(buildInfo, "BuildInfo must be non-null");
    this.enabled = !buildInfo.isDebugBuild();
  }

  public final boolean isEnabled(String staticConfigPackage, String flagName) {
    ak.a(staticConfigPackage, "staticConfigPackage must not be null");
    ak.a(flagName, "flagName must not be null");
    if (!enabled) {
      return true;
    }
    return readFlag(staticConfigPackage, flagName);
  }

  public final boolean isEnabled(String flagName) {
    ak.a(flagName, "flagName must not be null");
    if (!enabled) {
      return true;
    }
    // Passing null for the package sends readFlag to the name-only lookup.
    return readFlag(null, flagName);
  }

  private static boolean readFlag(String staticConfigPackage, String flagName) {
    eu_2 overrides = StaticFlagOverrides.flagOverrides.a();
    if (staticConfigPackage == null) {
      return overrides.g(flagName);
    }
    // The overrides object is cast to am for the package-and-name lookup, which throws
    // ClassCastException if it is not one.
    return ((am) overrides).b(staticConfigPackage, flagName);
  }
}
