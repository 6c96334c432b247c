/*
 * Factory implementing f_2 whose a() builds a new ai on each call. Each time, b() calls a() on all
 * four agp.a providers, so the new ai receives the values the providers yield at that moment.
 * Every call repeats the four provider lookups and constructs a fresh ai; nothing is cached
 * between calls.
 */
package com.google.android.libraries.navigation.internal.vi;

public final class ap implements com.google.android.libraries.navigation.internal.afs.f_2 {
   /**
    * The four providers are fixed at construction and resolved in the order a, b, c, d inside b().
    */
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> a;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> b;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> c;
   private final com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vo.b> d;

   private ap(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vo.b> promptRegistryProvider) {
      this.a = eventBusProvider;
      this.b = threadPoolProvider;
      this.c = clockProvider;
      this.d = promptRegistryProvider;
   }

   public static ap a(com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.mo.g_2> eventBusProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.op.am> threadPoolProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.tj.a> clockProvider,
         com.google.android.libraries.navigation.internal.agp.a<com.google.android.libraries.navigation.internal.vo.b> promptRegistryProvider) {
      return new ap(eventBusProvider, threadPoolProvider, clockProvider, promptRegistryProvider);
   }

   /**
    * Resolves each provider now and passes the results to the static a(...). If any provider
    * throws, the exception propagates and no ai is built.
    */
   private final ai b() {
      return a(this.a.a(), this.b.a(), this.c.a(), this.d.a());
   }

   /**
    * Static helper that performs the construction, keeping the argument order of ai's constructor:
    * event bus, thread pool, clock, prompt registry.
    */
   private static ai a(com.google.android.libraries.navigation.internal.mo.g_2 eventBus,
         com.google.android.libraries.navigation.internal.op.am threadPool,
         com.google.android.libraries.navigation.internal.tj.a clock,
         com.google.android.libraries.navigation.internal.vo.b promptRegistry) {
      return new ai(eventBus, threadPool, clock, promptRegistry);
   }

   @Override
   public final Object a() {
      return this.b();
   }
}
