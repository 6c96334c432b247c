/*
 * One batch as seen by the loader: the request to send, its requests, and each request paired with
 * its tile data from a reply.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.zt.ag;

import java.util.List;

public interface TileBatch {
  com.google.android.libraries.navigation.internal.ado.s getResponse();

  List<ag<TileRequest, TileData>> getRequests(
      com.google.android.libraries.navigation.internal.ado.z spec);

  List<TileRequest> getRequests();
}
