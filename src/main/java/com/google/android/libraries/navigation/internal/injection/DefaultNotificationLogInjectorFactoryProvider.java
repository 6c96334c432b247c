/*
 * Provider whose get returns a new DefaultNotificationLogInjectorFactoryImpl, bound to the same
 * DependencyGraph, on every call.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.notificationloginjection.DefaultNotificationLogActivityInjectorFactory;
import com.google.android.libraries.navigation.internal.provider.Provider;

final class DefaultNotificationLogInjectorFactoryProvider implements Provider {
   private final DependencyGraph component;

   DefaultNotificationLogInjectorFactoryProvider(DependencyGraph graph) {
      this.component = graph;
   }

   private DefaultNotificationLogActivityInjectorFactory createDescriptor() {
      return new DefaultNotificationLogInjectorFactoryImpl(this.component);
   }

   @Override
   public Object get() {
      // The raw Provider returns Object, so callers must cast the result to the factory type.
      return this.createDescriptor();
   }
}
