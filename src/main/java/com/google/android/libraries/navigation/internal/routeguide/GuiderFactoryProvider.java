/*
 * Supplies GuiderFactory instances through the f_2 interface. It holds three providers, and each
 * a() call runs create(), which reads one value from each provider. create() passes those values
 * to the private newInstance overload, which calls the GuiderFactory constructor. The public
 * newInstance takes providers and only builds this object. The two overloads are told apart by
 * parameter types alone.
 */
package com.google.android.libraries.navigation.internal.routeguide;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;
import com.google.android.libraries.navigation.internal.mo.g_2;
import com.google.android.libraries.navigation.internal.config.q;

public final class GuiderFactoryProvider implements f_2 {
   private final a<g_2> configProvider;
   private final a<com.google.android.libraries.navigation.internal.tj.a> clockProvider;
   private final a<q> sessionProvider;

   private GuiderFactoryProvider(
      a<g_2> configProvider, a<com.google.android.libraries.navigation.internal.tj.a> clockProvider, a<q> sessionProvider
   ) {
      this.configProvider = configProvider;
      this.clockProvider = clockProvider;
      this.sessionProvider = sessionProvider;
   }

   public static GuiderFactoryProvider newInstance(
      a<g_2> configProvider, a<com.google.android.libraries.navigation.internal.tj.a> clockProvider, a<q> sessionProvider
   ) {
      return new GuiderFactoryProvider(configProvider, clockProvider, sessionProvider);
   }

   private final GuiderFactory create() {
      // Resolves to the private overload because the arguments are plain values, not providers. A
      // new GuiderFactory results on every call.
      return newInstance(this.configProvider.a(), this.clockProvider.a(), this.sessionProvider.a());
   }

   private static GuiderFactory newInstance(g_2 config, com.google.android.libraries.navigation.internal.tj.a provider, q session) {
      return new GuiderFactory(config, provider, session);
   }

   @Override
   public final Object a() {
      return create();
   }
}
