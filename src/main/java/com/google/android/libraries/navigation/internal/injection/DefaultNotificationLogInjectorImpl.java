/*
 * Sets the logger field of a DefaultNotificationLogActivity from the graph's trafficProvider
 * whenever inject is called.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.ks.DefaultNotificationLogActivity;
import com.google.android.libraries.navigation.internal.notificationloginjection.DefaultNotificationLogActivityInjector;

final class DefaultNotificationLogInjectorImpl implements DefaultNotificationLogActivityInjector {
   private final DependencyGraph component;

   DefaultNotificationLogInjectorImpl(DependencyGraph graph) {
      this.component = graph;
   }

   private DefaultNotificationLogActivity injectState(DefaultNotificationLogActivity activity) {
      // The provider is queried on every injection. How trafficProvider is scoped decides whether
      // activities share one logger.
      activity.logger = this.component.trafficProvider.get();
      return activity;
   }

   @Override
   public void inject(Object instance) {
      // An object of any other type throws ClassCastException before any field is set.
      this.injectState((DefaultNotificationLogActivity)instance);
   }
}
