/*
 * Provider whose get returns a new NotificationLogInjectorFactoryImpl over the same
 * DependencyGraph each time.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.notificationloginjection.NotificationLogActivityInjectorFactory;
import com.google.android.libraries.navigation.internal.provider.Provider;

final class NotificationLogInjectorFactoryProvider implements Provider {
   private final DependencyGraph component;

   NotificationLogInjectorFactoryProvider(DependencyGraph graph) {
      this.component = graph;
   }

   private NotificationLogActivityInjectorFactory createDescriptor() {
      return new NotificationLogInjectorFactoryImpl(this.component);
   }

   @Override
   public Object get() {
      // Returned as Object through the raw Provider, so callers must cast it to the factory type.
      return this.createDescriptor();
   }
}
