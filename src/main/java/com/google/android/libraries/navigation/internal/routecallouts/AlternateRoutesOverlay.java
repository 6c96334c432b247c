/*
 * Builds and maintains the map callouts for a set of routes: one duration or distance label per
 * displayable route, optional maneuver markers for the selected route, and a label anchor on the
 * selected route's path near the current progress location. The constructor reads the route set
 * once, collecting route entries and seeding the duration and distance maps. attach supplies the
 * renderer, map view, context and stroke source, and replays any traffic or route-source update
 * that arrived earlier. Labels are only built in maybeUpdateOverlays, once a listener has been set
 * through a(at) and attach has run. Every later change clears the annotations under the shared
 * lock, rebuilds them and then notifies the listener outside the lock.
 */
package com.google.android.libraries.navigation.internal.routecallouts;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.apps.gmm.map.api.model.l0;
import com.google.android.libraries.navigation.internal.adm.bb;
import com.google.android.libraries.navigation.internal.adm.dh;
import com.google.android.libraries.navigation.internal.navevents2.ce;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.camera3.y;
import com.google.android.libraries.navigation.internal.alternates.aa;
import com.google.android.libraries.navigation.internal.alternates.ad;
import com.google.android.libraries.navigation.internal.alternates.aj;
import com.google.android.libraries.navigation.internal.alternates.d;
import com.google.android.libraries.navigation.internal.alternates.g_2;
import com.google.android.libraries.navigation.internal.alternates.x;
import com.google.android.libraries.navigation.internal.stroke.t;
import com.google.android.libraries.navigation.internal.labels.at;
import com.google.android.libraries.navigation.internal.labels.bm;
import com.google.android.libraries.navigation.internal.labels.bp;
import com.google.android.libraries.navigation.internal.route.ab;
import com.google.android.libraries.navigation.internal.route.ac;
import com.google.android.libraries.navigation.internal.route.ag;
import com.google.android.libraries.navigation.internal.route.ao;
import com.google.android.libraries.navigation.internal.route.au;
import com.google.android.libraries.navigation.internal.route.ay;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.executor.am;
import com.google.android.libraries.navigation.internal.zt.ae;
import com.google.android.libraries.navigation.internal.zt.ak;
import com.google.android.libraries.navigation.internal.zt.v;
import com.google.android.libraries.navigation.internal.zv.dx;
import com.google.android.libraries.navigation.internal.zv.dy;
import com.google.android.libraries.navigation.internal.zv.eg;
import com.google.android.libraries.navigation.internal.zv.ei;
import com.google.android.libraries.navigation.internal.zv.fh;
import com.google.android.libraries.navigation.internal.zv.kk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself with the stroke source in attach and unregisters in release; a(fu.v) is the
 * stroke-source callback that ends the initial state, while a(at) and b(at) start and stop label
 * building for a given listener.
 */
public class AlternateRoutesOverlay implements t.a, bm {
   private static final com.google.android.libraries.navigation.internal.zx.b logger =
      com.google.android.libraries.navigation.internal.zx.b.a("com/google/android/libraries/navigation/internal/cu/d");
   /**
    * Created in attach; buildRouteVisibility passes it the ab of every route entry before labels
    * are built.
    */
   public MarkerBoundsTracker callback;
   /**
    * Set only when the constructor can place the progress location on a selected route's path,
    * otherwise null; a() runs in attach and b() then c() in release.
    */
   private final LabelAnchor pathOverlay;
   /**
    * Null before attach; buildManeuverMarkers produces nothing while it is null, and resetOverlay
    * and release call a() on the old instance before dropping it.
    */
   private aa iconProvider;
   /**
    * One entry per route that has f() true and a non-null h(), plus at most one extra entry from
    * addAlternate that shares its route's index.
    */
   private final dy<AlternateRoutesOverlay.RouteEntry> routeEntries;
   /**
    * Maneuver candidates computed once in the constructor; markers are built from these in
    * buildManeuverMarkers.
    */
   private final dy<x> maneuverEntriesList;
   public final boolean hasAlternates;
   /**
    * Reflects the transit check of the last route in the set whose e() was true.
    */
   public final boolean hasTransit;
   private final am toolkit;
   private final com.google.android.libraries.navigation.internal.eo.d navigator;
   private final Rect viewport;
   private final com.google.android.libraries.navigation.internal.fc.b routeSet;
   private final List<RouteCalloutManager> listeners;
   /**
    * Holds the selected route and, when addAlternate adds one, its extra entry;
    * buildRouteVisibility uses membership to mark a label as selected.
    */
   private final Set<com.google.android.libraries.navigation.internal.ff.e_2> selectedRoutes = new HashSet();
   /**
    * The last route in the set with e() true; alternates' labels are computed relative to its
    * duration and distance.
    */
   private com.google.android.libraries.navigation.internal.ff.e_2 selectedRoute;
   /**
    * Maps each built route label to whether its route is selected; starts empty, and clearRoutes
    * empties it again so maybeUpdateOverlays sees a size mismatch and rebuilds.
    */
   private eg<com.google.android.libraries.navigation.internal.gz.g_2, Boolean> visibleRoutes =
      (eg<com.google.android.libraries.navigation.internal.gz.g_2, Boolean>) (eg) kk.b;
   /**
    * Values are treated as seconds by updateTimes, which rounds them up to whole minutes.
    */
   private final Map<com.google.android.libraries.navigation.internal.ff.e_2, Integer> durations = new HashMap();
   /**
    * Compared against the 500 or 100 thresholds in hasSignificantChange before traffic data
    * replaces them.
    */
   private final Map<com.google.android.libraries.navigation.internal.ff.e_2, Integer> distances = new HashMap();
   /**
    * Built maneuver marker annotations; stays empty until buildManeuverMarkers runs and is emptied
    * again by clearRoutes.
    */
   private dy<com.google.android.libraries.navigation.internal.gz.g_2> maneuverEntries;
   private d alternatesMode;
   private g_2 sortMode;
   private boolean alwaysShow;
   /**
    * True until the first a(fu.v) callback; maneuver markers are not built while it is true.
    */
   private volatile boolean initialState;
   public com.google.android.libraries.navigation.internal.mo.g_2 mapView;
   private Context context;
   private y renderer;
   private t strokeSource;
   /**
    * Traffic and route-source updates that arrive while this is false are kept in the two pending
    * fields and replayed by attach.
    */
   private boolean attached;
   private ag pendingTraffic;
   private com.google.android.libraries.navigation.internal.jz.a.a_2 pendingUpdate;
   private boolean highlightSelected;
   /**
    * Set by a(at) and cleared by b(at); read once into a local before each notification so the
    * null check and the call see the same value.
    */
   private volatile at updateListener;
   private final boolean trafficEnabled;
   private final boolean compactMode;
   private final Resources resources;
   private final com.google.android.libraries.navigation.internal.ff.ag tracker;
   private final boolean useAlternateRoute;
   /**
    * Guards the route maps, visibleRoutes and maneuverEntries, which traffic updates and mode
    * changes rebuild.
    */
   private final Object lock = new Object();

   public AlternateRoutesOverlay(
      com.google.android.libraries.navigation.internal.fc.b routeSet,
      Resources resources,
      com.google.android.libraries.navigation.internal.ha.am routeProgress,
      com.google.android.libraries.navigation.internal.eo.d navigator,
      List<RouteCalloutManager> listeners,
      boolean trafficEnabled,
      boolean highlightSelected,
      boolean compactMode,
      boolean showManeuvers,
      Rect viewport,
      com.google.android.libraries.navigation.internal.jj.d calloutOptions,
      com.google.android.libraries.navigation.internal.ff.ag tracker,
      boolean hasAlternates,
      am toolkit,
      boolean useAlternateRoute,
      g_2 sortMode
   ) {
      this.maneuverEntries = dy.g();
      this.alternatesMode = d.SHOW_ALTERNATES_ONLY;
      this.sortMode = g_2.TIME;
      this.alwaysShow = false;
      this.initialState = true;
      this.resources = resources;
      this.trafficEnabled = trafficEnabled;
      this.highlightSelected = highlightSelected;
      this.compactMode = compactMode;
      this.navigator = navigator;
      this.tracker = tracker;
      this.routeSet = routeSet;
      this.viewport = viewport;
      this.hasAlternates = hasAlternates;
      this.toolkit = toolkit;
      this.useAlternateRoute = useAlternateRoute;
      this.sortMode = sortMode;
      this.listeners = (dy) ((dx) new dx<>().a(listeners)).a();
      // Entries keep the route's position in this list, which later feeds the label built from
      // entry.index.
      List<ac> routes = routeSet.a;
      dx<AlternateRoutesOverlay.RouteEntry> aBuilder = dy.i();
      int size = routes.size();
      boolean hasTransit = false;
      ac selected = null;

      for (int routeIndex = 0; routeIndex < size; routeIndex++) {
         ac route = routes.get(routeIndex);
         route.f();
         route.e();
         // Routes with f() false or no h() get no entry, duration or distance.
         if (route.f() && route.h() != null) {
            ab r = route.h();
            com.google.android.libraries.navigation.internal.ff.e_2 cr;
            // Bikesharing routes pass their r.i into the e_2 factory; other routes use the
            // one-argument form.
            if (r.f.equals(com.google.android.libraries.navigation.internal.aec.ab.BIKESHARING)) {
               cr = com.google.android.libraries.navigation.internal.ff.e_2.a(r, r.i);
            } else {
               cr = com.google.android.libraries.navigation.internal.ff.e_2.a(r);
            }

            aBuilder.b(new AlternateRoutesOverlay.RouteEntry(cr, routeIndex));
            this.durations.put(cr, cr.d_4.q());
            this.distances.put(cr, (int)cr.a());
            // A selected route also sets hasTransit and may get a second entry from addAlternate
            // with the same routeIndex.
            if (route.e()) {
               this.selectedRoutes.add(cr);
               this.selectedRoute = cr;
               hasTransit = r.f == com.google.android.libraries.navigation.internal.aec.ab.TRANSIT;
               this.addAlternate(r, routeIndex, aBuilder);
               selected = route;
            }
         }
      }

      this.routeEntries = aBuilder.a();
      // Without route progress the location is null and both step indices are -1, which turns off
      // both the maneuvers and the path overlay below.
      h1 progressLocation = routeProgress != null ? routeProgress.c_3 : null;
      int rawLocationStepIndex = routeProgress != null ? routeProgress.i : -1;
      int lastPassedStepIndex = routeProgress != null ? routeProgress.h : -1;
      // Maneuvers need a selected route, showManeuvers, x.a to accept that route and a
      // non-negative last passed step index.
      if (selected != null && showManeuvers && x.a(selected.h()) && lastPassedStepIndex >= 0) {
         this.maneuverEntriesList = buildManeuvers(selected.h(), lastPassedStepIndex, viewport, calloutOptions);
      } else {
         this.maneuverEntriesList = dy.g();
      }

      this.hasTransit = hasTransit;
      if (progressLocation != null) {
         com.google.android.apps.gmm.map.api.model.i_2 diversionPath = null;
         List<ac> routePaths = routes;
         size = routes.size();

         // Each selected route overwrites diversionPath, so the last selected route's lookup wins,
         // even when it returns null.
         for (int pathIndex = 0; pathIndex < size; pathIndex++) {
            ac route = routePaths.get(pathIndex);
            if (route.e()) {
               com.google.android.apps.gmm.map.api.model.i_2 pathdata = route.a();
               List<Integer> colorRef = route.c();
               List<Integer> refs = colorRef;
               com.google.android.apps.gmm.map.api.model.i_2 diversionStart = locateOnRoute(
                  pathdata, refs, progressLocation, rawLocationStepIndex
               );
               diversionPath = diversionStart;
            }
         }

         if (diversionPath == null) {
            this.pathOverlay = null;
         } else {
            // Anchors the label at diversionPath.v() using navigator.B().
            this.pathOverlay = new LabelAnchor(navigator.B(), diversionPath.v());
         }
      } else {
         this.pathOverlay = null;
      }
   }

   /**
    * Adds an extra selected entry built from the second element of r.n() when the route's second
    * leg has z set and c_3 is present; it shares startIndex with the route passed in.
    */
   private final void addAlternate(
      ab r, int startIndex, dx<AlternateRoutesOverlay.RouteEntry> routeEntries
   ) {
      // r.k must have at least two elements, otherwise this index throws.
      az leg = r.k[1];
      ay alts = r.c_3;
      if (leg.z && alts != null) {
         List<com.google.android.apps.gmm.map.api.model.t> routeInfo = r.n();
         // Falls back to ce.l when alts.b[1].a_5.b is null, then to a default e.b when that has no
         // e; the result is stored as this entry's duration.
         int routeLatLngCount = (alts.b[1].a_5.b
            != null
            ? alts.b[1].a_5.b
            : ce.l).e
            != null
            ? (alts.b[1].a_5.b != null ? alts.b[1].a_5.b : ce.l).e.b
            : com.google.android.libraries.navigation.internal.abn.a.e.b;
         // Same fallback chain through d instead of e; the result becomes this entry's distance.
         int routeWorldCoordinatesCount = (alts.b[1].a_5.b
            != null
            ? alts.b[1].a_5.b
            : ce.l).d
            != null
            ? (alts.b[1].a_5.b != null ? alts.b[1].a_5.b : ce.l).d.b
            : w.d.b;
         // Both more than one r.n() element and a non-zero count are needed, so a zero count adds
         // nothing.
         if (routeInfo.size() > 1 && routeLatLngCount != 0) {
            synchronized (this.lock) {
               com.google.android.libraries.navigation.internal.ff.e_2 cr = com.google.android.libraries.navigation.internal.ff.e_2.a(
                  r, routeInfo.get(1).d()
               );
               routeEntries.b(new AlternateRoutesOverlay.RouteEntry(cr, startIndex));
               this.selectedRoutes.add(cr);
               this.durations.put(cr, routeLatLngCount);
               this.distances.put(cr, routeWorldCoordinatesCount);
            }
         }
      }
   }

   /**
    * Returns true when any route with traffic data either crosses a whole-minute boundary or has
    * no stored duration yet; in the second case nothing is stored.
    */
   private final boolean updateTimes(ag trafficSource) {
      boolean willUpdate = false;

      for (AlternateRoutesOverlay.RouteEntry entry : this.routeEntries) {
         com.google.android.libraries.navigation.internal.ff.e_2 route = entry.route;
         ab r = route.d_4;
         if (r != null) {
            Double time = trafficSource.a(r);
            if (time != null) {
               if (this.durations.containsKey(route)) {
                  // Only a change in whole minutes counts as an update.
                  int oldDurationMinutes = (this.durations.get(route) + 60 - 1) / 60;
                  // For example a stored 125 gives (125 + 59) / 60 = 3 and a new 150.0 gives 209 /
                  // 60 = 3, so the entry is skipped; a new 181.0 gives 4 and is stored as 181.
                  int newDurationMinutes = (int)(time + 59.0) / 60;
                  if (oldDurationMinutes == newDurationMinutes) {
                     continue;
                  }

                  this.durations.put(route, (int)time.doubleValue());
               }

               willUpdate = true;
            }
         }
      }

      return willUpdate;
   }

   /**
    * Only when hasSignificantChange finds a large enough difference are all distances overwritten,
    * including small changes on other routes.
    */
   private final boolean updateDistances(ag trafficSource) {
      if (this.hasSignificantChange(trafficSource)) {
         for (AlternateRoutesOverlay.RouteEntry entry : this.routeEntries) {
            com.google.android.libraries.navigation.internal.ff.e_2 route = entry.route;
            ab r = route.d_4;
            if (r != null) {
               Double newLength = trafficSource.b(r);
               if (newLength != null) {
                  this.distances.put(route, (int)newLength.doubleValue());
               }
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Both update methods run into locals first, so durations and distances are updated even when
    * only one of them matters for the current sort mode.
    */
   private final void refreshOnTraffic(ag trafficSource) {
      boolean refresh;
      synchronized (this.lock) {
         boolean timesChanged = this.updateTimes(trafficSource);
         boolean distancesChanged = this.updateDistances(trafficSource);
         // Labels are rebuilt only when the changed metric is the one being sorted on; a time
         // change alone is ignored in DISTANCE mode.
         refresh = timesChanged && this.sortMode == g_2.TIME || distancesChanged && this.sortMode == g_2.DISTANCE;
         if (refresh) {
            this.clearRoutes();
            this.maybeUpdateOverlays();
         }
      }

      // The listener is notified after the lock is released.
      at listener = this.updateListener;
      if (refresh && listener != null) {
         listener.c(this);
      }
   }

   /**
    * Returns true as soon as any route has traffic length data and either no stored distance or a
    * stored distance differing by more than the threshold.
    */
   private final boolean hasSignificantChange(ag trafficSource) {
      // For example a stored 1200 against a new 1650 differs by 450: not significant by default,
      // but significant in SHOW_ALL, where the threshold is 100.
      int minSignificantChange = 500;
      if (this.alternatesMode == d.SHOW_ALL) {
         minSignificantChange = 100;
      }

      for (AlternateRoutesOverlay.RouteEntry entry : this.routeEntries) {
         com.google.android.libraries.navigation.internal.ff.e_2 routeEntry = entry.route;
         ab r = routeEntry.d_4;
         if (r != null) {
            Double length = trafficSource.b(r);
            if (length != null
               && (
                  !this.distances.containsKey(routeEntry)
                     || Math.abs(this.distances.get(routeEntry) - (int)length.doubleValue()) > minSignificantChange
               )) {
               return true;
            }
         }
      }

      return false;
   }

   private final void notifyChanged() {
      at listener = this.updateListener;
      if (listener != null) {
         listener.c(this);
      }
   }

   /**
    * Produces nothing while initialState is true or before attach has created the icon provider;
    * maneuver entries whose a(...) returns null are skipped.
    */
   private final dy<com.google.android.libraries.navigation.internal.gz.g_2> buildManeuverMarkers() {
      dx<com.google.android.libraries.navigation.internal.gz.g_2> builder = dy.i();
      if (!this.initialState && this.iconProvider != null) {
         for (x maneuverEntry : this.maneuverEntriesList) {
            bb maneuverPointData = maneuverEntry.a(ak.a(this.iconProvider), true);
            if (maneuverPointData != null) {
               com.google.android.libraries.navigation.internal.et.n_2 handle = this.navigator
                  .z()
                  .c(maneuverPointData, dh.WORLD_ENCODING_LAT_LNG_E7);
               // Each marker's handle gets a_() before being wrapped in a NAVIGATION_MANEUVER
               // annotation.
               handle.a_();
               builder.b(
                  com.google.android.libraries.navigation.internal.gz.g_2.g()
                     .a(handle)
                     .a(maneuverEntry.a)
                     .a(com.google.android.libraries.navigation.internal.gz.ac.NAVIGATION_MANEUVER)
                     .a(aa.d)
                     .b()
               );
            }
         }
      }

      return builder.a();
   }

   /**
    * Requires a listener, renderer, context and stroke source; without them nothing is built, and
    * the next call after those are set retries.
    */
   private final void maybeUpdateOverlays() {
      synchronized (this.lock) {
         if (this.updateListener != null && this.renderer != null && this.context != null && this.strokeSource != null) {
            // After clearRoutes the map is empty, so any non-empty entry list triggers a rebuild;
            // with no entries the sizes match and nothing is built.
            if (this.visibleRoutes.size() != this.routeEntries.size()) {
               this.visibleRoutes = this.buildRouteVisibility();
               this.applyVisibility();
            }

            // Markers are built once per clear, and only when there are candidates, then passed to
            // the navigator by showDisplayedRoutes.
            if (this.maneuverEntries.isEmpty() && !this.maneuverEntriesList.isEmpty()) {
               this.maneuverEntries = this.buildManeuverMarkers();
               this.showDisplayedRoutes();
            }
         }
      }
   }

   /**
    * Collects the legs and paths of every displayable route, with each selected route's path moved
    * to the front, and builds a placement for currentRoute against the viewport.
    */
   private final com.google.android.libraries.navigation.internal.ff.ac buildCalloutPlacement(
      com.google.android.libraries.navigation.internal.ff.e_2 currentRoute, ad callback
   ) {
      List<com.google.android.apps.gmm.map.api.model.i_2> routePaths = new ArrayList();
      List<az> legs = new ArrayList();

      for (ac route : this.routeSet.a) {
         if (route.f() && route.h() != null) {
            ab r = route.h();
            Collections.addAll(legs, r.k);
            com.google.android.apps.gmm.map.api.model.i_2 lookedUpRoutePath = r.m();
            if (route.e()) {
               // Inserting at index 0 puts the selected path first; with several selected routes
               // the last one ends up first.
               routePaths.add(0, lookedUpRoutePath);
            } else {
               routePaths.add(lookedUpRoutePath);
            }
         }
      }

      return com.google.android.libraries.navigation.internal.ff.ac.a(
         currentRoute,
         routePaths,
         new com.google.android.libraries.navigation.internal.ff.v.c(this.viewport, legs),
         com.google.android.libraries.navigation.internal.zt.ah.b(callback)
      );
   }

   /**
    * SHOW_NONE passes no callouts; SHOW_ALTERNATES_ONLY passes only callouts whose value is false,
    * that is, unselected routes; every other mode passes all of them to navigator.s().
    */
   private final void applyVisibility() {
      synchronized (this.lock) {
         if (this.alternatesMode != d.SHOW_NONE) {
            if (this.alternatesMode == d.SHOW_ALTERNATES_ONLY) {
               Iterator<Map.Entry<com.google.android.libraries.navigation.internal.gz.g_2, Boolean>> entries =
                  this.visibleRoutes.entrySet().iterator();

               while (entries.hasNext()) {
                  Map.Entry<com.google.android.libraries.navigation.internal.gz.g_2, Boolean> entry = entries.next();
                  boolean visible = entry.getValue();
                  com.google.android.libraries.navigation.internal.gz.g_2 callout = entry.getKey();
                  if (!visible) {
                     this.navigator.s().a(callout);
                  }
               }
            } else {
               Iterator<com.google.android.libraries.navigation.internal.gz.g_2> callouts = this.visibleRoutes.keySet().iterator();

               while (callouts.hasNext()) {
                  com.google.android.libraries.navigation.internal.gz.g_2 callout = callouts.next();
                  this.navigator.s().a(callout);
               }
            }
         }
      }
   }

   private final eg<com.google.android.libraries.navigation.internal.gz.g_2, Boolean> buildRouteVisibility() {
      ei<com.google.android.libraries.navigation.internal.gz.g_2, Boolean> visibleRouteBuilder = new ei<>();
      Iterator<AlternateRoutesOverlay.RouteEntry> iterator = this.routeEntries.iterator();

      // Stops at the first route matching au.a; the match is not used further.
      while (iterator.hasNext()) {
         AlternateRoutesOverlay.RouteEntry r = iterator.next();
         ab route = r.route.d_4;
         if (route != null && au.a(route.h)) {
            break;
         }
      }

      // Null until attach creates it, so before attach no routes are reported.
      if (this.callback != null) {
         this.callback
            .a(
               fh.a(
                  this.routeEntries,
                  (v<AlternateRoutesOverlay.RouteEntry, ab>) a3 -> a3.route.d_4
               )
            );
      }

      for (AlternateRoutesOverlay.RouteEntry entry : this.routeEntries) {
         com.google.android.libraries.navigation.internal.ff.e_2 route = entry.route;
         // Entries without a stored duration get no label; in DISTANCE mode entries without a
         // stored distance are skipped as well.
         if (this.durations.containsKey(route)) {
            boolean isSelected = this.selectedRoutes.contains(route);
            boolean isOfflineRoute = route.d_4.H == ab.c.OFFLINE;
            int durationMinutes = this.durations.get(route);
            int distanceMeters = 0;
            if (this.sortMode == g_2.DISTANCE) {
               if (!this.distances.containsKey(route)) {
                  continue;
               }

               distanceMeters = this.distances.get(route);
            }

            // Relative values are used only with traffic enabled, for an unselected route, and
            // when the selected route has the metrics this sort mode needs.
            boolean hasFasterRoutesAndHighlightSet = this.trafficEnabled
               && !isSelected
               && this.selectedRoute != null
               && this.durations.containsKey(this.selectedRoute);
            if (this.sortMode == g_2.DISTANCE) {
               hasFasterRoutesAndHighlightSet &= this.distances.containsKey(this.selectedRoute);
            }

            // Alternates are labelled relative to the selected route.
            if (hasFasterRoutesAndHighlightSet) {
               // For example with 780 stored for this route and 600 for the selected one, the
               // label gets 180; in DISTANCE mode the distance is reduced the same way.
               durationMinutes -= ak.a(this.durations.get(this.selectedRoute));
               if (this.sortMode == g_2.DISTANCE) {
                  distanceMeters -= ak.a(this.distances.get(this.selectedRoute));
               }
            }

            String selectedRouteName = null;
            if (this.selectedRoute != null) {
               selectedRouteName = this.selectedRoute.d_4.q_2;
            }

            // The label number comes from entry.index, the route's position in the route set, so
            // an addAlternate entry shares its route's number.
            bb cData = this.tracker
               .a(
                  ak.a(this.context),
                  this.alternatesMode,
                  route,
                  this.sortMode,
                  isSelected && route.d_4.H(),
                  this.compactMode,
                  com.google.android.libraries.navigation.internal.ff.e_2.a(this.resources, entry.index),
                  durationMinutes,
                  distanceMeters,
                  this.highlightSelected,
                  hasFasterRoutesAndHighlightSet,
                  this.trafficEnabled,
                  this.alwaysShow,
                  isOfflineRoute,
                  null,
                  selectedRouteName
               );
            // The label handle gets a listener and the placement gets a callback, both bound to
            // this route, before the annotation is keyed by whether the route is selected.
            com.google.android.libraries.navigation.internal.et.n_2 labelHandle =
               this.navigator.z().c(cData, dh.WORLD_ENCODING_LAT_LNG_E7);
            labelHandle.a(new RouteLabelListener(this, route));
            ad fn = new RouteCalloutCallback(this, route);
            com.google.android.libraries.navigation.internal.ff.ac pathData = this.buildCalloutPlacement(route, fn);
            com.google.android.libraries.navigation.internal.gz.g_2 annotationData = com.google.android.libraries.navigation.internal.gz.g_2.g()
               .a(labelHandle)
               .a(pathData)
               .a(com.google.android.libraries.navigation.internal.gz.ac.ROUTE_DURATION)
               .a(aj.a_5)
               .b();
            visibleRouteBuilder.a(annotationData, isSelected);
         }
      }

      return visibleRouteBuilder.a();
   }

   private final void showDisplayedRoutes() {
      synchronized (this.lock) {
         for (com.google.android.libraries.navigation.internal.gz.g_2 annotation : this.maneuverEntries) {
            this.navigator.s().a(annotation);
         }
      }
   }

   /**
    * Passes each label's and each marker's a() to both navigator.s() and navigator.z(), then
    * empties both collections so the next maybeUpdateOverlays rebuilds them.
    */
   private final void clearRoutes() {
      synchronized (this.lock) {
         for (com.google.android.libraries.navigation.internal.gz.g_2 annotation : this.visibleRoutes.keySet()) {
            this.navigator.s().a(annotation.a());
            this.navigator.z().a(annotation.a());
         }

         this.visibleRoutes = (eg<com.google.android.libraries.navigation.internal.gz.g_2, Boolean>) (eg) kk.b;

         for (com.google.android.libraries.navigation.internal.gz.g_2 maneuverAnnotation : this.maneuverEntries) {
            this.navigator.s().a(maneuverAnnotation.a());
            this.navigator.z().a(maneuverAnnotation.a());
         }

         this.maneuverEntries = dy.g();
      }
   }

   /**
    * Calls a() on the current icon provider and then creates a fresh one, so the next maneuver
    * markers use the current state.
    */
   private final void resetOverlay() {
      if (this.iconProvider != null) {
         this.iconProvider.a();
         this.iconProvider = null;
      }

      this.iconProvider = new aa(this.navigator.A(), this.resources, this.useAlternateRoute);
   }

   @Override
   public String toString() {
      return ae.a(this).toString();
   }

   /**
    * Clears labels and markers, forwards to every listener, and drops the update listener so
    * maybeUpdateOverlays builds nothing until a(at) runs again.
    */
   @Override
   public final void b(at transform) {
      this.clearRoutes();

      for (RouteCalloutManager l : this.listeners) {
         l.b(transform);
      }

      this.updateListener = null;
   }

   /**
    * After this, attached is false, so later traffic and route-source updates are kept as pending
    * and attach can run again.
    */
   public final void release() {
      if (this.pathOverlay != null) {
         this.pathOverlay.b();
         this.pathOverlay.c();
      }

      this.attached = false;
      if (this.strokeSource != null) {
         this.strokeSource.b(this);
      }

      for (RouteCalloutManager listener : this.listeners) {
         listener.e();
      }

      // Maneuver markers and the icon provider are handled under the lock; route labels in
      // visibleRoutes are left as they are.
      synchronized (this.lock) {
         for (com.google.android.libraries.navigation.internal.gz.g_2 annotation : this.maneuverEntries) {
            this.navigator.s().a(annotation.a());
            this.navigator.z().a(annotation.a());
         }

         if (this.iconProvider != null) {
            this.iconProvider.a();
            this.iconProvider = null;
         }
      }
   }

   /**
    * Starts at the last passed step and takes the first step that x.a accepts; the scan stops at
    * route.a(0).
    */
   private static dy<x> buildManeuvers(
      ab route,
      int lastPassedStepIndex,
      Rect viewport,
      com.google.android.libraries.navigation.internal.jj.d calloutOptions
   ) {
      dx<x> entriesBuilder = dy.i();
      ao nextRouteSegment = null;
      int routeProgressIndex = lastPassedStepIndex;

      while (routeProgressIndex < route.a(0)) {
         com.google.android.libraries.navigation.internal.ha.am progress = route.h[routeProgressIndex];
         // The index is advanced before the check, so after a match it already points at the step
         // that follows.
         routeProgressIndex++;
         if (x.a(progress)) {
            entriesBuilder.b(
               new x(route, progress, viewport, com.google.android.libraries.navigation.internal.jj.a.a(calloutOptions, progress), true)
            );
            nextRouteSegment = progress.a();
            break;
         }
      }

      // The step right after the first shown maneuver may be shown as well.
      if (nextRouteSegment != null && nextRouteSegment.e && routeProgressIndex < route.a(0)) {
         com.google.android.libraries.navigation.internal.ha.am stepAfterStep = route.h[routeProgressIndex];
         if (x.a(stepAfterStep)) {
            entriesBuilder.b(
               new x(route, stepAfterStep, viewport, com.google.android.libraries.navigation.internal.jj.a.a(calloutOptions, stepAfterStep), false)
            );
         }
      }

      return entriesBuilder.a();
   }

   /**
    * Splits the route path into pieces around the progress position and returns the one that
    * contains rawLocationStepIndex among its ids.
    */
   private static com.google.android.apps.gmm.map.api.model.i_2 locateOnRoute(
      com.google.android.apps.gmm.map.api.model.i_2 routePath, List<Integer> rpDistances, h1 progressPosition, int rawLocationStepIndex
   ) {
      // The scale is the progress position's h0 value passed through h1.b and h1.a, times 9, then
      // truncated.
      int routePathProgressZoom = (int)(h1.a(h1.b(progressPosition.h0)) * 9.0);
      l0 worldOrigin = new l0(com.google.android.apps.gmm.map.api.model.m_2.g(progressPosition, routePathProgressZoom));
      long[] edgeId = new long[rpDistances.size()];

      for (int i = 0; i < rpDistances.size(); i++) {
         edgeId[i] = rpDistances.get(i);
      }

      List<com.google.android.apps.gmm.map.api.model.i_2> pieces = new ArrayList();
      List<long[]> ids = new ArrayList();
      worldOrigin.c(routePath, edgeId, pieces, ids);
      // No piece gives null, a single piece is returned as is, and with several pieces the first
      // one whose ids include the step index wins; null if none does.
      if (pieces.isEmpty()) {
         return null;
      } else if (pieces.size() == 1) {
         return pieces.get(0);
      } else {
         for (int iPieceStartNodeId = 0; iPieceStartNodeId < ids.size(); iPieceStartNodeId++) {
            long[] idsForThisPiece = ids.get(iPieceStartNodeId);

            for (int i = 0; i < idsForThisPiece.length; i++) {
               long thisNodeId = idsForThisPiece[i];
               if (thisNodeId == rawLocationStepIndex) {
                  return pieces.get(iPieceStartNodeId);
               }
            }
         }

         return null;
      }
   }

   /**
    * Rebuilds and notifies even when the mode has not changed; listeners receive the alwaysShow
    * flag.
    */
   public final void setAlternatesMode(d mode, boolean alwaysShow) {
      this.alternatesMode = mode;
      this.alwaysShow = alwaysShow;
      synchronized (this.lock) {
         this.clearRoutes();
         this.maybeUpdateOverlays();
      }

      for (RouteCalloutManager l : this.listeners) {
         l.a(alwaysShow);
      }

      this.notifyChanged();
   }

   /**
    * Rebuilds only when the mode actually changes.
    */
   public final void setSortMode(g_2 mode) {
      if (this.sortMode != mode) {
         this.sortMode = mode;
         synchronized (this.lock) {
            this.clearRoutes();
            this.maybeUpdateOverlays();
         }

         this.notifyChanged();
      }
   }

   /**
    * Does nothing while already attached. The fields are set and attached is true before the
    * pending updates are replayed, because those updates rebuild through maybeUpdateOverlays,
    * which needs the renderer, context and stroke source.
    */
   public final void attach(
      y renderer, com.google.android.libraries.navigation.internal.mo.g_2 mapView, Context context, t source
   ) {
      if (!this.attached) {
         this.iconProvider = new aa(this.navigator.A(), this.resources, this.useAlternateRoute);

         for (RouteCalloutManager l : this.listeners) {
            l.a(renderer, mapView);
         }

         if (this.pathOverlay != null) {
            this.pathOverlay.a();
         }

         this.mapView = mapView;
         this.context = context;
         this.renderer = renderer;
         this.strokeSource = source;
         this.callback = new MarkerBoundsTracker(this.toolkit, mapView);
         this.attached = true;
         source.a(this);
         ag traffic = this.pendingTraffic;
         if (traffic != null) {
            this.setTrafficData(traffic);
         }

         com.google.android.libraries.navigation.internal.jz.a.a_2 update = this.pendingUpdate;
         if (update != null) {
            this.setRouteSource(update);
         }
      }
   }

   /**
    * Before attach only the latest data is kept, replacing any earlier pending data.
    */
   public final void setTrafficData(ag data) {
      if (!this.attached) {
         this.pendingTraffic = data;
      } else {
         this.refreshOnTraffic(data);
         this.pendingTraffic = null;
      }
   }

   /**
    * Only update.c is used, as the highlight flag for setTrafficVisible.
    */
   public final void setRouteSource(com.google.android.libraries.navigation.internal.jz.a.a_2 update) {
      if (!this.attached) {
         this.pendingUpdate = update;
      } else {
         this.setTrafficVisible(update.c);
         this.pendingUpdate = null;
      }
   }

   /**
    * Rebuilds only when the flag changes, and recreates the icon provider between clearing and
    * rebuilding.
    */
   private final void setTrafficVisible(boolean highlight) {
      if (this.highlightSelected != highlight) {
         this.highlightSelected = highlight;
         synchronized (this.lock) {
            this.clearRoutes();
            this.resetOverlay();
            this.maybeUpdateOverlays();
         }

         this.notifyChanged();
      }
   }

   @Override
   public final void a(com.google.android.libraries.navigation.internal.fu.v options) {
      if (this.initialState) {
         this.initialState = false;
         synchronized (this.lock) {
            this.clearRoutes();
            this.maybeUpdateOverlays();
         }

         this.notifyChanged();
      }
   }

   public final void pause() {
      for (RouteCalloutManager l : this.listeners) {
         l.b();
      }
   }

   @Override
   public final void a(bp time) {
      for (RouteCalloutManager l : this.listeners) {
      }
   }

   @Override
   public final void a(at transform) {
      for (RouteCalloutManager l : this.listeners) {
         l.a(transform);
      }

      this.updateListener = transform;
      this.maybeUpdateOverlays();
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final com.google.android.apps.gmm.map.api.model.x d() {
      return null;
   }

   /**
    * Pairs a route with its position in the route set; two entries can share a position when
    * addAlternate adds one.
    */
   private static final class RouteEntry {
      public com.google.android.libraries.navigation.internal.ff.e_2 route;
      public int index;

      RouteEntry(com.google.android.libraries.navigation.internal.ff.e_2 route, int index) {
         this.route = route;
         this.index = index;
      }
   }
}
