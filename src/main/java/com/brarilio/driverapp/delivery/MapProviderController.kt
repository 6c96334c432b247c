/*
 * Keeps the map provider and the in-app navigation settings in PreferenceStore. The provider is
 * stored as an enum ordinal and read through currentProvider, which falls back to the in-memory
 * selectedProvider when nothing is stored. Most changes pass through setMapProvider, where
 * telemetry, the unintentional-change guard and analytics apply. observeNavigationOutcome waits
 * for the first experiment refresh and reads two experiments and a remote force key. It applies
 * them to the stored provider as side effects, then returns an Outcome. clearPreferences removes
 * every key written in this class.
 */
package com.brarilio.driverapp.delivery

import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeEmpty
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.exceptions.MessageException
import com.brarilio.driverapp.core.telemetry.InAppNavTelemetry
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.PreferenceStore
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Singles
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MapProviderController constructor(
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val sharedPreferencesHelper: PreferenceStore,
    private val deviceFilterHelper: DeviceFilterManager,
    private val ioScheduler: Scheduler,
    private val telemetry: InAppNavTelemetry,
    private val remoteConfigHelper: RemoteConfigHelper
) : DasherPreferences(sharedPreferencesHelper, ioScheduler) {

    /**
     * Used only when no provider is stored. It lives in memory, so each new instance starts with
     * MP_GOOGLE_NAVIGATION; it becomes MP_GOOGLE_MAPS once in-app navigation is reported disabled.
     */
    private var selectedProvider: DoorDashApp.NavigationApp = DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION

    private fun onInAppNavStateChanged(enabled: Boolean) {
        if (enabled) {
            enableInAppNavigationOnce()
        } else {
            selectedProvider = DoorDashApp.NavigationApp.MP_GOOGLE_MAPS
            // This passes isEdOrReprompt as true, so the unintentional-change guard cannot drop
            // the switch away from navigation.
            if (currentProvider == DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION) {
                setMapProviderInternal(DoorDashApp.NavigationApp.MP_GOOGLE_MAPS, true)
            }
        }
    }

    private fun enableInAppNavigationOnce() {
        // The flag is written after the switch and persists until clearPreferences. Because of
        // that, a later manual change away from navigation is not undone by the next enabled
        // result.
        if (!sharedPreferencesHelper.getBoolean2(PROVIDER_SET_ON_LAUNCH_KEY, false)) {
            setMapProviderInternal(DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION, true)
            sharedPreferencesHelper.putBoolean(PROVIDER_SET_ON_LAUNCH_KEY, true)
        }
    }

    private fun logProviderSwitch(toProvider: DoorDashApp.NavigationApp, trigger: String) {
        val enableIanMapSwitchDiagnostic =
            dasherExperimentHelper.getCachedBoolean(
                "android_dx_ian_map_switch_diagnostic",
                false
            )
        if (enableIanMapSwitchDiagnostic) {
            // This is read before setMapProvider writes, so the report holds the old provider.
            // Since it runs before the guard, dropped changes are reported too.
            val fromProvider = currentProvider
            telemetry.reportMapProviderChange(
                MessageException("ian-map-switch"),
                fromProvider.name,
                toProvider.name,
                trigger
            )
        }
    }

    private fun isForcedBackToIanEligible(enabled: Boolean, forceIan: Boolean, forceIanKey: String): Boolean {
        if (forceIanKey.isBlank()) {
            return false
        }
        val currentlyOnXps = currentProvider != DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION
        // Each distinct key forces at most once: the stored key must differ from the current one,
        // so eligibility returns only when remote config sends a new non-blank key.
        val alreadyForcedRecently = sharedPreferencesHelper.getStringOr("FORCED_BACK_TO_IAN", "") == forceIanKey
        return enabled && currentlyOnXps && forceIan && !alreadyForcedRecently
    }

    private fun forceBackToIan(forceIanKey: String) {
        // Uses the "forced" source, which isUnintentionalMapChange never matches. The key is
        // stored next, so a later run with the same key skips the force.
        setMapProvider(DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION, "forced", true)
        sharedPreferencesHelper.putString2("FORCED_BACK_TO_IAN", forceIanKey)
        telemetry.reportForcedBackToIan()
    }

    fun didAcceptInAppNavEd(): Boolean {
        return sharedPreferencesHelper.getBoolean2("DID_ACCEPT_INAPPNAV_ED", false)
    }

    fun didAcceptInAppNavReprompt(): Boolean {
        return sharedPreferencesHelper.getBoolean2("DID_ACCEPT_INAPPNAV_REPROMPT", false)
    }

    val pendingNavigationState: AtomicReference<Boolean> = AtomicReference(false)

    /**
     * Set by the home when it posts an in-app navigation prompt, so at most one prompt shows while
     * the app runs, whichever map provider is chosen.
     */
    private val promptSeen = AtomicBoolean(false)

    /**
     * Returns the shared instance rather than its value, so callers can test and set it
     * atomically.
     */
    fun inAppNavPromptSeen(): AtomicBoolean = promptSeen

    fun didSeeInAppNavEd(): Boolean {
        return sharedPreferencesHelper.getBoolean2("DID_SEE_INAPPNAV_ED", false)
    }

    fun didSeeInAppNavReprompt(): Boolean {
        return sharedPreferencesHelper.getBoolean2("DID_SEE_INAPPNAV_REPROMPT", false)
    }

    fun didSeeInAppNavFirstTime(): Boolean {
        return sharedPreferencesHelper.getBoolean2("DID_SEE_INAPPNAV_FIRST_TIME", false)
    }

    fun isAudioInstructionsEnabled(): Boolean {
        // Audio instructions and voice guidance default to true when never stored; the other flags
        // read here default to false.
        return sharedPreferencesHelper.getBoolean2("IS_AUDIO_INSTRUCTIONS_ENABLED", true)
    }

    fun isAvoidTollsEnabled(): Boolean {
        return sharedPreferencesHelper.getBoolean2("IS_AVOID_TOLLS_ENABLED", false)
    }

    fun isSatelliteMapEnabled(): Boolean {
        return sharedPreferencesHelper.getBoolean2("IS_SATELLITE_MAP_ENABLED", false)
    }

    fun isVoiceGuidanceEnabled(): Boolean {
        return sharedPreferencesHelper.getBoolean2("IS_VOICE_GUIDANCE_ENABLED", true)
    }

    /**
     * Sets the map provider and records a selection event.
     * A change with the "internal" source while in-app navigation is current is dropped and reported
     * when the guard experiment is on, unless [isEdOrReprompt] is set.
     */
    fun setMapProvider(toProvider: DoorDashApp.NavigationApp, source: String, isEdOrReprompt: Boolean) {
        logProviderSwitch(toProvider, source)
        val isUnintentionalChange = isUnintentionalMapChange(source)
        // Example: guard on, navigation current, source "internal" and isEdOrReprompt false means
        // only the guard report is sent, with no write and no analytics.
        if (!isEdOrReprompt && isUnintentionalChange) {
            telemetry.reportProviderGuardInvoked(toProvider.name, source, isEdOrReprompt, isUnintentionalChange)
            return
        }
        // Stored as an ordinal, so reordering NavigationApp constants changes which provider the
        // existing stored values mean.
        sharedPreferencesHelper.putInt("MAPPING-PROVIDER", toProvider.ordinal)

        AnalyticsEvents.selectMappingService(toProvider, source)
    }

    fun setMapProviderInternal(provider: DoorDashApp.NavigationApp, isEdOrReprompt: Boolean) {
        // "internal" is the only source isUnintentionalMapChange can block.
        setMapProvider(provider, "internal", isEdOrReprompt)
    }

    fun setAudioInstructionsEnabled(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("IS_AUDIO_INSTRUCTIONS_ENABLED", isEnabled)
    }

    fun setAvoidTollsEnabled(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("IS_AVOID_TOLLS_ENABLED", isEnabled)
    }

    fun setDidAcceptInAppNavEd(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("DID_ACCEPT_INAPPNAV_ED", isEnabled)
    }

    fun setDidAcceptInAppNavReprompt(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("DID_ACCEPT_INAPPNAV_REPROMPT", isEnabled)
    }

    fun setDidSeeInAppNavEd(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("DID_SEE_INAPPNAV_ED", isEnabled)
    }

    fun setDidSeeInAppNavReprompt(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("DID_SEE_INAPPNAV_REPROMPT", isEnabled)
    }

    fun setDidSeeInAppNavFirstTime(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("DID_SEE_INAPPNAV_FIRST_TIME", isEnabled)
    }

    fun setSatelliteMapEnabled(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("IS_SATELLITE_MAP_ENABLED", isEnabled)
    }

    fun setVoiceGuidanceEnabled(isEnabled: Boolean) {
        sharedPreferencesHelper.putBoolean("IS_VOICE_GUIDANCE_ENABLED", isEnabled)
    }

    fun observeNavigationOutcome(): Single<OutcomeEmpty> {
        return dasherExperimentHelper.observeRefreshed()
            .subscribeOn(ioScheduler)
            .firstOrError()
            .flatMap {
                val deviceFilterMatcher: (String) -> Boolean = deviceFilterHelper.deviceFilterMatcher()
                Singles.zip(
                    dasherExperimentHelper.getBooleanExperimentFiltered(
                        "android_dx_in_app_navigation_v1", deviceFilterMatcher
                    ),
                    dasherExperimentHelper.getBooleanExperimentFiltered(
                        "android_dx_ian_force_back", deviceFilterMatcher
                    ),
                    remoteConfigHelper.forceIanKey
                )
            }
            .map { triplet: Triple<Outcome<Boolean>, Outcome<Boolean>, Outcome<String>> ->

                val isIanEnabled =
                    triplet.first.value == true

                // A failed or null experiment Outcome reads as false, as it does for isIanEnabled.
                val forceIan = triplet.second.value == true

                // A missing key becomes empty, and isForcedBackToIanEligible rejects it as blank.
                val forceIanKey = triplet.third.value ?: ""

                // This runs before the force check. On a first enabled result, the one-time switch
                // to navigation already makes currentlyOnXps false, so no force follows.
                onInAppNavStateChanged(isIanEnabled)

                if (isForcedBackToIanEligible(
                        isIanEnabled,
                        forceIan,
                        forceIanKey
                    )
                ) {
                    forceBackToIan(forceIanKey)
                }

                // Success needs the navigation experiment to succeed with true, so a successful
                // false still gives an error. That Throwable takes the navigation error as its
                // cause and the other two errors as suppressed.
                return@map if (triplet.first.isSuccess && isIanEnabled) {
                    OutcomeEmpty.success()
                } else {
                    OutcomeEmpty.error(
                        Throwable(triplet.first.error).apply {
                            addSuppressed(triplet.second.error)
                            addSuppressed(triplet.third.error)
                        }
                    )
                }
            }
            .onErrorReturn(
                ProviderFailureMapper
            )
    }

    /**
     * Example: guard on, navigation current, experiment on and source "internal" gives true; any
     * other source gives false. Both flags come from the cache, so no refresh is awaited.
     */
    fun isUnintentionalMapChange(source: String): Boolean {
        val enableUnintentionalMapChangeGuard =
            dasherExperimentHelper.getCachedBoolean(
                "an_dx_unintentional_map_change_guard", false
            )
        if (!enableUnintentionalMapChangeGuard) {
            return false
        }
        val provider = currentProvider
        val isInAppNavEnabled =
            dasherExperimentHelper.getCachedBoolean(
                "android_dx_in_app_navigation_v1", false
            )
        return provider == DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION &&
            source == "internal" &&
            isInAppNavEnabled
    }

    /**
     * Afterwards currentProvider falls back to selectedProvider. Because the launch flag is
     * removed too, the next enabled result sets navigation again.
     */
    fun clearPreferences() {
        sharedPreferencesHelper.remove("FORCED_BACK_TO_IAN")
        sharedPreferencesHelper.remove(PROVIDER_SET_ON_LAUNCH_KEY)
        sharedPreferencesHelper.remove("MAPPING-PROVIDER")
        sharedPreferencesHelper.remove("DID_SEE_INAPPNAV_FIRST_TIME")
        sharedPreferencesHelper.remove("DID_SEE_INAPPNAV_REPROMPT")
        sharedPreferencesHelper.remove("DID_ACCEPT_INAPPNAV_REPROMPT")
        sharedPreferencesHelper.remove("DID_SEE_INAPPNAV_ED")
        sharedPreferencesHelper.remove("DID_ACCEPT_INAPPNAV_ED")
        sharedPreferencesHelper.remove("IS_AUDIO_INSTRUCTIONS_ENABLED")
        sharedPreferencesHelper.remove("IS_AVOID_TOLLS_ENABLED")
        sharedPreferencesHelper.remove("IS_VOICE_GUIDANCE_ENABLED")
        sharedPreferencesHelper.remove("IS_SATELLITE_MAP_ENABLED")
    }

    val currentProvider: DoorDashApp.NavigationApp
        get() {
            // With nothing stored, this defaults to the fallback's ordinal.
            val providerIndex = sharedPreferencesHelper.getInt2("MAPPING-PROVIDER", selectedProvider.ordinal)
            val providers = DoorDashApp.NavigationApp.values()
            if (providerIndex >= providers.size) {
                // The index is rewritten before setMapProviderInternal runs. Its telemetry and
                // guard read currentProvider again, and they then see a valid index instead of
                // re-entering this branch.
                sharedPreferencesHelper.putInt("MAPPING-PROVIDER", DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION.ordinal)
                setMapProviderInternal(DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION, true)
            }

            // The decision uses the index read above, so an out-of-range value still returns
            // MP_GOOGLE_NAVIGATION on this call.
            return if (providerIndex < providers.size) {
                providers[providerIndex]
            } else {
                DoorDashApp.NavigationApp.MP_GOOGLE_NAVIGATION
            }
        }

    companion object {
        private const val PROVIDER_SET_ON_LAUNCH_KEY = "HAS_SET_IN_APP_NAVIGATION_MAP_PROVIDER_ON_LAUNCH"
    }

    /**
     * Any upstream error, including one thrown in the map step, becomes an error Outcome, so the
     * Single itself never fails.
     */
    private object ProviderFailureMapper : Function<Throwable, OutcomeEmpty> {
        override fun apply(error: Throwable): OutcomeEmpty {
            return OutcomeEmpty.error(error)
        }
    }
}
