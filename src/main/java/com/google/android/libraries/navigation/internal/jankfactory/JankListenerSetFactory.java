/*
 * Provider-style factory that builds the set of xr.m_2 listeners on each a() call. The set
 * provider is resolved at call time, while the CpuProfilingService provider is passed along
 * unresolved. JankListenerModule decides the set's contents, and the result is passed through
 * afs.j_2.b before it is returned.
 */
package com.google.android.libraries.navigation.internal.jankfactory;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.zt.ah;

import java.util.Set;

public final class JankListenerSetFactory implements f_2 {
   private final a<ah<a<CpuProfilingConfiguration>>> setProvider;
   private final a<CpuProfilingService> collectorProvider;

   /**
    * Stores the two providers only; no set is built until a() is called.
    */
   private JankListenerSetFactory(
      a<ah<a<CpuProfilingConfiguration>>> setProvider, a<CpuProfilingService> collectorProvider
   ) {
      this.setProvider = setProvider;
      this.collectorProvider = collectorProvider;
   }

   private Set<com.google.android.libraries.navigation.internal.xr.m_2> get() {
      // Resolves only the outer set provider here, so the service is not created merely by
      // building the set.
      return newJankListenerSet(this.setProvider.a(), this.collectorProvider);
   }

   @Override
   public final Object a() {
      return get();
   }

   /**
    * Static creator used in place of the private constructor.
    */
   public static JankListenerSetFactory create(
      a<ah<a<CpuProfilingConfiguration>>> setProvider, a<CpuProfilingService> collectorProvider
   ) {
      return new JankListenerSetFactory(setProvider, collectorProvider);
   }

   private static Set<com.google.android.libraries.navigation.internal.xr.m_2> newJankListenerSet(
      ah<a<CpuProfilingConfiguration>> setProvider, a<CpuProfilingService> collectorProvider
   ) {
      // Whatever provideJankListeners returns is passed through afs.j_2.b, and that result is what
      // callers receive.
      return com.google.android.libraries.navigation.internal.afs.j_2.b(JankListenerModule.provideJankListeners(setProvider, collectorProvider));
   }
}
