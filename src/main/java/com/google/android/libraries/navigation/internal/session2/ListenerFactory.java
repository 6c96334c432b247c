/*
 * Builds a Callback on each a() call: it fetches an ExecutorRegistry, a RerouteController, a
 * LifecycleAdapter and a set of Callbacks from four injected suppliers, hands them to
 * DashSummaryViewModel.createObserver and passes that result through j_2.b. Nothing is cached
 * between calls, and create is the only way in since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleAdapter;
import com.google.android.libraries.navigation.internal.navsession.Callback;
import com.google.android.libraries.navigation.internal.routeprefetch.RerouteController;

import java.util.Set;

public final class ListenerFactory implements f_2 {
   private final a<ExecutorRegistry> appProvider;
   private final a<RerouteController> cacheProvider;
   private final a<LifecycleAdapter> callbackProvider;
   private final a<Set<Callback>> listenersProvider;

   private ListenerFactory(a<ExecutorRegistry> appProvider, a<RerouteController> cacheProvider,
         a<LifecycleAdapter> callbackProvider, a<Set<Callback>> listenersProvider) {
      this.appProvider = appProvider;
      this.cacheProvider = cacheProvider;
      this.callbackProvider = callbackProvider;
      this.listenersProvider = listenersProvider;
   }

   public static ListenerFactory create(a<ExecutorRegistry> appProvider, a<RerouteController> cacheProvider,
         a<LifecycleAdapter> callbackProvider, a<Set<Callback>> listenersProvider) {
      return new ListenerFactory(appProvider, cacheProvider, callbackProvider, listenersProvider);
   }

   private final Callback provide() {
      // Java evaluates these arguments left to right, so the suppliers are asked in field order,
      // and a failing supplier stops the later ones from being asked.
      return buildHandler(
         this.appProvider.a(),
         this.cacheProvider.a(),
         this.callbackProvider.a(),
         this.listenersProvider.a()
      );
   }

   /**
    * Static, so the result depends only on the four arguments and not on factory state.
    */
   private static Callback buildHandler(ExecutorRegistry executor, RerouteController reroute, LifecycleAdapter lifecycle, Set<Callback> listeners) {
      return j_2.b(DashSummaryViewModel.createObserver(executor, reroute, lifecycle, listeners));
   }

   @Override
   public final Object a() {
      return this.provide();
   }
}
