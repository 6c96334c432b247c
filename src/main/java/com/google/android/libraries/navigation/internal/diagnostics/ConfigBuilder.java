/*
 * Holds a file plus public minSize and maxSize bounds, which default to 1 and Integer.MAX_VALUE,
 * and turns them into a new Config on each build call.
 */
package com.google.android.libraries.navigation.internal.diagnostics;

import com.google.android.libraries.navigation.internal.resolvers.Resolver;

import java.io.File;

/** {@link Config} builder. */
public final class ConfigBuilder {
  public int minSize = 1;
  public int maxSize = Integer.MAX_VALUE;
  private final File file;
  private final Resolver resolver = null;

  public ConfigBuilder(File file) {
    this.file = file;
  }

  public final Config build() {
    return new Config(file, null, minSize, maxSize, (byte) 0);
  }
}
