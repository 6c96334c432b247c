package com.google.android.libraries.navigation.internal.build;

import com.google.android.libraries.navigation.internal.afs.f_2;

/** A factory that constructs a {@link BuildInfo} instance. */
public final class BuildInfoFactory implements f_2 {
  @Override
  public BuildInfo a() {
    // A new instance is returned on every call; nothing is cached here.
    return new BuildInfo();
  }
}
