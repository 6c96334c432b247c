/*
 * Builds a new DirectionsManager around the DirectionsRepository taken from the injected provider
 * on each get(). provide() builds one from a repository already held, and the constructor just
 * stores the provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DirectionsRepository;

import javax.inject.Provider;

public final class DirectionsManagerFactory implements Provider<DirectionsManager> {
   private final Provider<DirectionsRepository> sourceProvider;

   public DirectionsManagerFactory(Provider<DirectionsRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static DirectionsManagerFactory create(Provider<DirectionsRepository> sourceProvider) {
      return new DirectionsManagerFactory(sourceProvider);
   }

   public static DirectionsManager provide(DirectionsRepository directionsRepository) {
      return new DirectionsManager(directionsRepository);
   }

   @Override
   public DirectionsManager get() {
      return provide(this.sourceProvider.get());
   }
}
