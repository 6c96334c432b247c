/*
 * Serves challenge data as Outcome-wrapped Rx streams. Challenge reads from ChallengeRepository
 * are paired with the dasher value from getInstantPayoutStatus, so DeliveryMapper builds domain
 * models with the dasher's currency code. Each read subscribes on the io scheduler and ends in
 * onErrorReturn, so a stream failure reaches the subscriber as an error Outcome instead of an Rx
 * error. The private function objects do the mapping and failure conversion. markChallengeShown is
 * the one write path: it marks a challenge, then deletes it.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.database.aggregate.ChallengeAggregate
import com.brarilio.driverapp.core.models.domain.ChallengeDetailed
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.mapper.DeliveryMapper
import com.brarilio.driverapp.delivery2.ChallengeRepository
import com.brarilio.driverapp.delivery2.DasherStateRepository
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime

class ChallengeDataSource(
    private val repository: ChallengeRepository,
    private val dasherStateRepository: DasherStateRepository,
    globalVariableManager: GlobalVariableManager
) {
    /**
     * A pair emits a success Outcome only when the challenge Outcome succeeded with a non-null
     * value. Otherwise DasherOutcomeMapper returns an empty Maybe and concatMapMaybe emits nothing
     * for that pair. Any stream error ends the stream with one error Outcome.
     */
    fun observeDasherOutcome(challengeId: Int): Observable<Outcome<ChallengeDetailed>> {
        val challengeObservable = repository.observeChallenge(challengeId)
        // The status is a Single, so as an Observable it yields one value and completes;
        // combineLatest keeps reusing that value for later challenge emissions.
        val dasherObservable = dasherStateRepository.getInstantPayoutStatus().toObservable()

        // Each challenge emission (the cached one, then the fetched one) is paired with the
        // dasher's single value, so a challenge that is not cached still shows once fetched.
        return Observables.combineLatest(challengeObservable, dasherObservable)
            .subscribeOn(Schedulers.io())
            .concatMapMaybe(DasherOutcomeMapper)
            .onErrorReturn(ErrorOutcomeMapper)
    }

    /**
     * Unlike observeDasherOutcome, every pair yields an Outcome, so an empty, null or failed list
     * is delivered as an error Outcome rather than skipped.
     */
    fun observeDasherOutcomes(dasherId: Int): Observable<Outcome<List<ChallengeDetailed>>> {
        val challengeObservable = repository.observeChallenges(dasherId)
        val dasherObservable = dasherStateRepository.getInstantPayoutStatus().toObservable()

        // Each list emission (the cached one, then the fetched one) is paired with the dasher's
        // single value, so challenges that are not cached yet still show once fetched.
        return Observables.combineLatest(challengeObservable, dasherObservable)
            .subscribeOn(Schedulers.io())
            .map(ListOutcomeMapper)
            .onErrorReturn(ListFailureMapper)
    }

    /**
     * Reads the count once and reports whether it is above zero: 0 gives success(false), 3 gives
     * success(true), and a missing value gives an error Outcome with its error.
     */
    fun observeActiveChallengeCount(): Single<Outcome<Boolean>> {
        return repository.getChallengeCount()
            .subscribeOn(Schedulers.io())
            .map(CountToBooleanMapper)
            .onErrorReturn(BooleanFailureMapper)
    }

    /**
     * A one-shot form of observeDasherOutcomes: zip waits for both the fetched list and the dasher
     * status, and it maps them once.
     */
    fun observeZippedOrders(dasherId: Int): Single<Outcome<List<ChallengeDetailed>>> {
        return Singles
            .zip(repository.fetchChallengeList(dasherId), dasherStateRepository.getInstantPayoutStatus())
            .subscribeOn(Schedulers.io())
            .map(ZippedListOutcomeMapper)
            .onErrorReturn(ListFailureFallbackMapper)
    }

    /**
     * The delete is subscribed only after markCompletionShown completes, so a failed mark keeps
     * the challenge. Errors from either step are logged and still reach the subscriber.
     */
    fun markChallengeShown(challengeId: Int, completionShownAt: DateTime): Completable {
        return repository.markCompletionShown(challengeId, completionShownAt)
            .subscribeOn(Schedulers.io())
            .andThen(repository.deleteChallenge(challengeId))
            .doOnError(ChallengeErrorLogger)
    }

    private object DasherOutcomeMapper :
        Function<Pair<Outcome<ChallengeAggregate>, Outcome<Dasher>>, Maybe<Outcome<ChallengeDetailed>>> {
        /**
         * The dasher Outcome's success is not checked; its value goes to getCurrencyCode either
         * way.
         */
        override fun apply(outcomes: Pair<Outcome<ChallengeAggregate>, Outcome<Dasher>>): Maybe<Outcome<ChallengeDetailed>> {
            val challengeOutcome = outcomes.first
            val dasherOutcome = outcomes.second
            val challenge = challengeOutcome.value
            val dasherCurrencyCode = DasherCurrencyUtils.getCurrencyCode(dasherOutcome.value)

            return if (challengeOutcome.isSuccess && challenge != null) {
                val currentChallenge = DeliveryMapper.toDomainModel(challenge, dasherCurrencyCode)
                Maybe.just(Outcome.success(currentChallenge))
            } else {
                Maybe.empty()
            }
        }
    }

    private object ErrorOutcomeMapper : Function<Throwable, Outcome<ChallengeDetailed>> {
        override fun apply(error: Throwable): Outcome<ChallengeDetailed> {
            return Outcome.error(error)
        }
    }

    private object ListOutcomeMapper :
        Function<Pair<Outcome<List<ChallengeAggregate>>, Outcome<Dasher>>, Outcome<List<ChallengeDetailed>>> {
        /**
         * Only a successful list with at least one aggregate maps to success. An empty list, a
         * null value or a failed Outcome gives an error Outcome holding the list Outcome's error.
         */
        override fun apply(outcomes: Pair<Outcome<List<ChallengeAggregate>>, Outcome<Dasher>>): Outcome<List<ChallengeDetailed>> {
            val dasherListOutcome = outcomes.first
            val dasherOutcome = outcomes.second
            val dasherList = dasherListOutcome.value
            val dasherCurrencyCode = DasherCurrencyUtils.getCurrencyCode(dasherOutcome.value)

            return if (dasherListOutcome.isSuccess && dasherList != null && dasherList.isNotEmpty()) {
                Outcome.success(DeliveryMapper.toDomainModels(dasherList, dasherCurrencyCode))
            } else {
                Outcome.error(dasherListOutcome.error)
            }
        }
    }

    private object ListFailureMapper : Function<Throwable, Outcome<List<ChallengeDetailed>>> {
        override fun apply(error: Throwable): Outcome<List<ChallengeDetailed>> {
            return Outcome.error(error)
        }
    }

    /**
     * Only a null value makes an error; isSuccess is not read here.
     */
    private object CountToBooleanMapper : Function<Outcome<Int>, Outcome<Boolean>> {
        override fun apply(countOutcome: Outcome<Int>): Outcome<Boolean> {
            val count = countOutcome.value
            return if (count != null) {
                Outcome.success(count > 0)
            } else {
                Outcome.error(countOutcome.error)
            }
        }
    }

    private object BooleanFailureMapper : Function<Throwable, Outcome<Boolean>> {
        override fun apply(error: Throwable): Outcome<Boolean> {
            return Outcome.error(error)
        }
    }

    /**
     * Same rules as ListOutcomeMapper, applied to the zipped fetch result.
     */
    private object ZippedListOutcomeMapper :
        Function<Pair<Outcome<List<ChallengeAggregate>>, Outcome<Dasher>>, Outcome<List<ChallengeDetailed>>> {
        override fun apply(outcomes: Pair<Outcome<List<ChallengeAggregate>>, Outcome<Dasher>>): Outcome<List<ChallengeDetailed>> {
            val dasherListOutcome = outcomes.first
            val dasherOutcome = outcomes.second
            val dasherList = dasherListOutcome.value
            val dasherCurrencyCode = DasherCurrencyUtils.getCurrencyCode(dasherOutcome.value)

            return if (dasherListOutcome.isSuccess && dasherList != null && dasherList.isNotEmpty()) {
                Outcome.success(DeliveryMapper.toDomainModels(dasherList, dasherCurrencyCode))
            } else {
                Outcome.error(dasherListOutcome.error)
            }
        }
    }

    private object ListFailureFallbackMapper : Function<Throwable, Outcome<List<ChallengeDetailed>>> {
        override fun apply(error: Throwable): Outcome<List<ChallengeDetailed>> {
            return Outcome.error(error)
        }
    }

    private object ChallengeErrorLogger : Consumer<Throwable> {
        override fun accept(error: Throwable) {
            Logger.logError(error)
        }
    }
}
