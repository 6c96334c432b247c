/*
 * Implements offline routing without doing real work: every byte-producing method returns the same
 * shared empty array, the tile count is zero, and tile work runs the supplier directly.
 */
package com.google.android.apps.gmm.offline.routing;

import com.google.android.libraries.navigation.internal.zt.bt;

/** No-op implementation that returns empty results. */
public final class NoOpOfflineRouting extends AbstractOfflineRouting {

  /**
   * One zero-length array is shared by all callers; having no elements, it has no contents to
   * alter.
   */
  private static final byte[] EMPTY = new byte[0];

  @Override
  public final byte[] emptyBytes() {
    return EMPTY;
  }

  @Override
  public final byte[] buildRouteBytes(String tripId, String deviceAlias, int range, int flags,
      int version) {
    return EMPTY;
  }

  @Override
  public final byte[] buildTileBytes(byte[] diffPatchBytes, byte[] startBlock, byte[] endBlock,
      byte[] patchOperationBytes, int startingRecord) {
    return EMPTY;
  }

  @Override
  public final <T> T runTileWork(bt<T> runnable) {
    // Runs the supplier on the calling thread, with no begin or end tile calls around it.
    return runnable.a();
  }

  @Override
  public final byte[] processBytes(byte[] tileData) {
    return EMPTY;
  }

  @Override
  public final byte[] createBytes(int size) {
    return EMPTY;
  }

  @Override
  public final long getTileCount() {
    return 0;
  }
}
