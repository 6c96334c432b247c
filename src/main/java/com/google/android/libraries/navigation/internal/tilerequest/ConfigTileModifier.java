/*
 * Copies the value returned by source.h() into each batch's outgoing request builder, reading it
 * again on every modify call. Accept always returns true, so this modifier never keeps a request
 * out of a batch.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.stroke.bu;

import java.util.List;

/** Applies the request provided by the options source, if there is one, to each request. */
public final class ConfigTileModifier implements TileRequestModifier {

  private final bu source;

  public ConfigTileModifier(bu source) {
    this.source = source;
  }

  @Override
  public final void modify(
      com.google.android.libraries.navigation.internal.fo.e_2 currentLevelId,
      com.google.android.libraries.navigation.internal.ado.s.b tileResponse) {
    com.google.android.libraries.navigation.internal.ado.s tile = source.h();
    // A null value leaves the builder unchanged; otherwise it is passed to tileResponse.a.
    if (tile == null) {
      return;
    }
    tileResponse.a(tile);
  }

  @Override
  public final boolean accept(List<TileRequest> batch, TileRequest request) {
    return true;
  }
}
