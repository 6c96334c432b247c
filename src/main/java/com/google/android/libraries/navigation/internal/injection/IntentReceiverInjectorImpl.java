/*
 * Sets an IntentReceiver's dispatcher field from the graph's mapRendererProvider when inject is
 * called.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.vp.IntentReceiver;
import com.google.android.libraries.navigation.internal.receiverinjection.IntentReceiverInjector;

final class IntentReceiverInjectorImpl implements IntentReceiverInjector {
   private final DependencyGraph component;

   IntentReceiverInjectorImpl(DependencyGraph graph) {
      this.component = graph;
   }

   private IntentReceiver injectBinding(IntentReceiver receiver) {
      // The provider is queried on each injection, and its scoping decides whether receivers share
      // the value.
      receiver.dispatcher = this.component.mapRendererProvider.get();
      return receiver;
   }

   @Override
   public void inject(Object instance) {
      // A non-IntentReceiver argument throws ClassCastException.
      this.injectBinding((IntentReceiver)instance);
   }
}
