package com.google.android.libraries.navigation.internal.stroke;

/**
 * A reference to a tile, holding its fetch parameters and, if given, the tile itself.
 */
public abstract class TileRef {
  public abstract TileFetchParams getSource();

  /** The tile, if one was given. */
  public abstract com.google.android.libraries.navigation.internal.zt.ah<TileSource> getOptionalTile();

  /**
   * Both factories build ChallengeRule2. fromTile carries the tile, and fromSource gives none.
   */
  public static TileRef fromTile(TileSource tile, TileFetchParams source) {
    return new ChallengeRule2(source, com.google.android.libraries.navigation.internal.zt.ah.b(tile));
  }

  public static TileRef fromSource(TileFetchParams source) {
    return new ChallengeRule2(
        source,
        (com.google.android.libraries.navigation.internal.zt.ah)
            com.google.android.libraries.navigation.internal.zt.b.a);
  }
}
