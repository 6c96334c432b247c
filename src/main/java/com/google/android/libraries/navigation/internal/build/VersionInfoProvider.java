/*
 * Turns a lazily supplied VersionSource into a VersionInfo. Each call to a() asks the held
 * provider for the source, wraps it with BuildVersionInfo.create, and returns the result after
 * passing it through j_2.b. Instances are built only through create, because the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.build;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

/** Provides an object which presents information about the product's version. */
public final class VersionInfoProvider implements f_2 {
  private final a<VersionSource> versionSource;

  private VersionInfoProvider(final a<VersionSource> versionSource) {
    this.versionSource = versionSource;
  }

  public static VersionInfoProvider create(final a<VersionSource> p) {
    return new VersionInfoProvider(p);
  }

  public static VersionInfo wrapVersion(final VersionSource version) {
    VersionInfo inner;

    inner = BuildVersionInfo.create(version);

    return j_2.b(inner);
  }

  /**
   * Fetches the source again from the held provider on every call, so no VersionInfo is cached
   * here.
   */
  private VersionInfo getVersionInfo() {
    final VersionSource temp = versionSource.a();
    return wrapVersion(temp);
  }

  @Override
  public VersionInfo a() {
    return getVersionInfo();
  }
}
