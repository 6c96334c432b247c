package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BarcodeRepository;

import k.a.a;

/**
 * Builds a BarcodeScanner from the BarcodeRepository provider. Every get() returns a new instance.
 */
public final class LocalStoreFactory implements a<BarcodeScanner> {
   private final a<BarcodeRepository> sourceProvider;

   public LocalStoreFactory(a<BarcodeRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static LocalStoreFactory create(a<BarcodeRepository> sourceProvider) {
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
