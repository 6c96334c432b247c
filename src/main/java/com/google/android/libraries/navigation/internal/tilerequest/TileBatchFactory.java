/*
 * Decides which tile requests may share a batch and builds batches for TileLoader. A request joins
 * only if its request data's a field equals that of the batch's first request and every modifier
 * accepts it. prepare wraps the requests in a DefaultPaintBatch with the same modifiers, the
 * resolver and the value factory.a() returns at that moment. getOptions returns the fx.a given to
 * the constructor.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.List;

public final class TileBatchFactory implements RequestOptionsProvider {

  private final dy<TileRequestModifier> modifiers;
  private final StyleResolver resolver;
  private final com.google.android.libraries.navigation.internal.fx.a layer;
  private final com.google.android.libraries.navigation.internal.afr.a<
          com.google.android.libraries.navigation.internal.mz.a>
      factory;

  public TileBatchFactory(
      com.google.android.libraries.navigation.internal.fx.a batchOpts,
      StyleResolver resolver,
      dy<TileRequestModifier> modifiers,
      com.google.android.libraries.navigation.internal.afr.a<
              com.google.android.libraries.navigation.internal.mz.a>
          request) {
    this.layer = batchOpts;
    this.modifiers = modifiers;
    this.resolver = resolver;
    this.factory = request;
  }

  private static boolean matchesFirst(List<TileRequest> batch, TileRequest request) {
    // An empty batch accepts anything, so any request can start a new batch.
    if (batch.isEmpty()) {
      return true;
    }
    TileRequest first = batch.get(0);
    bp data1 = first.getRequestData();
    bp data2 = request.getRequestData();
    // Only the first request is compared, and every later member matched it, so all members share
    // the same a.
    return data1.a == data2.a;
  }

  private boolean passesAll(List<TileRequest> batch, TileRequest request) {
    // The loop stops at the first modifier that rejects, and an empty modifier list accepts every
    // request.
    for (TileRequestModifier mod : modifiers) {
      if (!mod.accept(batch, request)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public com.google.android.libraries.navigation.internal.fx.a getOptions() {
    return layer;
  }

  @Override
  public boolean accepts(List<TileRequest> requests, TileRequest request) {
    return matchesFirst(requests, request) && passesAll(requests, request);
  }

  @Override
  public TileBatch prepare(List requests) {
    return newBatch(requests);
  }

  private DefaultPaintBatch newBatch(List<TileRequest> tiles) {
    return new DefaultPaintBatch(
        tiles, modifiers, resolver, this.factory.a());
  }
}
