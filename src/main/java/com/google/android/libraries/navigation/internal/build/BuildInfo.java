package com.google.android.libraries.navigation.internal.build;

import com.google.android.libraries.navigation.internal.version.VersionSource;

/**
 * Supplies the version name and version code of this build.
 */
public final class BuildInfo implements VersionSource {

  private static final Long primaryCode = 360313282L;

  private static final Long fallbackCode = 999999999L;

  static String buildSuffix() {
    return "";
  }

  @Override
  public String getVersionName() {
    // Any text from buildSuffix() is appended directly after "10.62.0", with no separator added.
    return "10.62.0" + buildSuffix();
  }

  @Override
  public Long getVersionCode() {
    // A primary code of 101 is replaced by the fallback code.
    return primaryCode.equals(101L) ? fallbackCode : primaryCode;
  }
}
