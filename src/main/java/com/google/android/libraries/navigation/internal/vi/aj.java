/*
 * Factory that hands out a new ag on every a() call, built from nine agp.a providers fixed at
 * construction. The providers are passed to ag's constructor as they are, in the same order as the
 * constructor parameters, and none of them is called here, so no provider is resolved inside this
 * class. Instances come only from the static a(...), since the constructor is private. Nothing is
 * cached: two a() calls return two distinct ag objects that share the same providers.
 */
package com.google.android.libraries.navigation.internal.vi;

import android.app.Application;

import com.google.android.libraries.navigation.internal.devicestatus.e_2;
import com.google.android.libraries.navigation.internal.qr.d;

public final class aj implements com.google.android.libraries.navigation.internal.afs.f_2 {
   /**
    * Providers are kept in constructor-parameter order, a through i; b(...) forwards them
    * positionally, so this order has to match ag's constructor parameters.
    */
   private final com.google.android.libraries.navigation.internal.agp.a<Application> a;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> b;
   private final com.google.android.libraries.navigation.internal.agp.a<e_2> c;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cp.m_2> d;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.c> e;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> f;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> g;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> h;
   private final com.google.android.libraries.navigation.internal.agp.a<d> i;

   /**
    * Private, so the static a(...) is the only way to build an instance; each argument is stored
    * as given, with no null check in this class.
    */
   private aj(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
         com.google.android.libraries.navigation.internal.agp.a<e_2> monitorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cp.m_2> dispatcherProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.c> locationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
         com.google.android.libraries.navigation.internal.agp.a<d> cacheProvider) {
      this.a = applicationProvider;
      this.b = clockProvider;
      this.c = monitorProvider;
      this.d = dispatcherProvider;
      this.e = locationProvider;
      this.f = eventBusProvider;
      this.g = threadPoolProvider;
      this.h = sessionProvider;
      this.i = cacheProvider;
   }

   /**
    * Sole public way to create an instance; the arguments pass straight to the private constructor
    * in the same order.
    */
   public static aj a(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
         com.google.android.libraries.navigation.internal.agp.a<e_2> monitorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cp.m_2> dispatcherProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.c> locationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
         com.google.android.libraries.navigation.internal.agp.a<d> cacheProvider) {
      return new aj(applicationProvider, clockProvider, monitorProvider, dispatcherProvider, locationProvider, eventBusProvider, threadPoolProvider, sessionProvider, cacheProvider);
   }

   /**
    * Forwards the stored providers a through i to the static b(...), which performs the
    * construction.
    */
   private final ag b() {
      return b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i);
   }

   /**
    * Builds a new ag from whatever providers it is given; being static, it needs no aj instance.
    */
   private static ag b(com.google.android.libraries.navigation.internal.agp.a<Application> applicationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
         com.google.android.libraries.navigation.internal.agp.a<e_2> monitorProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.cp.m_2> dispatcherProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.li.c> locationProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.pv.m_2> sessionProvider,
         com.google.android.libraries.navigation.internal.agp.a<d> cacheProvider) {
      return new ag(applicationProvider, clockProvider, monitorProvider, dispatcherProvider, locationProvider, eventBusProvider, threadPoolProvider, sessionProvider, cacheProvider);
   }

   /**
    * Entry point required by f_2: each call returns a freshly built ag, typed as Object.
    */
   @Override
   public final Object a() {
      return this.b();
   }
}
