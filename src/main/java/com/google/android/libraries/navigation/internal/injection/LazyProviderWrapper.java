/*
 * Adapts a provider into one whose get returns a Lazy that wraps the inner provider itself, not a
 * value taken from it.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.Checks;
import com.google.android.libraries.navigation.internal.common.Lazy;
import com.google.android.libraries.navigation.internal.provider.Provider;

final class LazyProviderWrapper<T> implements Provider {
   private final Provider<T> provider;

   private LazyProviderWrapper(Provider<T> provider) {
      // A null provider is rejected when create is called, not at first use.
      this.provider = Checks.checkNotNull(provider);
   }

   static <T> Provider<Lazy<Provider<T>>> create(Provider<T> provider) {
      return new LazyProviderWrapper(provider);
   }

   @Override
   public Object get() {
      // The inner provider's get is not called here. Each call returns a new wrapper.
      return Lazy.of(this.provider);
   }
}
