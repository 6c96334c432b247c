package com.google.android.libraries.navigation.internal.version;

import com.google.android.libraries.navigation.internal.routing2.LocationSharingInfo;
import com.google.android.libraries.navigation.internal.zt.ah;

/**
 * Reports version information of the product.
 */
public interface VersionInfo {
  /**
   * Returns the version name.
   */
  @Deprecated
  String getLegacyVersionName();

  /**
   * Returns the client type that this object represents.
   */
  LocationSharingInfo.ClientType getBuilder();

  /**
   * Returns the version number.
   */
  ah<VersionNumber> getVersions();
}
