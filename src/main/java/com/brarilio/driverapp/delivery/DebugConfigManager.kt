/*
 * Exposes debug and employee toggles. The fraud-check flags read and write straight through to the
 * SpoofingDetector, and the market-cap flag goes through MarketCapDebugConfig. Employee status
 * comes from a user that fetchUserAndSetDebugConfig caches. Until that Single emits a success with
 * a user, the cached user stays null, so isAuthenticated and isEmployeeDebugEnabled both report
 * false.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.identity.Identity
import com.brarilio.android.identity.auth.User
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.delivery2.DeliveryRepository
import com.brarilio.driverapp.delivery2.MarketCapDebugConfig
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * A manager responsible for managing configs for debugging purposes, which should only be accessible
 * if the user is authenticated.
 */
class DebugConfigManager(
        private val identity: Identity,
        private val debugConfigRepository: MarketCapDebugConfig,
        private val deliveryRepository: DeliveryRepository,
        private val fraudDetector: SpoofingDetector
) {

    /**
     * Written only inside fetchUserAndSetDebugConfig's map, on the IO scheduler, and read by
     * isAuthenticatedAsEmployee.
     */
    private var user: User? = null

    val isFraudCheckEnabled: Boolean
        get() = fraudDetector.emulationOverride

    fun deleteDeliveries(): Single<OutcomeStatus> {
        return deliveryRepository
                .refreshActiveDeliveries()
                .subscribeOn(Schedulers.io())
    }

    val isFraudCheckOverridden: Boolean
        get() = fraudDetector.geoSpoofingOverride

    /**
     * Both conditions must hold: the cached user is an employee and the repository's
     * ignore-market-caps flag is set.
     */
    val isEmployeeDebugEnabled: Boolean
        get() = isAuthenticated && debugConfigRepository.shouldIgnoreMarketCaps()

    val isAuthenticated: Boolean
        get() = isAuthenticatedAsEmployee

    /**
     * Sets only the ignore-market-caps flag, so isEmployeeDebugEnabled still stays false for a
     * user who is not an employee.
     */
    fun setDebugAuthenticated(flag: Boolean) {
        debugConfigRepository.setShouldIgnoreMarketCaps(flag)
    }

    fun setFraudCheckEnabled(flag: Boolean) {
        fraudDetector.emulationOverride = flag
    }

    fun setFraudCheckOverride(flag: Boolean) {
        fraudDetector.geoSpoofingOverride = flag
    }

    private val isAuthenticatedAsEmployee: Boolean
        private get() {
            // A missing user counts as not being an employee, and every read logs a warning.
            val isAuthenticated = user?.isEmployee ?: false
            Logger.warn(TAG, "isAuthenticatedAsEmployee: %b.", isAuthenticated)
            return isAuthenticated
        }

    fun fetchUserAndSetDebugConfig(): Single<OutcomeStatus> {
        // First set the user
        return identity.observeSessionState()
                .observeOn(Schedulers.io())
                .map {
                    // A success whose value is null is still treated as a failure.
                    val fetchedUser = it.value
                    when (it.isSuccess && fetchedUser != null) {
                        true -> {
                            user = fetchedUser
                            OutcomeStatus.success()
                        }
                        // On failure the earlier cached user, if any, is kept and the session
                        // error is passed on.
                        false -> OutcomeStatus.failure(it.error)
                    }
                }
    }

    companion object {
        private const val TAG = "DebugConfigManager"
    }
}
