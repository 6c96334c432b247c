package com.brarilio.driverapp.delivery;

import com.brarilio.driverapp.delivery2.BankAccountRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.stripe.StripeTokenRepository;

import k.a.a;

/**
 * Builds an OrderRepository. clientProvider holds the BankAccountRepository, tokenProvider the
 * StripeTokenRepository and storeProvider the DasherStateRepository.
 */
public final class OrderRepositoryFactory implements a<OrderRepository> {
   private final a<BankAccountRepository> clientProvider;
   private final a<StripeTokenRepository> tokenProvider;
   private final a<DasherStateRepository> storeProvider;

   public OrderRepositoryFactory(a<BankAccountRepository> clientProvider, a<StripeTokenRepository> tokenProvider, a<DasherStateRepository> storeProvider) {
      this.clientProvider = clientProvider;
      this.tokenProvider = tokenProvider;
      this.storeProvider = storeProvider;
   }

   public static OrderRepositoryFactory create(a<BankAccountRepository> clientProvider, a<StripeTokenRepository> tokenProvider, a<DasherStateRepository> storeProvider) {
      return new OrderRepositoryFactory(clientProvider, tokenProvider, storeProvider);
   }

   /**
    * The argument order matches the OrderRepository constructor (bank account, Stripe token,
    * dasher state), not the field order inside OrderRepository.
    */
   public static OrderRepository provide(BankAccountRepository bankAccountRepository, StripeTokenRepository stripeTokenRepository, DasherStateRepository dasherStateRepository) {
      return new OrderRepository(bankAccountRepository, stripeTokenRepository, dasherStateRepository);
   }

   @Override
   public OrderRepository get() {
      return provide(this.clientProvider.get(), this.tokenProvider.get(), this.storeProvider.get());
   }
}
