/*
 * Creates injectors for NotificationLogActivity instances. The activity is cast and null-checked,
 * while each injector keeps only the shared DependencyGraph.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.injector.Injector;
import com.google.android.libraries.navigation.internal.ks.NotificationLogActivity;
import com.google.android.libraries.navigation.internal.notificationloginjection.NotificationLogActivityInjector;
import com.google.android.libraries.navigation.internal.notificationloginjection.NotificationLogActivityInjectorFactory;

final class NotificationLogInjectorFactoryImpl implements NotificationLogActivityInjectorFactory {
   private final DependencyGraph component;

   NotificationLogInjectorFactoryImpl(DependencyGraph graph) {
      this.component = graph;
   }

   private NotificationLogActivityInjector createInjector(NotificationLogActivity activity) {
      Checks.checkNotNull(activity);
      // A new injector over the same graph is made per call, so nothing is cached.
      return new NotificationLogInjectorImpl(this.component);
   }

   @Override
   public Injector create(Object instance) {
      // A wrong type throws ClassCastException here. A null argument passes the cast and fails in
      // checkNotNull.
      return this.createInjector((NotificationLogActivity)instance);
   }
}
