/*
 * Base for dasher traces: on construction it subscribes on the io scheduler to the dasher state
 * and keeps the latest dasher id in dasherId, which subclasses put into their stop attributes.
 * stopTrace ends the named trace through the base tracing class and then disposes that
 * subscription.
 */
package com.brarilio.driverapp.injection.navigation

import com.brarilio.android.performance.BasePerformanceTracing
import com.brarilio.android.performance.PerformanceSdk
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Dasher specific performance tracing abstract class which will get the currently logged in Dasher ID and assign it into [dasherId]
 *
 */
abstract class DasherPerformanceTracing constructor(
    performance: PerformanceSdk,
    dasherStateManager: DasherStateManager
) :
    BasePerformanceTracing(performance) {

    private val disposables = CompositeDisposable()

    /**
     * Stays empty until the first state emission, and becomes empty again when an emitted state
     * holds no value.
     */
    protected var dasherId: String = ""

    init {
        observeDasherId(dasherStateManager)
    }

    private fun observeDasherId(dasherStateManager: DasherStateManager) {
        disposables.add(
            dasherStateManager
                .getDasherStateOrError()
                .subscribeOn(Schedulers.io())
                .subscribe { it ->
                    dasherId = it.value?.id ?: ""
                }
        )
    }

    private fun disposeSubscriptions() = disposables.dispose()

    fun stopTrace(traceKey: String, attributes: Map<String, String>) {
        endTrace(traceKey, attributes)
        // Once disposed, the CompositeDisposable no longer delivers updates, so dasherId keeps its
        // last value for the rest of this object's life.
        disposeSubscriptions()
    }
}
