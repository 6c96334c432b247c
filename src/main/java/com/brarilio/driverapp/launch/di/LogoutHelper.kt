/*
 * Clears signed-in state in one call on the caller's thread. It first stops location updates and
 * polling, then clears the managers' caches and flags, cancels notifications and push, blanks the
 * auth token, and resets experiments and navigation state. The identity and chat calls are
 * subscribed and only logged, so logout returns without waiting for them. A synchronous call that
 * throws stops every step after it.
 */
package com.brarilio.driverapp.launch.di

import com.brarilio.android.identity.Identity
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.auth.TokenAuthenticator
import com.brarilio.driverapp.banner.PushRegistrator
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.DasherPreferences
import com.brarilio.driverapp.delivery.DeliveryChatManager
import com.brarilio.driverapp.delivery.DeviceFilterManager
import com.brarilio.driverapp.delivery.FastPayManager
import com.brarilio.driverapp.delivery.LocationTracker
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.delivery.NavigationTransactionManager
import com.brarilio.driverapp.delivery.OrderRepository
import com.brarilio.driverapp.delivery.PayCampaignInteractor
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.delivery.WeeklyPayCache
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.NotificationHelper
import io.reactivex.rxkotlin.subscribeBy

class LogoutHelper(
    private val locationTracker: LocationTracker,
    private val payCache: WeeklyPayCache,
    private val bankAccountManager: OrderRepository,
    private val dashManager: DashManager,
    private val authenticationManager: AuthenticationManager,
    private val dasherStateManager: DasherStateManager,
    private val taskManager: TaskManager,
    private val startingPointManager: StartingPointManager,
    private val notificationHelper: NotificationHelper,
    private val dasherPreferencesManager: DasherPreferences,
    private val pushRegistrator: PushRegistrator,
    private val fastPayManager: FastPayManager,
    private val payCampaignManager: PayCampaignManager,
    private val identity: Identity,
    private val authTokenProcessor: TokenAuthenticator,
    private val vehiclesManager: VehiclesManager,
    private val bypassManager: BypassManager,
    private val deliveryChatManager: DeliveryChatManager,
    private val deviceFilterHelper: DeviceFilterManager,
    private val announcementManager: PayCampaignInteractor,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val navPreferencesManager: MapProviderController,
    private val navigationTransactionManager: NavigationTransactionManager
) {
    fun logout() {

        // The stop calls come before any cache is cleared, so the background work is halted before
        // the stores it uses are emptied.
        locationTracker.stopUpdates2()
        taskManager.stopPolling()
        dashManager.stopPolling()
        bypassManager.stopPolling()
        authenticationManager.clearCache()
        dasherStateManager.clearCache()
        dashManager.clearCache()
        bankAccountManager.clearCache()
        payCache.clear()
        taskManager.clearCache()
        startingPointManager.clearCache()
        dasherPreferencesManager.clearDasherFlags()
        fastPayManager.clearCache()
        payCampaignManager.clear()
        vehiclesManager.clearCache()
        bypassManager.clearBypassState()
        announcementManager.dismissAllAnnouncements()
        notificationHelper.cancelDefaultNotifications()
        pushRegistrator.stop()
        // Failure and success are only logged. The disposable is discarded, so nothing cancels
        // this subscription when logout returns.
        identity.observeErrors()
            .subscribeBy(
                onError = { throwable -> Logger.verbose("LogoutHelper", "Unable to log the user out. ${throwable}.throwable") },
                onSuccess = { Logger.warn("LogoutHelper", "Logged the user out.") }
            )
        // The token is set after the identity subscription starts and before chat is closed.
        authTokenProcessor.setAuthToken("")
        // Only the success result of closing chat is logged, and its disposable is also discarded.
        deliveryChatManager.closeChat()
            .subscribeBy(onSuccess = { outcomeStatus -> Logger.warn("LogoutHelper", "Disconnected chat result: ${outcomeStatus.isSuccess}") })
        deviceFilterHelper.clearFilters()
        // Experiments are cleared, not fetched while signed out: the next sign-in's start step fetches the
        // values of the dasher who signs in.
        dasherExperimentHelper.refresh()
        // Navigation preferences and transactions are cleared last, after every manager and cache
        // above.
        navPreferencesManager.clearPreferences()
        navigationTransactionManager.clearAll()
    }
}
