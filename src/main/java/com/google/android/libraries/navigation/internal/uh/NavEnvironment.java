/*
 * Declares the components a navigation environment supplies: one interface that inherits eleven
 * other interfaces and adds one no-argument accessor per component, from style, configuration and
 * location sources to map, camera, audio, clock, scheduler and two executors. Implementations come
 * from EnvironmentFactory.create, and NavEnvironmentHolder builds one on first request and then
 * returns that same instance, so code that goes through the holder reads these accessors from one
 * shared object.
 */
package com.google.android.libraries.navigation.internal.uh;

import com.google.android.libraries.navigation.internal.vehicle2.n_2;
import com.google.android.libraries.navigation.internal.mapview3.g_2;
import com.google.android.libraries.navigation.internal.notification.k_2;
import com.google.android.libraries.navigation.internal.oj.aa;
import com.google.android.libraries.navigation.internal.oj.o_2;
import com.google.android.libraries.navigation.internal.binding2.ak;
import com.google.android.libraries.navigation.internal.uc.r;
import com.google.android.libraries.navigation.internal.uw.i_2;
import com.google.android.libraries.navigation.internal.z.f_2;

import java.util.concurrent.Executor;

/** Components provided by the navigation environment. */
public interface NavEnvironment
    extends com.google.android.libraries.navigation.internal.ct.e_2,
        com.google.android.libraries.navigation.internal.er.a,
        com.google.android.libraries.navigation.internal.gb.a,
        com.google.android.libraries.navigation.internal.gf.e_2,
        g_2,
        com.google.android.libraries.navigation.internal.jz.c,
        com.google.android.libraries.navigation.internal.mx.b,
        aa,
        o_2,
        com.google.android.libraries.navigation.internal.oq.a,
        f_2 {

  com.google.android.libraries.navigation.internal.uc.e_2 styleProvider();

  com.google.android.libraries.navigation.internal.ne.e_2 configSettings();

  com.google.android.libraries.navigation.internal.dy.b locationSource();

  com.google.android.libraries.navigation.internal.afr.a<com.google.android.libraries.navigation.internal.uw.b> speechControllerProvider();

  n_2 restrictionCheck();

  k_2 notificationColor();

  com.google.android.libraries.navigation.internal.va.b mapEngine();

  com.google.android.libraries.navigation.internal.jf.e_2 routePresenterFactory();

  i_2 audioController();

  com.google.android.libraries.navigation.internal.cc.b cameraController();

  com.google.android.libraries.navigation.internal.md.a packageStateMonitor();

  com.google.android.libraries.navigation.internal.na.a tracker();

  com.google.android.libraries.navigation.internal.jj.d featureFlags();

  com.google.android.libraries.navigation.internal.uc.a resourceProvider();

  com.google.android.libraries.navigation.internal.ob.b timeProvider();

  com.google.android.libraries.navigation.internal.ob.e_2 clock();

  ak scheduler();

  com.google.android.libraries.navigation.internal.adk.c deviceInfo();

  com.google.android.libraries.navigation.internal.lu.a permissionGate();

  com.google.android.libraries.navigation.internal.oi.c sensorSource();

  com.google.android.libraries.navigation.internal.dj.d routeStepFactory();

  com.google.android.libraries.navigation.internal.dj.e_2 routeSectionFactory();

  /**
   * Two separate Executor accessors are declared, and the interface ties no threading or ordering
   * rule to either, so which one a task runs on is settled by callers and implementations.
   */
  Executor primaryExecutor();

  Executor secondaryExecutor();

  com.google.android.libraries.navigation.internal.ax.a.a_2 localizer();

  com.google.android.libraries.navigation.internal.eq.k_2 pinIconResolver();

  com.google.android.libraries.navigation.internal.uu.d foregroundNotifier();

  r viewConfig();

  com.google.android.libraries.navigation.internal.hq.f_2 styleView();
}
