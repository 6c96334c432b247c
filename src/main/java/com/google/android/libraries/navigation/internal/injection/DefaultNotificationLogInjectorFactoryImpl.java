/*
 * Creates injectors for DefaultNotificationLogActivity instances. The instance is cast and
 * null-checked, then not kept: each injector holds only the shared DependencyGraph and gets the
 * activity later, in inject.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.injector.Injector;
import com.google.android.libraries.navigation.internal.ks.DefaultNotificationLogActivity;
import com.google.android.libraries.navigation.internal.notificationloginjection.DefaultNotificationLogActivityInjector;
import com.google.android.libraries.navigation.internal.notificationloginjection.DefaultNotificationLogActivityInjectorFactory;

final class DefaultNotificationLogInjectorFactoryImpl implements DefaultNotificationLogActivityInjectorFactory {
   private final DependencyGraph component;

   DefaultNotificationLogInjectorFactoryImpl(DependencyGraph graph) {
      this.component = graph;
   }

   private DefaultNotificationLogActivityInjector createInjector(DefaultNotificationLogActivity activity) {
      Checks.checkNotNull(activity);
      // Each call returns a new injector over the same graph. Nothing is cached, so injectors for
      // different activities are separate objects.
      return new DefaultNotificationLogInjectorImpl(this.component);
   }

   @Override
   public Injector create(Object instance) {
      // An argument of another type throws ClassCastException here. A null argument passes the
      // cast and is rejected by checkNotNull in createInjector.
      return this.createInjector((DefaultNotificationLogActivity)instance);
   }
}
