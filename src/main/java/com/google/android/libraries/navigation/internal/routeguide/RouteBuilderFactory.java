/*
 * Supplies RouteBuilder instances through the f_2 interface. It stores three providers, and each
 * a() call runs create(), which reads the settings, the destination converter and the
 * GuiderFactory from them in that order. create() passes them to the private newInstance overload,
 * which calls the RouteBuilder constructor. The public newInstance takes the providers and builds
 * only this factory. The overloads are told apart by parameter types.
 */
package com.google.android.libraries.navigation.internal.routeguide;

import com.google.android.libraries.navigation.internal.afs.f_2;
import com.google.android.libraries.navigation.internal.agp.a;

public final class RouteBuilderFactory implements f_2 {
   /**
    * Refers to the od.f_2 type by full name, because the imported f_2 is the interface this class
    * implements.
    */
   private final a<com.google.android.libraries.navigation.internal.od.f_2> settingsProvider;
   private final a<com.google.android.libraries.navigation.internal.hy.b> destinationConverterProvider;
   private final a<GuiderFactory> guiderFactoryProvider;

   private RouteBuilderFactory(
      a<com.google.android.libraries.navigation.internal.od.f_2> settingsProvider,
      a<com.google.android.libraries.navigation.internal.hy.b> destinationConverterProvider,
      a<GuiderFactory> guiderFactoryProvider
   ) {
      this.settingsProvider = settingsProvider;
      this.destinationConverterProvider = destinationConverterProvider;
      this.guiderFactoryProvider = guiderFactoryProvider;
   }

   public static RouteBuilderFactory newInstance(
      a<com.google.android.libraries.navigation.internal.od.f_2> settingsProvider,
      a<com.google.android.libraries.navigation.internal.hy.b> destinationConverterProvider,
      a<GuiderFactory> guiderFactoryProvider
   ) {
      return new RouteBuilderFactory(settingsProvider, destinationConverterProvider, guiderFactoryProvider);
   }

   private final RouteBuilder create() {
      // Calls the private overload because the arguments are values, not providers. A new
      // RouteBuilder results on every call.
      return newInstance(this.settingsProvider.a(), this.destinationConverterProvider.a(), this.guiderFactoryProvider.a());
   }

   private static RouteBuilder newInstance(
      com.google.android.libraries.navigation.internal.od.f_2 settings,
      com.google.android.libraries.navigation.internal.hy.b destinationConverter,
      GuiderFactory guiderFactory
   ) {
      return new RouteBuilder(settings, destinationConverter, guiderFactory);
   }

   @Override
   public final Object a() {
      return create();
   }
}
