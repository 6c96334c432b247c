package com.google.android.libraries.navigation.internal.mapview;

import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.k_2;
import com.google.android.libraries.navigation.internal.proto.PhoenixTileProvider;

/**
 * Allows a client {@link k_2} to be used as a server {@link PhoenixTileProvider}.
 *
 * <p>The input coordinates x, y and zoom are tile coordinates.
 */
final class TileProviderAdapter implements PhoenixTileProvider {
  private final k_2 tileProvider;
  private final String name;

  TileProviderAdapter(String name, k_2 tileProvider) {
    this.name = name;
    this.tileProvider = tileProvider;
  }

  /** Returns the name of the PhoenixTileProvider. */
  @Override
  public String getName() {
    return name;
  }

  @Override
  public byte[] getTile(int x, int y, int zoom) {
    Tile tile = tileProvider.a(x, y, zoom);
    if (tile == null) {
      // A missing tile stays null, distinct from an empty array.
      return null;
    }
    // When a() is true an empty array replaces i0, so null means only that no Tile came back.
    return tile.a() ? new byte[0] : tile.i0;
  }
}
