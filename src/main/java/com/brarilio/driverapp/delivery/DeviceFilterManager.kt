/*
 * Holds the device filter read from remote config and answers whether this device's model is
 * listed under a given key. refreshAndObserveUpdates fetches the filter once and stores it on
 * success. It then subscribes to config updates, and each update triggers another fetch.
 * activeFilters is an AtomicReference, so a fetch running on ioScheduler publishes a whole filter
 * object to readers of the matcher.
 */
package com.brarilio.driverapp.delivery

import android.os.Build
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.core.models.domain.DeviceFilter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.atomic.AtomicReference

class DeviceFilterManager(
    private val remoteConfigHelper: RemoteConfigHelper,
    private val ioScheduler: Scheduler
) {
    /**
     * Read once at construction and compared by exact string equality.
     */
    private val deviceModel = Build.MODEL
    private val disposables = CompositeDisposable()
    /**
     * Empty until the first successful fetch; the matcher treats that as no match.
     */
    private val activeFilters = AtomicReference<DeviceFilter>()

    private object RemoteConfigErrorLogger : (Throwable) -> Unit {
        override fun invoke(t: Throwable) {
            Logger.error("DeviceFilterManager", "Unable to get RemoteConfig updates due to ${t.message}")
        }
    }

    private fun loadRemoteConfig() =
        remoteConfigHelper
            .deviceFilter
            .subscribeOn(ioScheduler)

    private fun subscribeToRemoteConfigUpdates() {
        // Disposing the previous update subscription first keeps repeated refresh calls from
        // stacking listeners.
        disposables.clear()
        disposables.add(
            remoteConfigHelper
                .configUpdates
                .subscribeOn(ioScheduler)
                .subscribeBy(onError = RemoteConfigErrorLogger, onNext = { fetchDeviceFilters().subscribe() })
        )
    }

    private fun fetchDeviceFilters() = loadRemoteConfig()
        .map { deviceFiltersResult ->
            val deviceFilters = deviceFiltersResult.value
            // On failure or a null value the previously stored filters stay in place.
            if (deviceFiltersResult.isSuccess && deviceFilters != null) {
                activeFilters.set(deviceFilters)
                OutcomeStatus.success()
            } else {
                OutcomeStatus.failure(deviceFiltersResult.error)
            }
        }

    fun clearFilters() {
        // Stores a default-constructed DeviceFilter; a later successful fetch overwrites it.
        activeFilters.set(DeviceFilter())
    }

    /**
     * Reads the current filters on every call, not when the lambda is created. Example: with {"k":
     * ["M1"]} and model "M1", key "k" gives true; an absent key or empty list gives false.
     */
    fun deviceFilterMatcher(): (String) -> Boolean = { filterKey: String ->
        val deviceModelList = activeFilters.get()?.activeFilters?.get(filterKey)
        !deviceModelList.isNullOrEmpty() && deviceModelList.contains(deviceModel)
    }

    /**
     * doFinally starts listening for config updates only after the first fetch ends, whether it
     * succeeds or fails. Each call replaces the previous update subscription.
     */
    fun refreshAndObserveUpdates(): Single<OutcomeStatus> = fetchDeviceFilters().doFinally(this::subscribeToRemoteConfigUpdates)

}
