/*
 * Builds a new OrderRepository on each get(), resolving the bank-account repository, token
 * repository and dasher-state repository in that order and handing them to provide(). The
 * constructor and create() only store the providers.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BankAccountRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.stripe.StripeTokenRepository;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Provider<OrderRepository> {
   private final Provider<BankAccountRepository> clientProvider;
   private final Provider<StripeTokenRepository> tokenProvider;
   private final Provider<DasherStateRepository> storeProvider;

   public OrderRepositoryFactory(Provider<BankAccountRepository> clientProvider, Provider<StripeTokenRepository> tokenProvider, Provider<DasherStateRepository> storeProvider) {
      this.clientProvider = clientProvider;
      this.tokenProvider = tokenProvider;
      this.storeProvider = storeProvider;
   }

   public static OrderRepositoryFactory create(Provider<BankAccountRepository> clientProvider, Provider<StripeTokenRepository> tokenProvider, Provider<DasherStateRepository> storeProvider) {
      return new OrderRepositoryFactory(clientProvider, tokenProvider, storeProvider);
   }

   /**
    * The order matches OrderRepository's constructor, which takes the token repository before the
    * dasher-state repository; swapping them would not compile because the types differ.
    */
   public static OrderRepository provide(BankAccountRepository bankAccountRepository, StripeTokenRepository stripeTokenRepository, DasherStateRepository dasherStateRepository) {
      return new OrderRepository(bankAccountRepository, stripeTokenRepository, dasherStateRepository);
   }

   @Override
   public OrderRepository get() {
      return provide(this.clientProvider.get(), this.tokenProvider.get(), this.storeProvider.get());
   }
}
