package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.SupportChannelRepository;

import k.a.a;

/**
 * Builds a SalesforceButtonManager from the SupportChannelRepository provider. Every get() returns
 * a new instance.
 */
public final class SalesforceButtonManagerFactory implements a<SalesforceButtonManager> {
   private final a<SupportChannelRepository> sourceProvider;

   public SalesforceButtonManagerFactory(a<SupportChannelRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static SalesforceButtonManagerFactory create(a<SupportChannelRepository> sourceProvider) {
      return new SalesforceButtonManagerFactory(sourceProvider);
   }

   public static SalesforceButtonManager provide(SupportChannelRepository supportChannelRepository) {
      return new SalesforceButtonManager(supportChannelRepository);
   }

   @Override
   public SalesforceButtonManager get() {
      return provide(this.sourceProvider.get());
   }
}
