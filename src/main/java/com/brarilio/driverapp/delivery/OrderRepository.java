/*
 * Exposes earnings, payout and payment-account operations by delegating to BankAccountRepository.
 * The sessionStore repository supplies credentials, bank tokens and identity-image uploads, and
 * DasherStateRepository supplies the current dasher. Each returned Single starts its work on the
 * io scheduler, while clearCache and setLastSync delegate synchronously. Creating a bank account
 * chains credentials, a bank token, a dasher read and addBankAccount. Legal account data is either
 * posted for the dasher or patched onto an existing account, depending on what loadById finds.
 */
package com.brarilio.driverapp.delivery;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.delivery.errors.PaymentAccountMissingException;
import com.brarilio.driverapp.delivery2.BankAccountRepository;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.core.models.domain.Dasher;
import com.brarilio.driverapp.core.models.domain.PaymentAccount;
import com.brarilio.driverapp.core.models.network.response.ErrorResponse;
import com.brarilio.driverapp.core.models.network.response.PaymentAccountResponse;
import com.brarilio.driverapp.core.models.network.response.PayoutConfigResponse;
import com.brarilio.driverapp.core.models.network.response.PhotoResponse;
import com.brarilio.driverapp.core.models.domain.WeekEarningDetails;
import com.brarilio.driverapp.mapper.PaymentAccountMapper;
import com.brarilio.driverapp.mapper.WeeksCompositeEarningsData;
import com.brarilio.driverapp.stripe.StripeTokenRepository;
import com.brarilio.driverapp.util.StripeAccountUtils;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;
import java.util.Date;
import java.util.Map;

import org.joda.time.DateTime;

public class OrderRepository {
   private final BankAccountRepository api;
   private final DasherStateRepository dataStore;
   private final StripeTokenRepository sessionStore;

   public OrderRepository(BankAccountRepository api, StripeTokenRepository sessionStore, DasherStateRepository dataStore) {
      this.api = api;
      this.sessionStore = sessionStore;
      this.dataStore = dataStore;
   }

   public void clearCache() {
      this.api.clearCache();
   }

   public Single<Outcome<WeeksCompositeEarningsData>> loadItems() {
      return this.api.getEarningsByExperiment().subscribeOn(Schedulers.io());
   }

   public Single<Outcome<WeekEarningDetails>> loadRange(Date startDate, Date endDate) {
      return this.api.getEarnings(startDate, endDate).subscribeOn(Schedulers.io());
   }

   public Single<DateTime> loadSummary() {
      return this.api.getLastInsightsDate().subscribeOn(Schedulers.io());
   }

   public Single<PaymentAccountResponse> loadById(String paymentAccountId) {
      return this.api.getPaymentAccount(paymentAccountId).subscribeOn(Schedulers.io());
   }

   public Single<Outcome<PayoutConfigResponse>> loadStatuses() {
      return this.api.getPayoutConfig().subscribeOn(Schedulers.io());
   }

   public void setLastSync(Date date) {
      this.api.saveInsightsDate(date);
   }

   public Single<PhotoResponse> fetchMeta(String image) {
      return this.sessionStore.uploadIdentityImage(image).subscribeOn(Schedulers.io());
   }

   /**
    * Needs the dasher's id and payment account alongside the token response's id; a failed or
    * empty dasher read ends the Single with the outcome's throwable instead of calling
    * addBankAccount.
    */
   private Single<PaymentAccountResponse> fetchOrderDetails(ErrorResponse tokenResponse) {
      return this.dataStore.getDasherFromService2().subscribeOn(Schedulers.io()).flatMap(dasherOutcome -> {
         if (dasherOutcome.isSuccess() && dasherOutcome.getValue() != null) {
            return this.api.addBankAccount(tokenResponse.id, dasherOutcome.getValue().getId(), dasherOutcome.getValue().getPaymentAccount());
         }
         return Single.error(dasherOutcome.getThrowable());
      });
   }

   /**
    * Posts the legal account data under the current dasher's id; as in fetchOrderDetails, a failed
    * or empty dasher read becomes an error.
    */
   private Single<PaymentAccountResponse> fetchWithFilters(Map<String, Object> params) {
      return this.observeStore().flatMap(dasherOutcome -> {
         if (dasherOutcome.isSuccess() && dasherOutcome.getValue() != null) {
            return this.api.postLegalAccount(params, dasherOutcome.getValue().getId());
         }
         return Single.error(dasherOutcome.getThrowable());
      });
   }

   /**
    * The token can only be created once the credentials arrive, and the dasher read in
    * fetchOrderDetails only starts after a token exists, so a failing step stops the rest of the
    * chain.
    */
   public Single<PaymentAccountResponse> createRequest(String accountNumber, String routingNumber) {
      return this.sessionStore.getStripeCredentials()
         .subscribeOn(Schedulers.io())
         .flatMap(config -> this.sessionStore.createBankToken(accountNumber, routingNumber, config))
         .flatMap(tokenResponse -> this.fetchOrderDetails(tokenResponse));
   }

   /**
    * Chooses between creating and updating the legal account. A null id, or an id whose loaded
    * account has no account record, posts new data; otherwise the existing account is patched.
    * Example: an id with a record for which isStripeRecipient holds runs upgradeAccount, then
    * patchLegalAccount.
    */
   public Single<PaymentAccountResponse> fetchByKey(Map<String, Object> params, String paymentAccountId) {
      Single<PaymentAccountResponse> result;
      if (paymentAccountId == null) {
         result = this.fetchWithFilters(params);
      } else {
         result = this.loadById(paymentAccountId).flatMap(response -> {
            if (!StripeAccountUtils.hasAccountRecord(response)) {
               return this.fetchWithFilters(params);
            }
            // The existing account has to be reset before it can be updated.
            if (StripeAccountUtils.isStripeRecipient(response)) {
               // The upgrade's response is ignored; only its success lets the patch run, and an
               // upgrade error skips the patch.
               return this.api.upgradeAccount(paymentAccountId).flatMap(resetResponse -> this.api.patchLegalAccount(params, paymentAccountId));
            }
            return this.api.patchLegalAccount(params, paymentAccountId);
         });
      }

      return result;
   }

   /**
    * The same dasher read as fetchOrderDetails, shared by fetchWithFilters and loadActive.
    */
   private Single<Outcome<Dasher>> observeStore() {
      return this.dataStore.getDasherFromService2().subscribeOn(Schedulers.io());
   }

   public Single<Outcome<PaymentAccount>> loadActive() {
      return this.observeStore().flatMap(dasherOutcome -> {
         // A failed dasher read and a dasher without a payment account both end in the
         // PaymentAccountMissingException failure below.
         if (dasherOutcome.isSuccess() && dasherOutcome.getValue() != null && dasherOutcome.getValue().getPaymentAccount() != null) {
            // Errors from loading or mapping the account are logged and turned into a failed
            // Outcome, so the Single still succeeds; an error from the dasher read itself is not
            // caught here and ends the Single.
            return this.loadById(dasherOutcome.getValue().getPaymentAccount())
               .map(response -> Outcome.success(PaymentAccountMapper.INSTANCE.toDomainPaymentAccount(response)))
               .onErrorReturn(error -> {
                  Logger.logError(error);
                  return Outcome.failure(error);
               });
         }
         return Single.just(Outcome.failure(new PaymentAccountMissingException()));
      });
   }
}
