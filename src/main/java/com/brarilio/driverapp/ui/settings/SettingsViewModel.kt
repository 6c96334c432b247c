/*
 * Backs the settings screen: each setting is loaded or saved through a manager, and its result is
 * posted to a LiveData that the screen observes, with one-shot messages wrapped in Event.
 * onViewCreated starts the loads. Map providers depend on an experiment flag and reload after a
 * reprompt closes or a provider is saved. Each long-running Rx call is held in its own
 * SerialDisposable, so starting it again disposes the earlier subscription, and onCleared disposes
 * them all. Failures reach errorLiveData as a message string.
 */
package com.brarilio.driverapp.ui.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Event
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp.NavigationApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.delivery.AuthenticationManager
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.DeviceFilterManager
import com.brarilio.driverapp.delivery.MapProviderController
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.launch.LaunchController
import com.brarilio.driverapp.launch.errors.MessageStateException
import com.brarilio.driverapp.ui.common.ClearAppDataDialog
import com.brarilio.driverapp.ui.inappnavigation.RepromptListener
import com.brarilio.driverapp.ui.onboarding.webview.DoorDashWebViewState
import com.brarilio.driverapp.ui.theme.ThemeMode
import com.brarilio.driverapp.ui.theme.applyThemeMode
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy

class SettingsViewModel(
    app: Application,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val authenticationManager: AuthenticationManager,
    private val preferencesManager: MapProviderController,
    private val deviceFilterHelper: DeviceFilterManager,
    private val dasherStateManager: DasherStateManager,
    ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val resourceProvider: ResourceProvider,
    private val launchController: LaunchController,
    private val deviceId: String
) : AndroidViewModel(app), RepromptListener {

    private var themeDisposable: Disposable? = null
    private val application: Application = app
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val manageAccountLiveData = MutableLiveData<Boolean>()
    private val mapProviderLiveData = MutableLiveData<MappingProvidersUIModel>()
    private val themeLiveData = MutableLiveData<ThemeMode>()
    private val navigationEventLiveData = MutableLiveData<Event<NavigationApp>>()
    private val promotionalLiveData = MutableLiveData<Event<Boolean>>()
    private val errorLiveData = MutableLiveData<Event<String>>()
    /**
     * Filled by loadMapProviders, and selectMapProvider indexes into it, so it must keep the order
     * the screen was shown.
     */
    private var mapProviders: List<MappingProvider> = emptyList()
    private val privacyLiveData = MutableLiveData<DoorDashWebViewState>()
    private val navigationDisposable = SerialDisposable()
    private val dasherStatusDisposable = SerialDisposable()
    private val notificationsDisposable = SerialDisposable()
    private val privacyDisposable = SerialDisposable()

    init {
        ClearAppDataDialog.isFeatureEnabled()
        // Loading starts as false, and postValue delivers it to the main thread even if the model
        // is built elsewhere.
        loadingLiveData.postValue(false)
    }

    /**
     * The order is fixed: the in-app navigation entry comes first only when enabled, then the two
     * map apps follow. With the flag off the list has two entries, so position 0 is the first map
     * app. With the flag on it has three, and the same app sits at position 1.
     */
    private fun buildMapProviders(isNavigationSdkEnabled: Boolean): List<MappingProvider> {
        return mutableListOf<MappingProvider>().apply {
            if (isNavigationSdkEnabled) {
                add(
                    MappingProvider(
                        R.drawable.ico_gmaps,
                        application.getString(R.string.settings_map_provider_google_navigation),
                        NavigationApp.MP_GOOGLE_NAVIGATION
                    )
                )
            }
            add(
                MappingProvider(
                    R.drawable.ico_gmaps,
                    application.getString(R.string.settings_map_provider_google_maps),
                    NavigationApp.MP_GOOGLE_MAPS
                )
            )
            add(
                MappingProvider(
                    R.drawable.ico_waze,
                    application.getString(R.string.settings_map_provider_waze),
                    NavigationApp.MP_WAZE
                )
            )
        }
    }

    private fun postNavigationEvent(provider: NavigationApp) {
        navigationEventLiveData.postValue(Event(provider))
    }

    private fun loadMapProviders() {
        val deviceFilterMatcher = deviceFilterHelper.deviceFilterMatcher()
        // A null experiment value counts as disabled because of the == true check. The current
        // provider is read after the list is rebuilt, so the UI model pairs the new list with the
        // saved choice.
        navigationDisposable.set(
            dasherExperimentHelper.getBooleanExperimentFiltered("android_dx_in_app_navigation_v1", deviceFilterMatcher)
                .observeOn(mainScheduler)
                .subscribe { isNavigationSdkEnabled ->
                    mapProviders = buildMapProviders(isNavigationSdkEnabled.value == true)
                    val provider = preferencesManager.currentProvider
                    mapProviderLiveData.postValue(MappingProvidersUIModel(mapProviders, provider))
                }
        )
    }

    private fun observeDasherStatus() {
        dasherStatusDisposable.set(
            dasherStateManager.dasherStateOrError
                .observeOn(mainScheduler)
                .subscribe { dasher ->
                    promotionalLiveData.postValue(Event(dasher.isSuccess && dasher.value?.enabledPromoPushNotifications == true))
                }
        )
    }

    private fun loadThemeType() {
        themeLiveData.postValue(preferencesManager.themeType)
    }

    fun getMapProviderLiveData(): LiveData<MappingProvidersUIModel> = mapProviderLiveData

    fun getPromotionalLiveData(): LiveData<Event<Boolean>> = promotionalLiveData

    fun getNavigationEvents(): LiveData<Event<NavigationApp>> = navigationEventLiveData

    fun getErrorLiveData(): LiveData<Event<String>> = errorLiveData

    fun getThemeLiveData(): LiveData<ThemeMode> = themeLiveData

    fun getPrivacyLiveData(): LiveData<DoorDashWebViewState> = privacyLiveData

    fun getLoadingLiveData(): LiveData<Boolean> = loadingLiveData

    fun getManageAccountLiveData(): LiveData<Boolean> = manageAccountLiveData

    /**
     * Only MessageStateException is caught and turned into a generic error, and other exceptions
     * from logout propagate.
     */
    fun openLaunchScreen() {
        try {
            launchController.logout()
        } catch (e: MessageStateException) {
            errorLiveData.postValue(Event(resourceProvider.getString(R.string.error_generic_try_again)))
        }
    }

    fun requestPrivacyManagement() {
        val tokenObservable = authenticationManager.getToken()
        val dasherObservable = dasherStateManager.dasherStateOrError
        // The token and the dasher state are fetched together, and the web view state is built
        // only when both succeed with non-null values.
        privacyDisposable.set(
            Singles.zip(tokenObservable, dasherObservable)
                .observeOn(mainScheduler)
                .subscribe({ (token, dasher) ->
                    val authToken = token.value
                    val dasherValue = dasher.value
                    if (token.isSuccess && dasher.isSuccess && authToken != null && dasherValue != null) {
                        val privacyUrl = UrlUtils.buildUrl("https://help.service.example/drivers/s/privacy/manage_account")
                        val postData = mapOf(
                            "AuthenticationToken" to authToken,
                            "DasherId" to dasherValue.id,
                            "applicantUniqueLink" to dasherValue.applicantUniqueLink,
                            "DeviceId" to deviceId
                        )
                        val customHeaders = "UA-name:AndroidDasherWebView; client-version:6037089"
                        val thankYouPageUrls = arrayListOf(
                            "dddriver://privacy/rti/completed",
                            "dddriver://privacy/rtf/completed",
                        )
                        // Two completion links are listed as thank-you pages, and only one of them
                        // as a native redirect.
                        val nativeRedirectUrls = arrayListOf(
                            "dddriver://privacy/rtf/completed"
                        )
                        privacyLiveData.postValue(
                            DoorDashWebViewState(
                                privacyUrl,
                                postData,
                                customHeaders,
                                thankYouPageUrls,
                                nativeRedirectUrls,
                            )
                        )
                    } else {
                        // When the dasher call failed, its error is logged. Otherwise the token
                        // error is logged, which covers a failed token and the null-value cases.
                        if (!dasher.isSuccess) Logger.logError(dasher.error) else Logger.logError(token.error)
                        errorLiveData.postValue(Event(resourceProvider.getString(R.string.error_generic_try_again)))
                    }
                })
        )
    }

    fun selectMapProvider(position: Int) {
        // Out-of-range positions are ignored, for example position 2 when only two providers are
        // listed.
        if (position >= mapProviders.size) return

        val mapProvider = preferencesManager.currentProvider
        val provider = mapProviders[position].navigationApp
        // While the in-app navigation provider is current, the choice is not saved here; instead
        // an event carrying it is posted for the screen to handle. Otherwise it is saved with
        // source "settings", and the list reloads to show the new selection.
        if (mapProvider == NavigationApp.MP_GOOGLE_NAVIGATION) {
            postNavigationEvent(provider)
        } else {
            preferencesManager.setMapProvider(provider, "settings", false)
            loadMapProviders()
        }
    }

    fun updatePromotionalNotifications(hasPromotionalNotification: Boolean) {
        // Success posts nothing. On failure the opposite value is posted to revert the toggle:
        // turning promos on and failing posts false, followed by an error message.
        notificationsDisposable.set(
            dasherStateManager.updatePromoPushWithExperiment(hasPromotionalNotification)
                .observeOn(mainScheduler)
                .subscribe { response ->
                    if (!response.isSuccess) {
                        Logger.verbose("SettingsViewModel", "updatePromotionalPushNotificationEnableStatus(): ${response.error}")
                        promotionalLiveData.postValue(Event(!hasPromotionalNotification))
                        val errorMessage = retrofitErrorHelper.getErrorMessage(response.error)
                        errorLiveData.postValue(Event(errorMessage))
                    }
                }
        )
    }

    fun setThemeType(themeType: ThemeMode) {
        // Disposing the earlier save means only the latest selection is applied, logged and
        // posted.
        themeDisposable?.dispose()

        val disposable = preferencesManager.setThemeType(themeType)
            .observeOn(mainScheduler)

        // The theme is applied and posted only after the preference save succeeds, and a failed
        // save is only logged.
        themeDisposable = disposable.subscribeBy(
            onError = {
                Logger.logException(it, "SettingsViewModel failed to save preferred UI theme - ${it.message}")
            },
            onSuccess = {
                AnalyticsEvents.appThemeSelection(themeType)
                applyThemeMode(themeType)
                themeLiveData.postValue(themeType)
            }
        )
    }

    fun loadManageAccountFlag() {
        // Uses the cached value of the flag, with false as the default.
        val manageAccountEnabled = dasherExperimentHelper.getCachedBoolean("android_dx_manage_account", false)
        manageAccountLiveData.postValue(manageAccountEnabled)
    }

    override fun onCleared() {
        themeDisposable?.dispose()
        navigationDisposable.dispose()
        dasherStatusDisposable.dispose()
        notificationsDisposable.dispose()
        privacyDisposable.dispose()
    }

    /**
     * Posts the saved theme, loads map providers through onRepromptClosed, starts watching dasher
     * state and reads the manage-account flag.
     */
    fun onViewCreated() {
        loadThemeType()
        onRepromptClosed()
        observeDasherStatus()
        loadManageAccountFlag()
    }

    /**
     * Rebuilding the list after a reprompt picks up any change to the experiment flag or to the
     * saved provider.
     */
    override fun onRepromptClosed() {
        loadMapProviders()
    }
}
