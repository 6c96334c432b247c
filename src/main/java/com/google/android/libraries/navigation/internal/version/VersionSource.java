package com.google.android.libraries.navigation.internal.version;

/**
 * Interface used to provide compile-time version information.
 */
public interface VersionSource {

  /**
   * Returns the version name.
   */
  @Deprecated
  public String getVersionName();

  /** Returns the version code. */
  public Long getVersionCode();
}
