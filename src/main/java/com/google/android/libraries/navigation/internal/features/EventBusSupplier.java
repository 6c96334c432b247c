/*
 * Supplier whose get builds a new EventBus on each call, each with its own empty listener list.
 */
package com.google.android.libraries.navigation.internal.features;

import com.google.android.libraries.navigation.internal.inject.Supplier;

public final class EventBusSupplier implements Supplier {
   @Override
   public final Object get() {
      return new EventBus();
   }
}
