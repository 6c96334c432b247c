/*
 * Adapts a provider into one whose get fetches the inner provider's current value and returns it
 * wrapped by Lazy.of.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;

final class ValueProvider<T> implements Provider {
   private final Provider<T> provider;

   private ValueProvider(Provider<T> provider) {
      // A null provider is rejected at construction.
      this.provider = Checks.checkNotNull(provider);
   }

   static <T> Provider<Lazy<T>> create(Provider<T> provider) {
      return new ValueProvider(provider);
   }

   private Lazy<T> createValue() {
      // Unlike LazyProviderWrapper, this calls the inner provider's get on every outer get, and
      // each call returns a new wrapper.
      return Lazy.of(this.provider.get());
   }

   @Override
   public Object get() {
      return this.createValue();
   }
}
