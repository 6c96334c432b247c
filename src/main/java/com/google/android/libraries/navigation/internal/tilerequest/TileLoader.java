/*
 * Takes tile requests on an executor, groups them into batches under the RequestOptionsProvider's
 * rules, and sends each batch through client. Each reply or failure goes to every waiting
 * request's listener. Requests with the same key, meaning map type plus request data, are merged:
 * only the first is batched, and later ones wait in pendingByKey for the same outcome. A batch is
 * sent when a new request doesn't fit it, when its size reaches getOptions().a, or getOptions().b
 * milliseconds after its first request when that size is above 1. Every outcome is added to
 * tileResults and reported to metrics.
 */
package com.google.android.libraries.navigation.internal.tilerequest;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aax.bf;
import com.google.android.libraries.navigation.internal.mapstyle.ah;
import com.google.android.libraries.navigation.internal.core.bj;
import com.google.android.libraries.navigation.internal.stroke.bp;
import com.google.android.libraries.navigation.internal.metrics2.ao;
import com.google.android.libraries.navigation.internal.zt.ag;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zv.bt;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/** Batches tile requests, sends them and hands the results to the requests' listeners. */
public class TileLoader {

  public static final com.google.android.libraries.navigation.internal.zx.b LOGGER =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/fy/l");
  private final bf executor;
  public final Context context;
  public final com.google.android.libraries.navigation.internal.qj.c metrics;

  /**
   * One entry per finished batch, either SUCCESS or a failure status's a() value.
   */
  public final bt<ao> tileResults;
  /**
   * Counts every batch passed to sendBatch, including those that fail before reaching the client.
   */
  private final AtomicInteger batchCounter;
  /**
   * resetPending clears the old list before replacing it, so a timer still holding the old list
   * finds it empty and sends nothing.
   */
  private List<TileRequest> pendingRequests;
  private final RequestOptionsProvider policy;
  /**
   * Each value holds the first request for a key, followed by duplicates that arrived while it was
   * outstanding. The entry is removed when its result or failure is delivered.
   */
  private final Map<ag<com.google.android.apps.gmm.map.api.model.x, bp>, List<TileRequest>>
      pendingByKey;
  private final com.google.android.libraries.navigation.internal.nn.g_2<
          com.google.android.libraries.navigation.internal.ado.s,
          com.google.android.libraries.navigation.internal.ado.z>
      client;
  private long lastFlushTime;

  public TileLoader(
      bf executor,
      com.google.android.libraries.navigation.internal.nn.g_2<
              com.google.android.libraries.navigation.internal.ado.s,
              com.google.android.libraries.navigation.internal.ado.z>
          client,
      RequestOptionsProvider policy,
      com.google.android.libraries.navigation.internal.nk.e_2 listener,
      com.google.android.libraries.navigation.internal.qj.c metrics,
      Context context) {
    this.tileResults = bt.h();
    this.batchCounter = new AtomicInteger(0);
    this.pendingByKey = new HashMap<>();
    this.lastFlushTime = 0L;
    this.context = context;
    this.executor = executor;
    this.client = client;
    // The nk listener is registered on client.a() at construction, before any batch is sent.
    client.a().a(listener);
    this.policy = policy;
    this.metrics = metrics;
    pendingRequests = new ArrayList<>();
  }

  /** Returns false if a request for the same key is already in flight. */
  private boolean enqueue(TileRequest request) {
    List<TileRequest> inFlight = pendingByKey.get(request.getKey());
    if (inFlight != null && !inFlight.isEmpty()) {
      inFlight.add(request);
      return false;
    }
    // A missing or empty list both count as nothing in flight, so this request starts a new list
    // and will be batched.
    List<TileRequest> pending = new ArrayList<>();
    pending.add(request);
    pendingByKey.put(request.getKey(), pending);
    return true;
  }

  private void flushOnMismatch(TileRequest request) {
    // If the current batch rejects the request, the batch so far is sent and a new one begins. For
    // example, with two requests of data a 3 pending, a request with a 4 sends those two and then
    // starts its own batch.
    if (!policy.accepts(pendingRequests, request)) {
      flush(pendingRequests);
      resetPending();
    }
  }

  private void scheduleFlush(TileRequest request) {
    pendingRequests.add(request);
    // The timer is set only for a batch's first request, and only when batches may hold more than
    // one; with size 1, isBatchFull sends the request at once.
    if (pendingRequests.size() == 1 && policy.getOptions().a > 1) {
      // The timer captures this batch's list rather than the field, so it can only send the batch
      // it was set for.
      List<TileRequest> pending = pendingRequests;
      com.google.android.libraries.navigation.internal.op.n_2.a(
          executor.a(
              () -> {
                // It takes the same lock as process, so a timed flush never runs while a request
                // is being added.
                synchronized (this) {
                  // An empty list means a size or mismatch flush already sent this batch and
                  // cleared the same list.
                  if (!pending.isEmpty()) {
                    flush(pending);
                    pending.clear();
                  }
                }
              },
              policy.getOptions().b,
              TimeUnit.MILLISECONDS),
          executor);
    }
  }

  public final void submit(TileRequest request) {
    // Processing is handed to the executor, and all batching happens inside process.
    executor.execute(() -> process(request));
  }

  /**
   * The order matters. The key is registered first, a mismatch flush runs before adding so the new
   * request starts the next batch, and the size check runs after adding.
   */
  final synchronized void process(TileRequest request) {
    if (!enqueue(request)) {
      return;
    }
    flushOnMismatch(request);
    scheduleFlush(request);
    // With getOptions().a of 3, the third accepted request fills the batch, and it is sent at
    // once.
    if (isBatchFull()) {
      flush(pendingRequests);
      resetPending();
    }
  }

  private boolean isBatchFull() {
    // Equality is enough because a batch is sent the moment it reaches the size.
    return policy.getOptions().a == pendingRequests.size();
  }

  final void dispatchResults(List<ag<TileRequest, TileData>> results) {
    for (ag<TileRequest, TileData> result : results) {
      TileRequest request = result.a;
      TileData data = result.b;
      // Every request waiting on the key gets the data, the first one included. The key is then
      // dropped, so the next request for it is batched afresh.
      for (TileRequest deferred : removePending(request.getKey())) {
        TileListener listener = deferred.getListener();
        if (listener != null) {
          listener.onTileLoaded(data);
        }
      }
    }
  }

  private void flush(List<TileRequest> requests) {
    if (!requests.isEmpty()) {
      // An empty list sends nothing.
      sendBatch(policy.prepare(dy.a(requests)));
    }
  }

  private void resetPending() {
    pendingRequests.clear();
    pendingRequests = new ArrayList<>();
  }

  private void sendBatch(TileBatch batch) {
    batchCounter.incrementAndGet();
    com.google.android.libraries.navigation.internal.ado.s spec;
    try {
      // If the batch cannot build its request, all its requests fail with o_2.n and the client is
      // never called.
      spec = batch.getResponse();
    } catch (IllegalArgumentException e) {
      com.google.android.libraries.navigation.internal.nn.o_2 status =
          com.google.android.libraries.navigation.internal.nn.o_2.n;
      notifyFailure(batch, status);
      com.google.android.libraries.navigation.internal.fv.a.a(
          metrics, getTileTypeOf(batch), status.a());
      tileResults.add(status.a());
      return;
    }
    try {
      client
          .b()
          .a(
              spec,
              new com.google.android.libraries.navigation.internal.nn.e_2<
                  com.google.android.libraries.navigation.internal.ado.s,
                  com.google.android.libraries.navigation.internal.ado.z>() {
                @Override
                public void a(
                    com.google.android.libraries.navigation.internal.nn.j_2<
                            com.google.android.libraries.navigation.internal.ado.s>
                        context,
                    com.google.android.libraries.navigation.internal.ado.z result) {
                  List<ag<TileRequest, TileData>> tiles = new ArrayList<>();
                  try {
                    // If a reply cannot be paired with the batch's requests, the whole batch fails
                    // with a status built from the exception.
                    tiles = batch.getRequests(result);
                  } catch (IllegalArgumentException e) {
                    com.google.android.libraries.navigation.internal.nn.o_2 status =
                        com.google.android.libraries.navigation.internal.nn.o_2.a(e);
                    notifyFailure(batch, status);
                    com.google.android.libraries.navigation.internal.fv.a.a(
                        metrics, getTileTypeOf(batch), context, status.a());
                    tileResults.add(status.a());
                    return;
                  }
                  // Success is recorded only after the listeners have been called.
                  dispatchResults(tiles);
                  com.google.android.libraries.navigation.internal.fv.a.a(
                      metrics, getTileTypeOf(batch), context, ao.SUCCESS);
                  tileResults.add(ao.SUCCESS);
                }

                @Override
                public void a(
                    com.google.android.libraries.navigation.internal.nn.j_2<
                            com.google.android.libraries.navigation.internal.ado.s>
                        context,
                    com.google.android.libraries.navigation.internal.nn.o_2 status) {
                  if (status.equals(com.google.android.libraries.navigation.internal.nn.o_2.b_4)
                      || status.equals(com.google.android.libraries.navigation.internal.nn.o_2.d)
                      || status.equals(com.google.android.libraries.navigation.internal.nn.o_2.j)) {
                    bj<ah> requestItems = context.a.b_4;
                  }
                  // Any failure status from the client fails every request in the batch and every
                  // duplicate waiting on it.
                  notifyFailure(batch, status);
                  com.google.android.libraries.navigation.internal.fv.a.a(
                      metrics, getTileTypeOf(batch), context, status.a());
                  tileResults.add(status.a());
                }
              },
              executor);
    } catch (IllegalArgumentException e) {
      // If the client throws while the call is being made, this is handled like a failed reply,
      // but metrics get no call context.
      com.google.android.libraries.navigation.internal.nn.o_2 status =
          com.google.android.libraries.navigation.internal.nn.o_2.a(e);
      notifyFailure(batch, status);
      com.google.android.libraries.navigation.internal.fv.a.a(
          metrics, getTileTypeOf(batch), status.a());
      tileResults.add(status.a());
    }
  }

  final void notifyFailure(
      TileBatch batch, com.google.android.libraries.navigation.internal.nn.o_2 status) {
    // For each request in the batch, every request waiting on its key is failed, and the key is
    // dropped so later requests start fresh.
    for (TileRequest batchedRequest : batch.getRequests()) {
      for (TileRequest deferred : removePending(batchedRequest.getKey())) {
        TileListener listener = deferred.getListener();
        if (listener != null) {
          listener.onTileFailed(status);
        }
      }
    }
  }

  static com.google.android.apps.gmm.map.api.model.x getTileTypeOf(TileBatch batch) {
    List<TileRequest> requests = batch.getRequests();
    ak.a(!requests.isEmpty(), "No tile requests found in the batch.");
    // The first request's map type is used to tag metrics for the whole batch.
    com.google.android.apps.gmm.map.api.model.x tileType = requests.get(0).getMapType();
    return tileType;
  }

  /**
   * Synchronized so that reply callbacks on the executor change pendingByKey under the same lock
   * that process uses.
   */
  private synchronized List<TileRequest> removePending(
      ag<com.google.android.apps.gmm.map.api.model.x, bp> tileKey) {
    List<TileRequest> pending = pendingByKey.get(tileKey);
    ak.a(pending);
    pendingByKey.remove(tileKey);
    return pending;
  }
}
