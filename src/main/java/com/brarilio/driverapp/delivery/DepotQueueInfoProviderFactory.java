/*
 * Builds a new DepotQueueInfoProvider around the DepotQueueRepository from the injected provider
 * on each get(). provide() does the same for a repository already in hand, and the constructor
 * only stores the provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DepotQueueRepository;

import javax.inject.Provider;

public final class DepotQueueInfoProviderFactory implements Provider<DepotQueueInfoProvider> {
   private final Provider<DepotQueueRepository> sourceProvider;

   public DepotQueueInfoProviderFactory(Provider<DepotQueueRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static DepotQueueInfoProviderFactory create(Provider<DepotQueueRepository> sourceProvider) {
      return new DepotQueueInfoProviderFactory(sourceProvider);
   }

   public static DepotQueueInfoProvider provide(DepotQueueRepository depotQueueRepository) {
      return new DepotQueueInfoProvider(depotQueueRepository);
   }

   @Override
   public DepotQueueInfoProvider get() {
      return provide(this.sourceProvider.get());
   }
}
