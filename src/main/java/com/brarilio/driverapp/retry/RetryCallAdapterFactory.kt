/*
 * Wraps each RxJava2 call adapter from Retrofit so that Single and Completable calls failing with
 * HTTP 429 are resubscribed after a delay. create() builds the factory and fills its shared
 * dependencies, and get() passes them to one RetryCallAdapter per endpoint. Before each
 * resubscription the adapter waits a remote-config interval on the given scheduler, then pushes a
 * success status into the shared subject.
 */
package com.brarilio.driverapp.retry

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.experiment.Experiments
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * [CallAdapter.Factory] that wraps the RxJava2 call adapters and re-tries calls that failed with HTTP 429.
 */
class RetryCallAdapterFactory private constructor() : CallAdapter.Factory() {
    private val rxJava2CallAdapterFactory: RxJava2CallAdapterFactory
    /**
     * Set only by create(). Calling get() before that would throw on an uninitialized lateinit.
     */
    private lateinit var remoteConfigHelper: RemoteConfigHelper
    private lateinit var dasherExperimentHelper: DasherExperimentHelper
    private lateinit var subject: PublishSubject<OutcomeStatus>
    private lateinit var computationScheduler: Scheduler

    init {
        rxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()
    }

    /**
     * Returns null when the RxJava2 factory cannot adapt the return type, so Retrofit tries the
     * next registered factory.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        rxJava2CallAdapterFactory.get(returnType, annotations, retrofit)?.let {
            // casting to be explicit
            val delegate: CallAdapter<Any, *> = it as CallAdapter<Any, *>
            return RetryCallAdapter(delegate, remoteConfigHelper, dasherExperimentHelper, subject, computationScheduler)
        }
        return null
    }

    private class RetryCallAdapter<R>(
        private val wrapped: CallAdapter<R, *>,
        private val remoteConfigHelper: RemoteConfigHelper,
        private val dasherExperimentHelper: DasherExperimentHelper,
        private val subject: PublishSubject<OutcomeStatus>,
        private val computationScheduler: Scheduler
    ) : CallAdapter<R, Any> {

        /**
         * Delegated so that Retrofit converts the body as the wrapped adapter expects.
         */
        override fun responseType(): Type {
            return wrapped.responseType()
        }

        /**
         * Only Single and Completable get retry handling; other adapted types are returned
         * unchanged. In retryWhen, zipping errors with range(0, MAX_RETRY) allows at most two
         * resubscriptions. Each waits the remote-config interval (15 s if unset), read with
         * blockingGet on the thread delivering the error, then emits OutcomeStatus.success().
         */
        override fun adapt(call: Call<R>): Any {
            return when (val retrofitCallAdapter = wrapped.adapt(call)) {
                is Single<*> -> {
                    (retrofitCallAdapter as Single<Any>)
                        .flatMap<Any> { response ->
                            when {
                                // A Result carries a 429 as a success value, so with the
                                // experiment on it becomes an HttpException for retryWhen to see.
                                // The HttpErrorFilter below passes any 429 HttpException without
                                // checking the experiment.
                                response is Result<*> && response.response()?.code() == 429 && isBlockAfter429Enabled() ->
                                    Single.error(HttpException(response.response()!!))
                                else -> Single.just(response)
                            }
                        }
                        .retryWhen { throwableFlowable ->
                            throwableFlowable
                                .flatMap(HttpErrorFilter)
                                .zipWith(
                                    Flowable.range(0, MAX_RETRY),
                                    RetryErrorZipper()
                                ).flatMap { _ ->
                                    Flowable.timer(
                                        remoteConfigHelper.blockRequestsAfter429Interval.blockingGet().value ?: DEFAULT_INTERVAL, TimeUnit.SECONDS,
                                        computationScheduler
                                    ).doOnNext { subject.onNext(OutcomeStatus.success()) }
                                }
                        }
                }

                is Completable -> {
                    retrofitCallAdapter
                        .retryWhen { errorFlowable ->
                            errorFlowable
                                .flatMap { option ->
                                    when {
                                        // The 429 test here also needs the experiment, so with the
                                        // flag off every error ends the retries.
                                        option is HttpException && option.code() == 429 && isBlockAfter429Enabled() -> Flowable.just(option)
                                        else -> Flowable.error(option)
                                    }
                                }
                                .zipWith(
                                    Flowable.range(0, MAX_RETRY),
                                    RetryCountZipper()
                                ).flatMap { _ ->
                                    Flowable.timer(
                                        remoteConfigHelper.blockRequestsAfter429Interval.blockingGet().value ?: DEFAULT_INTERVAL, TimeUnit.SECONDS,
                                        computationScheduler
                                    ).doOnNext { subject.onNext(OutcomeStatus.success()) }
                                }
                        }
                }
                else -> retrofitCallAdapter
            }
        }

        /**
         * Blocks on the experiment value. It is false until Experiments is initialized, or when
         * the flag has no value.
         */
        private fun isBlockAfter429Enabled(): Boolean {
            return if (Experiments.isInitialized) {
                dasherExperimentHelper.getBooleanExperiment("m_android_dx_block_after_429_code").blockingGet().value ?: false
            } else {
                false
            }
        }
    }

    companion object {
        /**
         * Count of range values, so a call gets three attempts in all.
         */
        private const val MAX_RETRY = 2
        /**
         * Delay in seconds used when the remote-config interval has no value.
         */
        private const val DEFAULT_INTERVAL = 15L

        @JvmStatic
        fun create(
            remoteConfigHelper: RemoteConfigHelper,
            dasherExperimentHelper: DasherExperimentHelper,
            subject: PublishSubject<OutcomeStatus>,
            computationScheduler: Scheduler
        ): CallAdapter.Factory {
            // The constructor is private, so this is the only way to build the factory, and it
            // fills every lateinit field first.
            return RetryCallAdapterFactory().apply {
                this.remoteConfigHelper = remoteConfigHelper
                this.dasherExperimentHelper = dasherExperimentHelper
                this.subject = subject
                this.computationScheduler = computationScheduler
            }
        }
    }
}
