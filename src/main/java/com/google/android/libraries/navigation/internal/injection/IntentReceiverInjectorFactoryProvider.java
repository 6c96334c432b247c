/*
 * Provider whose get returns a new IntentReceiverInjectorFactoryImpl over the same DependencyGraph
 * on each call.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.receiverinjection.IntentReceiverInjectorFactory;

final class IntentReceiverInjectorFactoryProvider implements Provider {
   private final DependencyGraph component;

   IntentReceiverInjectorFactoryProvider(DependencyGraph graph) {
      this.component = graph;
   }

   private IntentReceiverInjectorFactory createListenerFactory() {
      return new IntentReceiverInjectorFactoryImpl(this.component);
   }

   @Override
   public Object get() {
      // The raw Provider type means callers receive Object and must cast it.
      return this.createListenerFactory();
   }
}
