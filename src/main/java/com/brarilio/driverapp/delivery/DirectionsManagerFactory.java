package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DirectionsRepository;

import k.a.a;

/**
 * Builds a DirectionsManager from the DirectionsRepository provider. Each get() creates a new
 * instance.
 */
public final class DirectionsManagerFactory implements a<DirectionsManager> {
   private final a<DirectionsRepository> sourceProvider;

   public DirectionsManagerFactory(a<DirectionsRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static DirectionsManagerFactory create(a<DirectionsRepository> sourceProvider) {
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
