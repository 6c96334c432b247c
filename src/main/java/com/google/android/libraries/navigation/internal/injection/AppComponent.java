/*
 * Adapts an AppGraph to the locator and injector interfaces. The constructor registers the new
 * object with the graph. getComponent casts the graph itself to the requested type. getService
 * wraps the Android Service in a ServiceHolder and casts what the graph creates. injector()
 * returns the public objectProvider field as is, so it is null until some code assigns it.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.app.Service;

import com.google.android.libraries.navigation.internal.locator.Locator;
import com.google.android.libraries.navigation.internal.locator.ServiceComponent;
import com.google.android.libraries.navigation.internal.locator.ServiceType;
import com.google.android.libraries.navigation.internal.injector.DispatchingInjector;
import com.google.android.libraries.navigation.internal.injector.HasInjector;
import com.google.android.libraries.navigation.internal.injector.Injector;
import com.google.android.libraries.navigation.internal.appcontext.ServiceHolder;

public final class AppComponent implements HasInjector, Locator {
   private final AppGraph component;
   public DispatchingInjector<Object> objectProvider;

   public AppComponent(AppGraph appGraph) {
      this.component = appGraph;
      // This passes this out of the constructor, but only after component is set, so the graph can
      // already call getComponent on it.
      appGraph.register(this);
   }

   @Override
   public <T extends ServiceComponent> T getComponent(Class<T> componentClass) {
      // Throws ClassCastException if the graph does not implement the requested component type.
      return componentClass.cast(this.component);
   }

   @Override
   public final Injector<Object> injector() {
      return this.objectProvider;
   }

   @Override
   public <T extends ServiceType> T getService(Class<T> serviceClass, Service service) {
      // Each call asks the graph for a new binding. The cast throws if the result is not of the
      // requested service type.
      return serviceClass.cast(this.component.createService(new ServiceHolder(service)));
   }
}
