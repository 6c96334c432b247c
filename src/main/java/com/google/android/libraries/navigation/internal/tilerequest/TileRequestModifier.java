/*
 * Lets a component veto a request joining a batch through accept, and adjust the batch's outgoing
 * request builder through modify.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import java.util.List;

public interface TileRequestModifier {
  boolean accept(List<TileRequest> batch, TileRequest request);

  void modify(
      com.google.android.libraries.navigation.internal.fo.e_2 currentLevelId,
      com.google.android.libraries.navigation.internal.ado.s.b tileResponse);
}
