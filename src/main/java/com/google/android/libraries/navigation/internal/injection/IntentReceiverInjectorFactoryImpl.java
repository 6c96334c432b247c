/*
 * Creates IntentReceiver injectors. The receiver is cast and null-checked but not stored, because
 * each injector needs only the shared DependencyGraph.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.injector.Injector;
import com.google.android.libraries.navigation.internal.vp.IntentReceiver;
import com.google.android.libraries.navigation.internal.receiverinjection.IntentReceiverInjector;
import com.google.android.libraries.navigation.internal.receiverinjection.IntentReceiverInjectorFactory;

final class IntentReceiverInjectorFactoryImpl implements IntentReceiverInjectorFactory {
   private final DependencyGraph component;

   IntentReceiverInjectorFactoryImpl(DependencyGraph graph) {
      this.component = graph;
   }

   @Override
   public Injector create(Object instance) {
      // The cast comes first, so a wrong type throws ClassCastException, while null gets through
      // to checkNotNull in createInjector.
      return this.createInjector((IntentReceiver)instance);
   }

   private IntentReceiverInjector createInjector(IntentReceiver receiver) {
      Checks.checkNotNull(receiver);
      // A new injector is made per call, so nothing is cached.
      return new IntentReceiverInjectorImpl(this.component);
   }
}
