/*
 * Drives the fast pay flow for a driver. It loads pay status, the default debit card and a
 * direct-deposit flag from repositories, checks and tokenizes new cards through Stripe, registers
 * debit tokens and requests payouts. Work runs as fire-and-forget Rx subscriptions whose results
 * are pushed into four subjects, which screens observe through the getters at the end. Status and
 * the direct-deposit flag use BehaviorSubjects, so late observers still get the last value; card
 * results use PublishSubjects and are lost if nobody is subscribed when they arrive. Adding a card
 * runs addCard, then createStripeCard, then registerDebitCard, and a successful registration or
 * payout triggers a forced refreshPayStatus.
 */
package com.brarilio.driverapp.delivery;

import android.content.Context;

import com.brarilio.android.core.Outcome;
import com.brarilio.android.logging.Logger;
import com.brarilio.driverapp.analytics.AnalyticsEvents;
import com.brarilio.driverapp.delivery.errors.CreditCardFastPayException;
import com.brarilio.driverapp.delivery.errors.PrepaidCardFastPayException;
import com.brarilio.driverapp.api.errors.ErrorCodeException;
import com.brarilio.driverapp.mapper.FastPayMapper;
import com.brarilio.driverapp.core.database.entities.DebitCardEntity;
import com.brarilio.driverapp.core.database.entities.FastPayStatusEntity;
import com.brarilio.driverapp.core.models.domain.DebitCard;
import com.brarilio.driverapp.core.models.domain.FastPayState;
import com.brarilio.driverapp.core.models.domain.TransferStatus;
import com.brarilio.driverapp.core.models.network.response.PaymentAmountResponse;
import com.brarilio.driverapp.delivery2.DasherStateRepository;
import com.brarilio.driverapp.delivery2.FastPayRepository;
import com.brarilio.driverapp.delivery2.StripeCredentialsRepository;
import com.brarilio.driverapp.stripe.StripeTokenRepository;
import com.brarilio.driverapp.util.DasherCurrencyUtils;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

public class FastPayManager {

    private final DasherStateRepository driverRepository;
    private final com.brarilio.driverapp.di.DasherExperimentHelper featureFlagManager;
    private final FastPayRepository fastPayRepository;
    private final StripeCredentialsRepository cardCreator;
    private final StripeTokenRepository cardManager;

    /**
     * Holds the latest pay state. payout reads it with firstOrError, so if no state has been
     * pushed yet the payout waits until refreshPayStatus succeeds once.
     */
    private final BehaviorSubject<FastPayState> statusSubject = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> directDepositSubject = BehaviorSubject.create();

    /**
     * Receives the outcome of every add or register attempt, including local validation failures
     * and rejected funding types; as a PublishSubject it does not replay to later subscribers.
     */
    private final PublishSubject<Outcome<DebitCard>> cardResultSubject = PublishSubject.create();
    /**
     * Fed only by refreshDebitCards, with either the mapped default card or a failure.
     */
    private final PublishSubject<Outcome<DebitCard>> debitCardsSubject = PublishSubject.create();
    /**
     * Token id of the last registration that failed with an ErrorCodeException, or null when there
     * is nothing to retry.
     */
    private String pendingCardId = null;

    public FastPayManager(
            DasherStateRepository driverRepository,
            com.brarilio.driverapp.di.DasherExperimentHelper featureFlagManager,
            FastPayRepository fastPayRepository,
            StripeCredentialsRepository cardCreator,
            com.brarilio.driverapp.stripe.StripeTokenRepository cardManager) {
        this.driverRepository = driverRepository;
        this.featureFlagManager = featureFlagManager;
        this.fastPayRepository = fastPayRepository;
        this.cardCreator = cardCreator;
        this.cardManager = cardManager;
    }

    /**
     * Looks up the rollout experiment as an Outcome. In fetchPayStatus a failed lookup counts as
     * disabled rather than failing the whole status.
     */
    private Single<Outcome<Boolean>> fetchRolloutFlag() {
        return featureFlagManager.getBooleanExperiment("android_fast_pay_rollout");
    }

    /** Retrieves the most recent pay status and combines it with the direct deposit and rollout flags. */
    private Observable<Outcome<FastPayState>> fetchPayStatus(boolean forceRefresh) {

        // A status outcome without a value short-circuits to a failure that carries the
        // repository's error, so the other three lookups run only when a status entity exists.
        return fastPayRepository
                .getFastPayStatus(forceRefresh)
                .flatMap(
                        fastPayStatusEntityOutcome -> {

                            final FastPayStatusEntity fastPayStatusEntity =
                                    fastPayStatusEntityOutcome.getValue();

                            if (fastPayStatusEntity != null) {
                                // zip emits once each of the four sources has produced one item,
                                // pairing items by position; if any source errors, the whole
                                // stream errors and refreshPayStatus logs it.
                                return Observable.zip(
                                        Observable.just(fastPayStatusEntity),
                                        fetchDirectDepositEnabled().toObservable(),
                                        fetchRolloutFlag().toObservable().subscribeOn(Schedulers.io()),
                                        driverRepository.getInstantPayoutStatus().toObservable(),
                                        (payStatus, directDepositEnabled, rolloutFlag, instantPayout) -> {
                                            final Boolean isRolloutEnabled =
                                                    rolloutFlag.isSuccess() ? rolloutFlag.getValue() : Boolean.FALSE;
                                            // The currency code comes from the instant payout
                                            // status value, and the mapper combines it with the
                                            // status, the direct-deposit flag and the rollout flag
                                            // into one FastPayState.
                                            final String currencyCode =
                                                    DasherCurrencyUtils.getCurrencyCode(instantPayout.getValue());
                                            return Outcome.success(
                                                    FastPayMapper.toFastPayStatus(
                                                            payStatus, directDepositEnabled, isRolloutEnabled, currencyCode));
                                        });
                            } else {
                                return Observable.just(Outcome.failure(fastPayStatusEntityOutcome.getError()));
                            }
                        });
    }

    /**
     * Only ErrorCodeException failures mark a card for retry; any other error leaves pendingCardId
     * as it was.
     */
    private void rememberFailedCard(String cardId, Throwable error) {
        if (error instanceof ErrorCodeException) {
            pendingCardId = cardId;
        }
    }

    private Single<Boolean> fetchDirectDepositEnabled() {
        return driverRepository.hasDasher().subscribeOn(Schedulers.io());
    }

    /**
     * Pushes the flag into directDepositSubject. On error it only logs, so observers keep the
     * previous value.
     */
    public void refreshDirectDeposit() {
        fetchDirectDepositEnabled()
                .subscribe(directDepositSubject::onNext, e -> Logger.logError(e, "Refresh direct deposit failed"));
    }

    public void refreshDebitCards() {
        // An outcome without a card entity becomes a failure with the repository's error, and a
        // stream error is also turned into a failure outcome. Observers of getDebitCardResults
        // therefore receive failures as Outcome values and not as a terminated stream.
        fastPayRepository
                .getDefaultCard()
                .observeOn(Schedulers.io())
                .map(
                        debitCardEntityOutcome -> {
                            final DebitCardEntity debitCardEntity = debitCardEntityOutcome.getValue();
                            if (debitCardEntity != null) {
                                return Outcome.success(FastPayMapper.toDebitCard(debitCardEntity));
                            } else {
                                return Outcome.<DebitCard>failure(debitCardEntityOutcome.getError());
                            }
                        })
                .subscribe(
                        debitCards -> debitCardsSubject.onNext(debitCards),
                        throwable -> {
                            Logger.verbose("FastPayManager", "Attempt to get debit cards failed");
                            debitCardsSubject.onNext(Outcome.failure(throwable));
                        });
    }

    public void refreshPayStatus(boolean forceRefresh) {
        // Only a successful outcome updates statusSubject. A failure outcome and a stream error
        // are both logged and counted with the same analytics event, which leaves the last good
        // state in place.
        fetchPayStatus(forceRefresh)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(s -> Logger.info("FastPayManager", "Start refresh of fast pay info"))
                .subscribe(
                        fastPayStatus -> {
                            if (fastPayStatus.isSuccess()) {
                                statusSubject.onNext(fastPayStatus.getValue());
                            } else {
                                AnalyticsEvents.fastPayGetStatusFailed();
                                Logger.logError(fastPayStatus.getError(), "Refresh pay status failed");
                            }
                        },
                        error -> {
                            AnalyticsEvents.fastPayGetStatusFailed();
                            Logger.logError(error, "Refresh pay status failed");
                        });
    }

    /**
     * Registers a Stripe token id as the driver's debit card. On success it forces a pay status
     * refresh, and in either branch the outcome is published to cardResultSubject.
     */
    void registerDebitCard(String cardId) {
        fastPayRepository
                .createDebitCard(cardId)
                .observeOn(Schedulers.io())
                .map(
                        debitCard -> {
                            // A success that carries no value is treated as a failure here.
                            if (debitCard.isSuccess() && debitCard.getValue() != null) {
                                return Outcome.success(FastPayMapper.toDebitCard(debitCard.getValue()));
                            } else {
                                return Outcome.<DebitCard>failure(debitCard.getError());
                            }
                        })
                .subscribe(
                        debitCardOutcome -> {
                            if (debitCardOutcome.isSuccess() && debitCardOutcome.getValue() != null) {
                                Logger.info(
                                        "FastPayManager",
                                        "Register Debit card succeeded: %s",
                                        debitCardOutcome.getValue().getLast4());
                                AnalyticsEvents.enterDebitCardInfoSuccess();
                                refreshPayStatus(true);
                            } else {
                                Throwable error = debitCardOutcome.getError();
                                Logger.verbose("FastPayManager", "Register debit card failed: %s", error.getLocalizedMessage());
                                AnalyticsEvents.enterDebitCardInfoFailure();
                                rememberFailedCard(cardId, error);
                            }
                            cardResultSubject.onNext(debitCardOutcome);
                        },
                        error -> {
                            // Errors signalled by the stream get the same retry bookkeeping as
                            // failure outcomes and are published as failures.
                            rememberFailedCard(cardId, error);
                            cardResultSubject.onNext(Outcome.failure(error));
                        });
    }

    /**
     * Returns false when no failed card is remembered. The id is cleared before registering again,
     * so another ErrorCodeException stores it afresh and allows one more retry, while any other
     * failure ends the retry chain.
     */
    public boolean retryPendingRegistration() {
        if (pendingCardId == null) {
            return false;
        }
        String cardIdCopy = pendingCardId;
        pendingCardId = null;
        registerDebitCard(cardIdCopy);
        return true;
    }

    /**
     * Card data is checked locally first, so invalid input fails without a network call. Otherwise
     * the Stripe public key is fetched and the card is tokenized with it in createStripeCard.
     */
    public void addCard(Context context, com.stripe.android.model.Card cardParams) {
        if (!cardParams.validateCard()) {
            cardResultSubject.onNext(Outcome.failure(new Throwable("Card data is not valid")));
        } else {
            cardManager
                    .getStripeCredentials()
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            paymentConfigResponse ->
                                    createStripeCard(context, cardParams, paymentConfigResponse.publicKey),
                            error -> cardResultSubject.onNext(Outcome.failure(error)));
        }
    }

    public void clearCache() {
        fastPayRepository.clearCache();
    }

    /**
     * Takes the current pay state and requests a payout of its full balance only when the status
     * is TRANSFER_AVAILABLE, then forces a status refresh after success. Any error, including the
     * status check's IllegalStateException, is logged, counted and returned as a failure Outcome,
     * so the returned Single itself does not error.
     */
    public Single<Outcome<PaymentAmountResponse>> payout() {
        return getPayStatus()
                .firstOrError()
                .flatMap(
                        fastPayState -> {
                            if (fastPayState.getCurrentStatus() == TransferStatus.TRANSFER_AVAILABLE) {
                                return fastPayRepository.requestInstantPayout(fastPayState.getBalance());
                            } else {
                                return Single.error(
                                        new IllegalStateException("Current status does not allow use of fast pay."));
                            }
                        })
                .doOnSuccess(
                        response -> {
                            Logger.info("FastPayManager", "Fast Payout succeeded for amount: %d", response.amount);
                            refreshPayStatus(true);
                        })
                .map(payoutResponse -> Outcome.success(payoutResponse))
                .onErrorReturn(
                        error -> {
                            AnalyticsEvents.fastPayTransferError();
                            Logger.logError(error, "Fast Payout failed");
                            return Outcome.failure(error);
                        });
    }

    /**
     * Tokenizes the card with the given key and branches on the token's funding type, compared
     * case-insensitively. Credit and prepaid cards are rejected with their own exception types,
     * and debit cards are registered by token id. Anything else, including a null funding value
     * (equalsIgnoreCase returns false for null), is reported as a generic failure.
     */
    void createStripeCard(Context context, com.stripe.android.model.Card cardParams, String key) {
        cardCreator
                .createToken(context.getApplicationContext(), cardParams, key)
                .subscribe(
                        token -> {
                            if ("credit".equalsIgnoreCase(token.getCard().getFunding())) {
                                // credit card not allowed
                                cardResultSubject.onNext(Outcome.failure(new CreditCardFastPayException()));
                            } else if ("prepaid".equalsIgnoreCase(token.getCard().getFunding())) {
                                // prepaid card not allowed
                                cardResultSubject.onNext(Outcome.failure(new PrepaidCardFastPayException()));
                            } else if ("debit".equalsIgnoreCase(token.getCard().getFunding())) {
                                // debit card accepted, register token
                                registerDebitCard(token.getId());
                            } else {
                                cardResultSubject.onNext(Outcome.failure(new Throwable("Debit card required but not used")));
                            }
                        },
                        error -> {
                            Logger.logError(error, "Stripe card creation failed");
                            cardResultSubject.onNext(Outcome.failure(error));
                        });
    }

    /**
     * The four getters return the subjects themselves, so subscribers get hot streams that the
     * manager keeps feeding.
     */
    public Observable<Outcome<DebitCard>> getDebitCardResults() {
        return debitCardsSubject;
    }

    public Observable<Outcome<DebitCard>> getCardResults() {
        return cardResultSubject;
    }

    public Observable<FastPayState> getPayStatus() {
        return statusSubject;
    }

    public Observable<Boolean> getDirectDepositResults() {
        return directDepositSubject;
    }
}
