package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.DepotQueueRepository;

import k.a.a;

/**
 * Builds a DepotQueueInfoProvider from the DepotQueueRepository provider. Every get() returns a
 * new instance.
 */
public final class DepotQueueInfoProviderFactory implements a<DepotQueueInfoProvider> {
   private final a<DepotQueueRepository> sourceProvider;

   public DepotQueueInfoProviderFactory(a<DepotQueueRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static DepotQueueInfoProviderFactory create(a<DepotQueueRepository> sourceProvider) {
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
