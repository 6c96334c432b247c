/*
 * Builds route requests and hands them off. Each public path fills a cv.b.a builder with origin,
 * stops, distance units and options from the e_2 factory l. The static a(...) then wraps the
 * result into an fr.j_2 with settings and an incident list. The request goes either to an object
 * made by ag, together with a low-accuracy flag from a(location), or, on the Future path, to the
 * fetcher k, whose completion reaches the event bus. The guidance path also posts an ed.l_2 event.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.content.Context;

import com.google.android.apps.gmm.map.api.model.h1;
import com.google.android.libraries.navigation.internal.aax.bb;
import com.google.android.libraries.navigation.internal.cards.cw;
import com.google.android.libraries.navigation.internal.navevents2.w;
import com.google.android.libraries.navigation.internal.routing2.dd;
import com.google.android.libraries.navigation.internal.routing2.fn;
import com.google.android.libraries.navigation.internal.routing2.fr;
import com.google.android.libraries.navigation.internal.routing3.e_2;
import com.google.android.libraries.navigation.internal.route.af;
import com.google.android.libraries.navigation.internal.route.az;
import com.google.android.libraries.navigation.internal.spannedformat.d;
import com.google.android.libraries.navigation.internal.zv.dy;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.concurrent.Future;

public final class ar {
   /**
    * m, n and o each come from the constructor's first argument, looked up with a distinct qk.z
    * key and then a(). m and n go to the ag call on the route-index path, and o goes to the
    * guidance path.
    */
   private final com.google.android.libraries.navigation.internal.qi.aj m;
   private final com.google.android.libraries.navigation.internal.qi.aj n;
   private final com.google.android.libraries.navigation.internal.mo.g_2 d_4;
   /**
    * Nothing is resolved at construction; both loggers are fetched with a() each time the Future
    * path runs, primary first.
    */
   private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.li.b> f;
   private final com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.li.b> e;
   private final com.google.android.libraries.navigation.internal.vv.a k;
   /**
    * Called with three arguments per request: all null on the initial-trip path, (location, m, n)
    * on the route-index path, and (null, o, null) on the guidance path.
    */
   private final ag g;
   private final com.google.android.libraries.navigation.internal.od.f_2 h;
   private final com.google.android.libraries.navigation.internal.mz.a i;
   private final com.google.android.libraries.navigation.internal.op.am j;
   /**
    * Copied once from clientParameters.i. It is the compactRoutes value on the route-index and
    * guidance paths; the initial-trip path never sets it.
    */
   private final boolean p;
   private final e_2 l;
   private final com.google.android.libraries.navigation.internal.qi.aj o;
   /**
    * Reroute settings built in the static block. Every route-index request uses them, including
    * the Future path, while the guidance path takes its settings from the caller.
    */
   private static final fr.m_2 c;
   public static final fr.m_2 a_5;
   public static final fr.m_2 b_4;

   public ar(com.google.android.libraries.navigation.internal.qj.c clearcutController,
         com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
         com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.li.b> primaryLogger,
         com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.li.b> secondaryLogger,
         com.google.android.libraries.navigation.internal.vv.a routeFetcher, ag requestManagerFactory,
         com.google.android.libraries.navigation.internal.od.f_2 settings,
         com.google.android.libraries.navigation.internal.mz.a legalInformation,
         com.google.android.libraries.navigation.internal.op.am threadPoolService,
         com.google.android.libraries.navigation.internal.afl.am clientParameters, e_2 directionsOptionsUpdaterFactory) {
      // The event bus, settings, legal information, thread pool and options factory pass through
      // zt.ak.a with their names; the loggers, fetcher and ag factory are stored without it.
      this.d_4 = com.google.android.libraries.navigation.internal.zt.ak.a(eventBus, "eventBus");
      this.f = primaryLogger;
      this.e = secondaryLogger;
      this.k = routeFetcher;
      this.g = requestManagerFactory;
      this.h = com.google.android.libraries.navigation.internal.zt.ak.a(settings, "settings");
      this.i = com.google.android.libraries.navigation.internal.zt.ak.a(legalInformation, "legalInformation");
      this.j = com.google.android.libraries.navigation.internal.zt.ak.a(threadPoolService, "threadPoolService");
      this.l = com.google.android.libraries.navigation.internal.zt.ak.a(directionsOptionsUpdaterFactory, "directionsOptionsUpdaterFactory");
      // clientParameters is read directly, so a null value throws NullPointerException here.
      this.p = clientParameters.i;
      com.google.android.libraries.navigation.internal.zt.ak.a(clearcutController, "clearcutController");
      this.m = ((com.google.android.libraries.navigation.internal.qi.ak)clearcutController.a(com.google.android.libraries.navigation.internal.qk.z.c)).a();
      this.n = ((com.google.android.libraries.navigation.internal.qi.ak)clearcutController.a(com.google.android.libraries.navigation.internal.qk.z.b_4)).a();
      this.o = ((com.google.android.libraries.navigation.internal.qi.ak)clearcutController.a(com.google.android.libraries.navigation.internal.qk.z.d)).a();
   }

   /**
    * Initial-trip request. The stops are the location's own point first, then the waypoints in
    * order; for example, [W1, W2] gives [here, W1, W2]. The location may be null here: the first
    * stop then gets a null point, c is null and a(location) yields true. routeSettings is passed
    * as null.
    */
   public final aa a(com.google.android.libraries.navigation.internal.hb.g_2 location, dy<az> waypoints,
         com.google.android.libraries.navigation.internal.aec.ab travelMode, fr.g_2 tripOptions,
         com.google.android.libraries.navigation.internal.aeq.r token, boolean requestFlag, fr.h_2 requestContext) {
      ArrayList stops = new ArrayList<>();
      stops.add(az.a((String)null, location == null ? null : location.J()));
      stops.addAll(waypoints);
      com.google.android.libraries.navigation.internal.cv.b.a builder = new com.google.android.libraries.navigation.internal.cv.b.a();
      builder.b_4 = com.google.android.libraries.navigation.internal.wd.a.a(location);
      builder.c = location == null ? null : location.f();
      builder.f = requestFlag;
      builder.d = d.a(this.h);
      // Options come from l for the given trip options and travel mode, and the token is set on
      // that builder before it is built into a_5.
      com.google.android.libraries.navigation.internal.cx.b optionsBuilder = this.l.a(tripOptions, travelMode);
      optionsBuilder.b_4 = token;
      builder.a_5 = optionsBuilder.a();

      for (Object stop : stops) {
         builder.a((az)stop);
      }

      fr.j_2 request = a(builder.a(), null, requestContext);
      return this.g.a(null, null, null).a(request, a(location), true);
   }

   /**
    * Posts an l_2 with a null payload, the same event the guidance path posts when it has no
    * snapped position; b() posts an identical one.
    */
   public final void a() {
      this.d_4.a(new com.google.android.libraries.navigation.internal.ed.l_2(null));
   }

   private final com.google.android.libraries.navigation.internal.cv.b b(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, fr.g_2 tripOptions, boolean requestFlag, w.a distanceUnits,
         boolean compactRoutes) {
      return this.a(location, route, tripOptions, requestFlag, distanceUnits, compactRoutes).a();
   }

   public final void b() {
      this.d_4.a(new com.google.android.libraries.navigation.internal.ed.l_2(null));
   }

   /**
    * Shared builder for route-based requests. The location must be non-null, because J() and f()
    * are called on it without a guard. The travel mode is read from the b field of tripOptions.e,
    * using cw.m when e is null, and falls back to MIXED when aec.ab.a finds no match.
    */
   private final com.google.android.libraries.navigation.internal.cv.b.a a(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, fr.g_2 tripOptions, boolean requestFlag, w.a distanceUnits,
         boolean compactRoutes) {
      az origin = az.a((String)null, location.J());
      com.google.android.libraries.navigation.internal.cv.b.a builder = new com.google.android.libraries.navigation.internal.cv.b.a();
      builder.b_4 = com.google.android.libraries.navigation.internal.wd.a.a(location);
      builder.c = location.f();
      builder.f = requestFlag;
      builder.d = distanceUnits;
      e_2 updaterFactory = this.l;
      com.google.android.libraries.navigation.internal.adv.cw displayOptions = tripOptions.e;
      com.google.android.libraries.navigation.internal.aec.ab mode = com.google.android.libraries.navigation.internal.aec.ab.a(
            (displayOptions == null ? com.google.android.libraries.navigation.internal.adv.cw.m : displayOptions).b);
      builder.a_5 = updaterFactory.a(tripOptions, mode == null ? com.google.android.libraries.navigation.internal.aec.ab.MIXED : mode).a();
      com.google.android.libraries.navigation.internal.cv.b.a withOrigin = builder.a(origin);
      withOrigin.h = compactRoutes;
      // Example: route stops [A, B, C] give request stops [origin, B, C]; a route with zero or one
      // stop yields only the origin.
      az[] routeStops = af.a(route.k);

      // The first stop is replaced by the current location.
      for (int stopIndex = 1; stopIndex < routeStops.length; ++stopIndex) {
         withOrigin.a(routeStops[stopIndex]);
      }

      return withOrigin;
   }

   private final com.google.android.libraries.navigation.internal.cv.b a(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, int index, fr.g_2 tripOptions, boolean requestFlag,
         w.a distanceUnits, boolean compactRoutes) {
      com.google.android.libraries.navigation.internal.cv.b.a builder = this.a(location, route, tripOptions, requestFlag, distanceUnits, compactRoutes);
      dy.a(route.l).size();
      return builder.a();
   }

   /**
    * Route-index path: builds the request through the private a(...) with reroute settings c, then
    * hands it to an object made by ag from location, m and n, along with the low-accuracy flag.
    */
   public final aa a(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, int index,
         com.google.android.libraries.navigation.internal.aeq.r state,
         com.google.android.libraries.navigation.internal.aeq.r token, boolean requestFlag, boolean forceUpdate,
         com.google.android.libraries.navigation.internal.aec.ab travelMode,
         EnumMap<com.google.android.libraries.navigation.internal.cx.a, Integer> preferences, fr.h_2 requestContext) {
      fr.j_2 request = this.a(location, route, index, state, token, requestFlag, travelMode, preferences, requestContext);
      return this.g.a(location, this.m, this.n).a(request, a(location), forceUpdate);
   }

   /**
    * Fetches through k instead of ag, with index -1, requestFlag false, and null travel mode,
    * preferences and context. Both loggers are resolved now. The task is linked by op.u.a to an aq
    * callback on the background pool, which posts what it receives to the event bus. The task is
    * returned without waiting.
    */
   public final Future<?> a(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, dd fetchParams, Context context,
         com.google.android.libraries.navigation.internal.aeq.r state,
         com.google.android.libraries.navigation.internal.aeq.r token) {
      fr.j_2 request = this.a(location, route, -1, state, token, false, null, null, null);
      dy loggers = dy.a((com.google.android.libraries.navigation.internal.li.b)this.f.a(),
            (com.google.android.libraries.navigation.internal.li.b)this.e.a());
      bb task = this.k.a(fetchParams, loggers, com.google.android.libraries.navigation.internal.lg.u.a(this.i, location, null, null), request,
            route.a_5, route.b_4, r.a(request, context), a(location));
      com.google.android.libraries.navigation.internal.op.u.a(task, aq.a(this.d_4),
            com.google.android.libraries.navigation.internal.zt.ak.a(this.j.b(com.google.android.libraries.navigation.internal.op.aq.BACKGROUND_THREADPOOL)));
      return task;
   }

   private final fr.j_2 a(com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.ha.ab route, int index,
         com.google.android.libraries.navigation.internal.aeq.r state,
         com.google.android.libraries.navigation.internal.aeq.r token, boolean requestFlag,
         com.google.android.libraries.navigation.internal.aec.ab travelMode,
         EnumMap<com.google.android.libraries.navigation.internal.cx.a, Integer> preferences, fr.h_2 requestContext) {
      // Options start from the route's own G and f values with state applied. Token, travel mode
      // and preferences then overwrite the builder fields; nulls from the Future path are written
      // as given.
      com.google.android.libraries.navigation.internal.cx.b optionsBuilder = this.l.a(route.G, route.f).a(state);
      optionsBuilder.b_4 = token;
      optionsBuilder.a_5 = travelMode;
      optionsBuilder.d_4 = preferences;
      return a(this.a(location, route, index, optionsBuilder.a(), requestFlag, d.a(this.h), this.p), c, requestContext);
   }

   /**
    * Guidance path: distance is guidance.h() minus route.M, so 1200 and 200 give 1000. With a
    * snapped position, the request starts from the location rebuilt at that point, and an l_2
    * carrying it is posted. Without one, distance becomes -1, an l_2 with null is posted and the
    * raw location is used.
    */
   public final aa a(com.google.android.libraries.navigation.internal.uj.a guidance,
         com.google.android.libraries.navigation.internal.hb.g_2 location,
         com.google.android.libraries.navigation.internal.aeq.r token, boolean requestFlag, fr.m_2 routeSettings, fr.h_2 requestContext,
         com.google.android.libraries.navigation.internal.aec.c clientContext, boolean forceUpdate) {
      com.google.android.libraries.navigation.internal.ha.ab route = guidance.a_5;
      double distance = guidance.h() - route.M;
      com.google.android.apps.gmm.map.api.model.k_2 snapped = guidance.l();
      com.google.android.libraries.navigation.internal.hb.g_2 requestLocation;
      if (snapped != null) {
         // Request from the position snapped onto the route.
         requestLocation = location.I().a(h1.b(snapped.g0.h0), h1.A(snapped.g0.g0)).b((float)snapped.h0).g();
         this.d_4.a(new com.google.android.libraries.navigation.internal.ed.l_2(new com.google.android.libraries.navigation.internal.ed.i_2(requestLocation)));
      } else {
         distance = -1.0D;
         this.d_4.a(new com.google.android.libraries.navigation.internal.ed.l_2(null));
         requestLocation = location;
      }

      // Options again start from route.G and route.f. a(route.L, distance) returns the builder
      // that receives clientContext and is then built.
      com.google.android.libraries.navigation.internal.cx.b optionsBuilder = this.l.a(route.G, route.f);
      optionsBuilder.b_4 = token;
      com.google.android.libraries.navigation.internal.cx.b distanceBuilder = optionsBuilder.a(route.L, distance);
      distanceBuilder.c_3 = clientContext;
      fr.j_2 request = a(this.b(requestLocation, route, distanceBuilder.a(), requestFlag, d.a(this.h), this.p), routeSettings, requestContext);
      // The low-accuracy flag is the constant false here, so a(location) is not consulted on this
      // path.
      return this.g.a(null, this.o, null).a(request, false, forceUpdate);
   }

   /**
    * Every request gets a one-entry list holding SVG_INCIDENT_LIGHT and a null fourth argument;
    * routeSettings is null on the initial-trip path.
    */
   private static fr.j_2 a(com.google.android.libraries.navigation.internal.cv.b routeRequest, fr.m_2 routeSettings, fr.h_2 requestContext) {
      return com.google.android.libraries.navigation.internal.cp.n_2.a(routeRequest, routeSettings, dy.a(fn.SVG_INCIDENT_LIGHT), null, requestContext);
   }

   // True when there is no location, or it is not k() and its accuracy is unknown or worse than 50.
   private static boolean a(com.google.android.libraries.navigation.internal.hb.g_2 location) {
      // Example: a location that is not k() with accuracy 60 gives true; accuracy of exactly 50
      // gives false, because the test is strictly greater than 50.
      return location == null || !location.k() && (!location.hasAccuracy() || location.getAccuracy() > 50.0F);
   }

   static {
      // All three settings constants are built the same way. A builder is made from the default
      // instance. If c_3 is set, p() is called and the flag cleared before the message in b_4 is
      // written. Then the mode's e value goes into b_4 and bit 1 is set in a before t() builds it.
      com.google.android.libraries.navigation.internal.aeq.at.b rerouteBuilder = (fr.m_2.a)fr.m_2.c.s();
      cw.b rerouteMode = cw.b.REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION;
      if (rerouteBuilder.c_3) {
         rerouteBuilder.p();
         rerouteBuilder.c_3 = false;
      }

      fr.m_2 rerouteSettings = (fr.m_2)rerouteBuilder.b_4;
      rerouteSettings.b_4 = rerouteMode.e;
      rerouteSettings.a |= 1;
      // c holds REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION and is used by the route-index paths.
      c = (fr.m_2)(com.google.android.libraries.navigation.internal.aeq.at)rerouteBuilder.t();
      com.google.android.libraries.navigation.internal.aeq.at.b tripUpdateBuilder = (fr.m_2.a)fr.m_2.c.s();
      cw.b tripUpdateMode = cw.b.TRIP_UPDATE_AND_ALTERNATES;
      if (tripUpdateBuilder.c_3) {
         tripUpdateBuilder.p();
         tripUpdateBuilder.c_3 = false;
      }

      fr.m_2 tripUpdateSettings = (fr.m_2)tripUpdateBuilder.b_4;
      tripUpdateSettings.b_4 = tripUpdateMode.e;
      tripUpdateSettings.a |= 1;
      // a_5 carries TRIP_UPDATE_AND_ALTERNATES.
      a_5 = (fr.m_2)(com.google.android.libraries.navigation.internal.aeq.at)tripUpdateBuilder.t();
      com.google.android.libraries.navigation.internal.aeq.at.b offlineBuilder = (fr.m_2.a)fr.m_2.c.s();
      cw.b offlineMode = cw.b.OFFLINE_TRIP_UPDATE_AND_ALTERNATES;
      if (offlineBuilder.c_3) {
         offlineBuilder.p();
         offlineBuilder.c_3 = false;
      }

      fr.m_2 offlineSettings = (fr.m_2)offlineBuilder.b_4;
      offlineSettings.b_4 = offlineMode.e;
      offlineSettings.a |= 1;
      // b_4 carries OFFLINE_TRIP_UPDATE_AND_ALTERNATES and is built the same way.
      b_4 = (fr.m_2)(com.google.android.libraries.navigation.internal.aeq.at)offlineBuilder.t();
   }
}
