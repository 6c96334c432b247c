/*
 * Builds an Observer2 on each a() call: it fetches an ExecutorRegistry, a dy of Observer2 values
 * and a PlannerFactory from three injected suppliers, passes them to
 * DashSummaryViewModel.createNavigatorDispatcher and passes that result through j_2.b. Nothing is
 * cached, and create is the only way in since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.afs.j_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.executor.ExecutorRegistry;
import com.google.android.libraries.navigation.internal.guidance2.PlannerFactory;
import com.google.android.libraries.navigation.internal.navsession.Observer2;
import com.google.android.libraries.navigation.internal.zv.dy;

public final class SessionFactory implements f_2 {
   private final a<ExecutorRegistry> appProvider;
   private final a<dy<Observer2>> listProvider;
   private final a<PlannerFactory> configProvider;

   private SessionFactory(a<ExecutorRegistry> appProvider, a<dy<Observer2>> listProvider, a<PlannerFactory> configProvider) {
      this.appProvider = appProvider;
      this.listProvider = listProvider;
      this.configProvider = configProvider;
   }

   public static SessionFactory create(a<ExecutorRegistry> appProvider, a<dy<Observer2>> listProvider, a<PlannerFactory> configProvider) {
      return new SessionFactory(appProvider, listProvider, configProvider);
   }

   private final Observer2 provide() {
      // Arguments are evaluated left to right, so the suppliers are asked in field order; an
      // exception from one leaves the later ones unasked.
      return buildSession(
         this.appProvider.a(), this.listProvider.a(), this.configProvider.a()
      );
   }

   private static Observer2 buildSession(ExecutorRegistry executor, dy<Observer2> observers, PlannerFactory planner) {
      return j_2.b(DashSummaryViewModel.createNavigatorDispatcher(executor, observers, planner));
   }

   @Override
   public final Object a() {
      return this.provide();
   }
}
