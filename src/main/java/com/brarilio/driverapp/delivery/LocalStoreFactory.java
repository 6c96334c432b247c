/*
 * Builds a new BarcodeScanner around the BarcodeRepository from the injected provider on each
 * get(); provide() builds one from a repository already in hand.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BarcodeRepository;

import javax.inject.Provider;

public final class LocalStoreFactory implements Provider<BarcodeScanner> {
   private final Provider<BarcodeRepository> sourceProvider;

   /**
    * Stores the provider only; the repository is resolved in get().
    */
   public LocalStoreFactory(Provider<BarcodeRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static LocalStoreFactory create(Provider<BarcodeRepository> sourceProvider) {
      return new LocalStoreFactory(sourceProvider);
   }

   public static BarcodeScanner provide(BarcodeRepository barcodeRepository) {
      return new BarcodeScanner(barcodeRepository);
   }

   @Override
   public BarcodeScanner get() {
      return provide(this.sourceProvider.get());
   }
}
