/*
 * Keeps per-route incident layers and route polylines on the map for a fixed list of routes. When
 * a(label) runs, up to limit renderable routes get a layer entry, a handle goes to the tile
 * manager, and a pending result from createLayer is built for each such route and given to the
 * cache store. b(label) undoes these steps. setActive rebuilds the results when the flag changes,
 * because active is passed to the renderer for every layer. Polylines follow their own path
 * through initVertices, removeVertices and reset, and both paths report to one RouteListener.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import android.content.Context;

import com.google.android.libraries.navigation.internal.adm.aq;
import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.adm.bn;
import com.google.android.libraries.navigation.internal.adm.dh;
import com.google.android.libraries.navigation.internal.navevents2.aw;
import com.google.android.libraries.navigation.internal.proto.ao;
import com.google.android.libraries.navigation.internal.proto.at;
import com.google.android.libraries.navigation.internal.proto.bc;
import com.google.android.libraries.navigation.internal.proto.br;
import com.google.android.libraries.navigation.internal.proto.n_2;
import com.google.android.libraries.navigation.internal.proto.r;
import com.google.android.libraries.navigation.internal.ev.h_2;
import com.google.android.libraries.navigation.internal.alternates.ac;
import com.google.android.libraries.navigation.internal.labels.bm;
import com.google.android.libraries.navigation.internal.labels.bp;
import com.google.android.libraries.navigation.internal.zt.ah;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.am;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.ew;
import com.google.android.libraries.navigation.internal.zv.ey;
import com.google.android.libraries.navigation.internal.zv.gh;
import com.google.android.libraries.navigation.internal.zv.kk;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Shows incident labels and polylines for the given routes and reports their events to a {@link
 * RouteListener}.
 */
public class TrafficOverlayManager implements bm {

  // static logger with this (outer) class as context.
  private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a(
          "com/google/android/libraries/navigation/internal/cu/h");

  /**
   * Volatile, so a reassignment is seen by other threads. Each rebuild goes through clearPending,
   * which empties it, before the new list is stored.
   */
  private volatile dy<com.google.android.libraries.navigation.internal.gz.g_2> pendingResults =
      dy.g();

  private final List<aw> routes;
  private final at overlayManager;
  private final br resourceProvider;
  private final ao tileManager;
  private final com.google.android.libraries.navigation.internal.gz.b cacheStore;
  private final h_2 vertexFactory;
  public final Executor callbackExecutor;
  private boolean active;
  private am<bb> pendingHandle;
  private final boolean highlighted;
  /**
   * -1 means no cap. create passes the caller's limit.
   */
  private final int limit;
  /**
   * May be null, and both callback classes then drop every event.
   */
  public final RouteListener listener;
  private final com.google.android.libraries.navigation.internal.ff.f_2 renderer;
  private dy<r> vertices;
  private eg<aw, com.google.android.libraries.navigation.internal.ff.k_2> routeLayers;

  /** Receives the events of a route's incident label or polyline on the callback executor. */
  public interface RouteListener {

    public void onSegmentReady(
        aw route, ah<com.google.android.libraries.navigation.internal.pv.d> token);
  }

  /** Creates a new instance of this class on the given routes. */
  public static TrafficOverlayManager create(
      List<aw> routes,
      com.google.android.libraries.navigation.internal.eo.i_2 mapContext,
      Context context,
      Executor callbackExecutor,
      int limit,
      RouteListener listener) {

    // A null route list becomes an empty one, so no layers, results or polylines are ever built.
    if (routes == null) {
      routes = dy.g();
    }

    // A limit of -1 means every renderable route gets a layer.
    return new TrafficOverlayManager(
        routes,
        mapContext.s().y(),
        mapContext.s().A(),
        mapContext.s().z(),
        mapContext.s().s(),
        new h_2(mapContext.s().B()),
        context,
        callbackExecutor,
        mapContext.c_3.b(),
        mapContext.h(),
        limit,
        listener);
  }

  private TrafficOverlayManager(
      List<aw> routes,
      at overlayManager,
      br resourceProvider,
      ao tileManager,
      com.google.android.libraries.navigation.internal.gz.b cacheStore,
      h_2 vertexFactory,
      Context context,
      Executor callbackExecutor,
      boolean active,
      boolean highlighted,
      int limit,
      RouteListener listener) {
    this.routes = copyRoutes(routes);
    this.overlayManager = ak.a(overlayManager);
    this.resourceProvider = ak.a(resourceProvider);
    this.tileManager = ak.a(tileManager);
    this.cacheStore = ak.a(cacheStore);
    this.vertexFactory = ak.a(vertexFactory);
    this.callbackExecutor = ak.a(callbackExecutor);
    this.active = active;
    this.pendingHandle = null;
    this.highlighted = highlighted;
    this.limit = limit;
    this.listener = listener;
    this.renderer =
        new com.google.android.libraries.navigation.internal.ff.f_2(
            context, resourceProvider, highlighted, null, null, null);
    this.vertices = dy.g();
    this.routeLayers =
        (eg<aw, com.google.android.libraries.navigation.internal.ff.k_2>) (eg) kk.b;
  }

  private static List<aw> copyRoutes(List<aw> routes) {
    return dy.a(ew.a(routes));
  }

  /** Updates the active state and rebuilds the labels when it changes. */
  public final void setActive(boolean active) {
    // Only a real change triggers work, so setting the same value twice does nothing.
    if (active != this.active) {
      this.active = active;
      // buildPendingResults first passes the old results to clearPending, then releasePending
      // hands the rebuilt ones to the cache store.
      pendingResults = buildPendingResults();
      releasePending();
    }
  }

  /**
   * Uses route.c_3 only when b_4 is 22, otherwise aw.g_2.p. It takes that object's k style, or
   * aw.g_2.e_2.e when k is null, and returns the b flag from fc.e_2.a on it. The other builders
   * repeat this same style choice.
   */
  private final boolean shouldRender(aw route) {
    aw.g_2.e_2 styleDefault = (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).k;
    return com.google.android.libraries.navigation.internal.fc.e_2.a(
            styleDefault == null ? aw.g_2.e_2.e : styleDefault, resourceProvider)
        .b;
  }

  /** {@inheritDoc} */
  @Override
  public final void a(com.google.android.libraries.navigation.internal.gi.at label) {
    // Layers must exist before buildPendingResults runs, because that method only emits results
    // for routes present in routeLayers.
    routeLayers = buildRouteLayers(routes, limit);
    ey incidentIds = new ey<>();

    for (aw route : routeLayers.keySet()) {
      incidentIds.a(com.google.android.libraries.navigation.internal.fd.e_2.b(route));
    }
    // Only routes that got a layer add a value to the handle. The handle is kept so that b(label)
    // can pass it to tileManager.b.
    pendingHandle =
        com.google.android.libraries.navigation.internal.ff.k_2.a((ew) incidentIds.a());
    tileManager.a(pendingHandle);
    pendingResults = buildPendingResults();
    releasePending();
  }

  /**
   * Walks routes in list order and gives each renderable route a k_2 built from its style's c
   * path, or adv.m_2.c when b is not 1. Example: with limit 2 and routes A, B, C, D where A does
   * not render, A is skipped, B and C are added, and the loop stops before D. A limit of 0 gives
   * no entries.
   */
  private final eg<aw, com.google.android.libraries.navigation.internal.ff.k_2> buildRouteLayers(
      List<aw> routes, int limit) {
    ei<aw, com.google.android.libraries.navigation.internal.ff.k_2> builder = new ei<>();
    // -1 means that every route may get a layer.
    if (limit == -1) {
      limit = routes.size();
    }
    int createdLayers = 0;

    for (aw route : routes) {
      if (createdLayers == limit) {
        break;
      }

      aw.g_2.e_2 styleDefault = (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).k;
      if (styleDefault == null) {
        styleDefault = aw.g_2.e_2.e;
      }

      com.google.android.apps.gmm.map.api.model.i_2 path =
          com.google.android.apps.gmm.map.api.model.i_2.r(
              styleDefault.b == 1
                  ? (com.google.android.libraries.navigation.internal.adv.m_2) styleDefault.c
                  : com.google.android.libraries.navigation.internal.adv.m_2.c);
      // Routes that do not render don't use up the limit, because createdLayers only grows here.
      if (shouldRender(route)) {
        builder.a(route, new com.google.android.libraries.navigation.internal.ff.k_2(path));
        createdLayers++;
      }
    }
    return builder.a();
  }

  /** {@inheritDoc} */
  @Override
  public final void b(com.google.android.libraries.navigation.internal.gi.at label) {
    // Resetting the layers first means a later buildPendingResults finds none. clearPending then
    // processes every released result before the handle goes to tileManager.b, and the handle is
    // nulled so a second call skips it.
    routeLayers = (eg<aw, com.google.android.libraries.navigation.internal.ff.k_2>) (eg) kk.b;
    clearPending();
    am<bb> localHandle = pendingHandle;
    if (localHandle != null) {
      tileManager.b(localHandle);
    }
    pendingHandle = null;
  }

  /** {@inheritDoc} */
  @Override
  public final void a(bp batch) {}

  /** {@inheritDoc} */
  @Override
  public final boolean c() {
    return true;
  }

  @Override
  public final com.google.android.apps.gmm.map.api.model.x d() {
    return null;
  }

  /**
   * Must run before removeVertices or reset have anything to act on. Calling it again replaces the
   * list without touching vertices that were already built.
   */
  public final void initVertices() {
    this.vertices = buildVertices(routes);
  }

  /**
   * Unlike b(label), it also calls renderer.b() and, for each polyline, overlayManager.c and then
   * overlayManager.a before forgetting the list. The handle is left as it is.
   */
  public final void reset() {
    routeLayers = (eg<aw, com.google.android.libraries.navigation.internal.ff.k_2>) (eg) kk.b;
    clearPending();
    this.renderer.b();
    dy<r> localVertices = this.vertices;
    int size = localVertices.size();
    for (int i = 0; i < size; i++) {
      r vertex = localVertices.get(i);
      overlayManager.c(vertex);
      overlayManager.a(vertex);
    }
    this.vertices = dy.g();
  }

  private final void clearPending() {
    dy<com.google.android.libraries.navigation.internal.gz.g_2> localPending = pendingResults;
    int pendingSize = localPending.size();
    for (int i = 0; i < pendingSize; i++) {
      com.google.android.libraries.navigation.internal.gz.g_2 params = localPending.get(i);
      // Each result's a() goes to both the cache store and the tile manager. The list is then
      // emptied, so a repeated call does nothing.
      cacheStore.a(params.a());
      tileManager.a(params.a());
    }
    pendingResults = dy.g();
  }

  /**
   * Passes each polyline to overlayManager.b but keeps the list, so reset or a later call still
   * sees the same vertices.
   */
  public final void removeVertices() {
    for (r vertex : gh.a(vertices)) {
      overlayManager.b(vertex);
    }
  }

  /**
   * Hands every pending result to the cache store. The list is kept, and clearPending later walks
   * the same entries.
   */
  private final void releasePending() {
    dy<com.google.android.libraries.navigation.internal.gz.g_2> localPending = pendingResults;
    int pendingSize = localPending.size();
    for (int i = 0; i < pendingSize; i++) {
      com.google.android.libraries.navigation.internal.gz.g_2 result = localPending.get(i);
      cacheStore.a(result);
    }
  }

  private static bc getStyle(aw.g_2.e_2 routeStyle, br resourceProvider) {
    return com.google.android.libraries.navigation.internal.fc.e_2.a(routeStyle, resourceProvider)
        .a_5;
  }

  /**
   * Both the line style and the joint style come from fc.e_2.a on the route style. The joint style
   * is passed twice, followed by aq.BEVEL, and both int arguments are fixed at 0.
   */
  private static r createVertex(
      com.google.android.apps.gmm.map.api.model.i_2 id,
      aw.g_2.e_2 routeStyle,
      h_2 vertexFactory,
      br resourceProvider) {
    final bc style = getStyle(routeStyle, resourceProvider);
    bn.c jointStyle =
        com.google.android.libraries.navigation.internal.fc.e_2.a(routeStyle, resourceProvider).d;
    return vertexFactory.a(id.v(), style, 0, 0, jointStyle, jointStyle, aq.BEVEL);
  }

  private final dy<r> buildVertices(List<aw> routes) {
    dx<r> vertices = dy.i();
    for (aw route : routes) {
      // Only routes whose a_6 field has bit 0x200 set get a polyline. Other routes are skipped
      // without a log entry.
      boolean hasVertexData =
          ((route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).a_6 & 0x200) != 0;
      if (hasVertexData) {
        aw.g_2.e_2 style = (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).k;
        if (style == null) {
          style = aw.g_2.e_2.e;
        }
        com.google.android.apps.gmm.map.api.model.i_2 path =
            com.google.android.apps.gmm.map.api.model.i_2.r(
                style.b == 1
                    ? (com.google.android.libraries.navigation.internal.adv.m_2) style.c
                    : com.google.android.libraries.navigation.internal.adv.m_2.c);
        try {
          r vertex = createVertex(path, style, vertexFactory, resourceProvider);
          // Each vertex gets its own callback bound to its route, so events name the route that
          // produced them.
          vertex.a(new VertexNotifyCallback(this, route));
          vertices.b(vertex);
        } catch (IllegalArgumentException e) {
          com.google.android.libraries.navigation.internal.oo.n_2.a(
              logger,
              "Invalid vertex encoding. Should not happen considering we hardcode a lat/lng e7"
                  + " encoding.");
        }
      }
    }
    return vertices.a();
  }

  /**
   * Emits one result for each route that renders, has a routeLayers entry and gets a non-null
   * layer. Before a(label), or after b(label) or reset, the list is empty. Each result carries the
   * layer, filters from the route's k_2, JAMCIDENTS, the ff.f_2.a value and ff.m_2.a_5.
   */
  private final dy<com.google.android.libraries.navigation.internal.gz.g_2> buildPendingResults() {
    // Runs clearPending first, so the previous list's entries go to cacheStore.a and tileManager.a
    // before the field is replaced.
    clearPending();
    dx<com.google.android.libraries.navigation.internal.gz.g_2> results = dy.i();
    for (aw route : routes) {
      if (shouldRender(route)) {
        com.google.android.libraries.navigation.internal.ff.k_2 routeLayer = routeLayers.get(route);
        if (routeLayer != null) {
          n_2 layer = createLayer(route);
          ac localFilters = ac.a(routeLayer);
          aw.g_2.e_2 style = (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).k;
          if (style == null) {
            style = aw.g_2.e_2.e;
          }
          int value =
              com.google.android.libraries.navigation.internal.ff.f_2.a(
                  route,
                  com.google.android.libraries.navigation.internal.fc.e_2.a(style, resourceProvider)
                      .c_3,
                  false);
          if (layer != null) {
            results.b(
                com.google.android.libraries.navigation.internal.gz.g_2.g()
                    .a(layer)
                    .a(localFilters)
                    .a(com.google.android.libraries.navigation.internal.gz.ac.JAMCIDENTS)
                    .a(value)
                    .a(com.google.android.libraries.navigation.internal.ff.m_2.a_5)
                    .b());
          }
        }
      }
    }
    return results.a();
  }

  /**
   * Returns null when the route's spec flag b is false. Otherwise the renderer gets the b field of
   * d_4 (or of abn.a.e when d_4 is null) only when spec.c_3 is set, and 0 when it is not. For
   * example, c_3 false gives 0 whatever d_4 holds.
   */
  private final n_2 createLayer(aw route) {
    aw.g_2.e_2 styleDefault = (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).k;
    com.google.android.libraries.navigation.internal.fc.e_2 spec =
        com.google.android.libraries.navigation.internal.fc.e_2.a(
            styleDefault == null ? aw.g_2.e_2.e : styleDefault, resourceProvider);
    if (!spec.b) {
      return null;
    }
    String iconUrl = com.google.android.libraries.navigation.internal.fd.e_2.a(route, highlighted);
    com.google.android.libraries.navigation.internal.abn.a routerLocation =
        (route.b_4 == 22 ? (aw.g_2) route.c_3 : aw.g_2.p).d_4;
    int value =
        (routerLocation == null
                ? com.google.android.libraries.navigation.internal.abn.a.e
                : routerLocation)
            .b;
    bb message = renderer.a(!spec.c_3 ? 0 : value, active, iconUrl);
    // The tile manager builds the layer with lat/lng E7 encoding. The callback attached next
    // reports each of its updates for this route to the listener.
    n_2 layer = tileManager.c(message, dh.WORLD_ENCODING_LAT_LNG_E7);
    layer.a(new RouteNotifyCallback(this, route, layer));
    return layer;
  }
}
