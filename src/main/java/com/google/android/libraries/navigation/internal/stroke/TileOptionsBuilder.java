/*
 * Declares a chained builder for TileOptions: every setter returns a builder so calls can be
 * chained, and build yields the options from whatever was set.
 */
package com.google.android.libraries.navigation.internal.stroke;

/** Builder for {@link TileOptions} objects. */
public abstract class TileOptionsBuilder {

  public abstract TileOptionsBuilder setLabel(String label);

  public abstract TileOptionsBuilder setDescription(String description);

  public abstract TileOptionsBuilder setEnabled(boolean enabled);

  public abstract TileOptionsBuilder setUrl(String url);

  public abstract TileOptionsBuilder setKey(String key);

  /** Builds the tile options. */
  public abstract TileOptions build();
}
