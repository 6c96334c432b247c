/*
 * Builds a new button manager around the SupportChannelRepository taken from the injected provider
 * on each get(). provide() builds one from a repository already held, and the constructor only
 * stores the provider.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.SupportChannelRepository;

import javax.inject.Provider;

public final class SalesforceButtonManagerFactory implements Provider<SalesforceButtonManager> {
   private final Provider<SupportChannelRepository> sourceProvider;

   public SalesforceButtonManagerFactory(Provider<SupportChannelRepository> sourceProvider) {
      this.sourceProvider = sourceProvider;
   }

   public static SalesforceButtonManagerFactory create(Provider<SupportChannelRepository> sourceProvider) {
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
