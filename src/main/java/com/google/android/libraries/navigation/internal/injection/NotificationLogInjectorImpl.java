/*
 * Sets a NotificationLogActivity's logger field from the graph's trafficProvider whenever inject
 * runs.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.ks.NotificationLogActivity;
import com.google.android.libraries.navigation.internal.notificationloginjection.NotificationLogActivityInjector;

final class NotificationLogInjectorImpl implements NotificationLogActivityInjector {
   private final DependencyGraph component;

   NotificationLogInjectorImpl(DependencyGraph graph) {
      this.component = graph;
   }

   private NotificationLogActivity injectFrame(NotificationLogActivity activity) {
      // The provider is queried each time, so whether instances are shared depends on how it is
      // scoped.
      activity.logger = this.component.trafficProvider.get();
      return activity;
   }

   @Override
   public void inject(Object instance) {
      // Any object that is not a NotificationLogActivity throws ClassCastException.
      this.injectFrame((NotificationLogActivity)instance);
   }
}
