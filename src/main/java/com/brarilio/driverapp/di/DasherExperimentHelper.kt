/*
 * Wraps the shared experiment library for the driver app. The constructor installs a global config
 * with one-hour cache and refresh limits and the companion's defaults list, then builds the
 * Experiments instance and a provider over it. Construction logs the current experiment map and
 * subscribes to cache events, so the map is logged again after each refresh. Callers read flags
 * either as Single outcomes, where enabled experiments are reported to analytics and filtered ones
 * to telemetry, or synchronously from the cache with a fallback. start() is not called by the
 * constructor and runs the library's start work on the io scheduler.
 */
package com.brarilio.driverapp.di

import com.brarilio.android.core.AppType
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.android.experiment.Experiment
import com.brarilio.android.experiment.ExperimentUpdate
import com.brarilio.android.experiment.ExperimentsConfig
import com.brarilio.android.experiment.Experiments
import com.brarilio.android.experiment.isEnabled
import com.brarilio.android.experiment.provider.ExperimentsProvider
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.ContextHelper
import com.brarilio.driverapp.core.telemetry.DasherExperimentHelperTelemetry
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Retrofit

/**
 * Manages fetching and caching client experiments.
 *
 * @property experiments the [Experiments] class used to fetch and cache experiments.
 * @property experimentRepository the cached repository of experiments.
 * @property telemetry the [DasherExperimentHelperTelemetry] used for reporting filtered experiments.
 */
class DasherExperimentHelper(
    appContext: ContextHelper,
    retrofit: Retrofit,
    private val telemetry: DasherExperimentHelperTelemetry
) {

    /**
     * Assigned once in init, after the provider config is installed; every lookup, refresh and
     * cache-event stream in this class goes through this instance.
     */
    private val experiments: Experiments
    /**
     * Wraps the same experiments instance and is used only to stream the whole experiment map for
     * logging.
     */
    private val experimentRepository: ExperimentsProvider

    // Initialize the experiment config and experiments with default experiments.
    init {
        // Both the cache TTL and the minimum refresh interval come from
        // TimeUnit.HOURS.toSeconds(1), which is 3600 seconds.
        val experimentsConfig = ExperimentsConfig(
            retrofit = retrofit,
            context = appContext.context,
            appType = AppType.DASHER,
            cacheTtlSeconds = TimeUnit.HOURS.toSeconds(1),
            minTimeBetweenRefreshesSeconds = TimeUnit.HOURS.toSeconds(1),
            defaults = defaultExperiments
        )

        // Installed before Experiments() is created below, so that instance is built only after
        // this config is in place.
        Experiments.setProvider(experimentsConfig)

        experiments = Experiments()
        experimentRepository = ExperimentsProvider(experiments)

        // Runs last because init() reads both experiments and experimentRepository, which must
        // already be assigned.
        init()
    }

    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a fresh list. Most entries
         * default to control and a few to treatment; one carries another value, and the first uses
         * a three-argument form with a second name and a numeric value.
         */
        val defaultExperiments: List<Experiment>
            get() = listOf(
                Experiment("consecutive_unfulfilled_deliveries_rollout", "consecutive_unfulfilled_deliveries_rollo", 1.0),
                Experiment("m_dx_android_help_rcd_workflow_v2", value = "control"),
                Experiment("android_fast_pay_rollout", value = "treatment"),
                Experiment("android_fast_pay_rollout_beta", value = "treatment"),
                Experiment("m_dx_android_red_banner", value = "treatment"),
                Experiment("m_android_show_nd_feedback", value = "control"),

                // Geo spoofing experiments
                Experiment("m_dx_android_geo_spoofing_prevention", value = "control"),
                Experiment("android_dx_pass_additional_params_with_location", value = "control"),

                // Emulation prevention experiments
                Experiment("m_dx_android_emulation_prevention", value = "control"),

                Experiment("android_dx_post_tips_acceptance_rate", value = "control"),
                Experiment("android_dx_drive_target_dropoff_window_10", value = "control"),

                // Screening experiment
                Experiment("android_dx_screening_webview", value = "control"),

                // Prevention of 429
                Experiment("m_android_dx_block_after_429_code", value = "control"),

                // Check-in experiment
                Experiment("android_sf_mandate_for_check_in_checklist", value = "control"),

                Experiment("android_dx_contactless_v4", value = "control"),
                Experiment("android_dx_allow_multiple_image_sources", value = "control"),
                Experiment("android_dx_dropoff_address_instructions", value = "control"),
                Experiment("android_dx_dropoff_address_images", value = "control"),
                Experiment("android_dx_customer_pin_adjustment", value = "control"),
                Experiment("android_dx_dropoff_show_arrival_button", value = "control"),

                Experiment("android_dx_mfa_send_code_by_email", value = "control"),
                Experiment("android_dx_samsung_8_location", value = "control"),

                // Age verification
                Experiment("dx_abandon_check_id_for_underage_cx", value = "control"),

                Experiment("android_dx_disable_scanning_dasher_id", value = "control"),

                // Extreme lateness issues
                Experiment("android_dx_extreme_lateness_issues", value = "control"),

                Experiment("android_dx_disable_location_update_to_dsj", value = "control"),
                Experiment("android_dx_alcohol_id_check_events", value = "control"),
                Experiment("android_dx_enable_meal_gifting_v1", value = "control"),

                // Alcohol experiments
                Experiment("android_mp_alcohol_abandon_on_return", value = "control"),
                Experiment("android_alcohol_compliance", value = "control"),

                // Unified pickup at store
                Experiment("android_dx_unified_pickup_at_store", value = "control"),
                Experiment("android_dx_unified_pickup_show_legacy_instructions", value = "control"),
                Experiment("android_dx_unified_pickup_show_order_id", value = "control"),
                Experiment("android_dx_enable_dasher_direct_debit", value = "control"),
                // Add scan more items button
                Experiment("android_dx_enable_scan_more_items_option", value = "control"),
                Experiment("android_dx_in_app_navigation_v1", value = "control"),
                Experiment("android_dx_in_app_navigation_comms_with_tos", value = "control"),
                Experiment("android_dx_in_app_navigation_google_maps_reprompt", value = "control"),
                Experiment("android_dx_enforce_dx_cx_communication", value = "control"),
                Experiment("android_prop22_updates2", value = "control"),
                Experiment("android_virtual_red_card", value = "control"),
                Experiment("android_dx_ddchat_1", value = "control"),

                Experiment("android_correlation_id", value = "control"),
                Experiment("android_dx_cross_sp_ui", value = "control"),
                Experiment("android_dx_in_app_navigation_hide_tos_in_comms", value = "control"),
                Experiment("android_dx_in_app_navigation_building_numbers_v2", value = "control"),
                Experiment("android_dx_unified_pickup_at_store_expand_items_list", value = "control"),
                Experiment("android_dx_in_app_navigation_track_dx_travel_distance", value = "control"),
                Experiment("android_dx_in_app_navigation_track_dx_distance_coordinates", value = "control"),
                Experiment("an_dx_in_app_navigation_mx_printable_address", value = "control"),
                Experiment("an_dx_in_app_navigation_new_arrival_v1", value = "control"),
                Experiment("android_dx_enable_new_relic_network_tracking", value = "control"),
                // unified pickup mx order view
                Experiment("android_dx_unified_pickup_show_order_to_mx", value = "treatment"),
                Experiment("android_dx_correlation_id_bottom_sheet", value = "control"),
                Experiment("android_dx_fast_location_update_202104", value = "control"),
                Experiment("an_dx_unintentional_map_change_guard", value = "control"),
                // IAN map switch detection diagnostics
                Experiment("android_dx_ian_map_switch_diagnostic", value = "control"),
                Experiment("android_dx_ian_force_back", value = "control"),
                Experiment("android_dx_use_v3_dasher_endpoint_e3", value = "control"),
                Experiment("android_dx_unified_pickup_going_to_store", value = "control"),
                Experiment("android_dx_rest_requirement", value = "control"),
                Experiment("android_dx_preventive_rest_break", value = "control"),
                Experiment("android_dx_app_iterable_migration_v2", value = "control"),
                Experiment("android_dx_capture_photo_location_info", value = "control"),
                Experiment("android_dx_dd_pay_only_2", value = "control"),
                Experiment("android_dx_sorting_scheduled_tab_by_location", value = "control"),
                Experiment("an_dx_in_app_navigation_new_arrival_v2", value = "control"),
                Experiment("an_ian_transaction_recorder", value = "control"),
                Experiment("android_dx_curbside_pickup_instructions", value = "control"),
                Experiment("android_geo_correlation_api", value = "control"),
                Experiment("android_dx_location_update_events_v1", value = "control"),
                Experiment("dx_android_crash_reporting_sdk", value = "crashlytics"),
                Experiment("android_dx_earnings_route_v3", value = "control"),
                Experiment("android_dx_audio_instructions", value = "control"),
                Experiment("an_ian_transaction_id", value = "control"),
                Experiment("android_dx_dsd_core_flow_v2", value = "control"),
                Experiment("android_dx_vehicle_registration_v2", value = "control"),
                Experiment("android_dx_remove_checklist_flow_v3", value = "control"),
                Experiment("android_go_to_store_hyperbatching_v0", value = "control"),
                Experiment("android_hide_referral_exp", value = "control"),
                Experiment("android_dx_enable_real_time_sync_for_location_v1", value = "control"),
                Experiment("android_dx_dropoff_step_confirm_receiver", value = "control"),
                Experiment("android_dx_cx_id_verification", value = "control"),
                Experiment("android_dx_shift_check_in_early_v1", value = "control"),
                Experiment("android_dx_dropoff_markers", value = "control"),
                Experiment("android_dx_fifo_education_modal", value = "control"),
                Experiment("android_dx_post_dash_experience_v1", value = "control"),
                Experiment("android_dx_hide_fast_pay_earnings", value = "control"),
                Experiment("android_dx_pause_shift_after_declines_v3", value = "control"),
                Experiment("android_dx_jit_funding", value = "control"),
                Experiment("android_dx_replace_sp_v1_endpoint_by_v3", value = "control"),
                Experiment("android_dx_cant_find_store", value = "control"),
                Experiment("android_dx_enable_deliveries_pay_summary", value = "control"),
                Experiment("android_dx_manage_account", value = "control"),
                Experiment("android_dx_issue_with_store_address", value = "control")
            )
    }

    /**
     * Fetch the latest experiment data.
     */
    fun refresh() = experiments.refresh()

    /**
     * Keeps only events that succeeded and carry REFRESHED, and maps each one to a success status.
     * Failed events and any other update value are dropped, so this stream never emits a failed
     * status of its own.
     */
    fun observeRefreshed(): Observable<OutcomeStatus> =
        experiments.getCacheEvents()
            .filter {
                it.isSuccess && it.value == ExperimentUpdate.REFRESHED
            }
            .flatMap {
                Observable.just(OutcomeStatus.success())
            }

    /**
     * Unlike the boolean getters, this returns the raw lookup outcome with no analytics, logging
     * or error conversion.
     */
    fun getExperiment(experimentName: String): Single<Outcome<Experiment>> {
        return experiments.getExperimentSingle(experimentName)
    }

    /**
     * Get a boolean experiment by its given name. Returns true if the requested experiment returns
     * true or false if the experiment returns anything other than true.
     */
    fun getBooleanExperiment(experimentName: String): Single<Outcome<Boolean>> {
        // A null filter means isFiltered is always false on this path, so only lookup success
        // decides the result.
        return getBooleanExperimentFiltered(experimentName, null)
    }

    /**
     * Get a boolean experiment by its given name. Returns true if the requested experiment returns
     * true or false if the experiment returns anything other than true. If the requested experiment is
     * filtered out by the provided device filter function, the outcome of the call will be a failure.
     */
    fun getBooleanExperimentFiltered(
        experimentName: String,
        deviceFilter: ((String) -> Boolean)?
    ): Single<Outcome<Boolean>> {
        // The filter is checked before the lookup result, so it wins even when the experiment
        // exists. For example, a filter returning true gives a failure holding
        // ExperimentFilteredException, while a found experiment gives
        // Outcome.success(isEnabled()). A failed lookup or a null value becomes
        // ExperimentNotFoundException, and the original error is dropped.
        return experiments
            .getExperimentSingle(experimentName)
            .map { outcome ->
                val experiment = outcome.value
                // The filter receives only the name. A null filter, or one that returns false,
                // leaves the experiment unfiltered.
                val isFiltered = deviceFilter?.invoke(experimentName) ?: false
                when {
                    isFiltered -> {
                        val exception =
                            ExperimentFilteredException("Requested experiment: $experimentName was filtered out by an active device filter")
                        // The experiment may be null when the lookup failed, in which case
                        // telemetry receives null instead of an enabled state.
                        telemetry.reportExperimentFiltered(exception, experiment?.isEnabled())
                        return@map Outcome.failure(exception)
                    }
                    outcome.isSuccess && experiment != null -> {
                        // Analytics are reported only on this success path, and only when the
                        // experiment is enabled.
                        applyIfEnabled(experiment)
                        Outcome.success(experiment.isEnabled())
                    }
                    else -> Outcome.failure(ExperimentNotFoundException("Requested experiment : $experimentName does not exist."))
                }
            }
            .doOnSuccess {
                // This runs for every outcome produced by map, including filtered and not-found
                // failures. It does not run for errors that are converted below, because
                // onErrorReturn comes after it.
                logRequested(experimentName, it)
            }
            .onErrorReturn {
                // Converts any stream error, whether from the lookup or the map block, into a
                // failed outcome, so callers receive a value rather than an error signal.
                Outcome.failure(it)
            }
    }

    /**
     * Get a boolean experiment by its given name. Returns true if the requested experiment returns
     * true or false if the experiment returns anything other than true. If the experiment can not
     * be retrieved from the cache, this will return the default value passed in.
     */
    fun getCachedBoolean(experimentName: String, default: Boolean): Boolean {
        // A synchronous cache read. Unlike getBooleanExperimentFiltered, it records no analytics
        // and applies no device filter.
        val experimentOutcome = experiments.getExperiment(experimentName)
        val experiment = experimentOutcome.value

        return if (experimentOutcome.isSuccess && experiment != null) {
            experiment.isEnabled()
        } else {
            // The error is logged only at verbose level, and the caller receives the supplied
            // default. For example, a missing name with default false returns false.
            Logger.verbose("DasherExperimentHelper", "Unable to fetch a cached experiment: ${experimentOutcome.error}")
            default
        }
    }

    /**
     * Starts any background operations involved when fetching and caching experiments.
     */
    fun start(): Single<OutcomeStatus> {
        // The work moves to the io scheduler. The warning is logged on each subscription to the
        // returned Single, not when start() is called.
        return experiments
            .start()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { Logger.warn("DasherExperimentHelper", "Starting DasherExperimentHelper.") }
    }

    /**
     * This is public and is also called from the constructor. Each extra call adds another logging
     * pass and another cache-event subscription, so refreshes would then be logged more than once.
     */
    fun init() {
        fetchAndLogExperiments()
        observeRefresh()
    }

    /**
     * Unlike observeRefreshed, this does not check isSuccess; any event whose value is REFRESHED
     * triggers a new logging pass on the main thread.
     */
    private fun observeRefresh() {
        experiments
            .getCacheEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { experimentOutcome ->
                if (experimentOutcome.value == ExperimentUpdate.REFRESHED) {
                    fetchAndLogExperiments()
                }
            }
    }

    /**
     * For failed outcomes, the logged value is whatever outcome.value holds.
     */
    private fun logRequested(experimentName: String, outcome: Outcome<Boolean>) {
        Logger.info("DasherExperimentHelper", "Requested experiment $experimentName = ${outcome.value}")
    }

    private fun applyIfEnabled(experiment: Experiment) {
        if (experiment.isEnabled()) {
            // Records an A/B test encounter with analytics only when the experiment is enabled;
            // disabled experiments are read silently.
            AnalyticsEvents.encounterAbTest(experiment)
        }
    }

    /**
     * Each call opens a new subscription to the full experiment map. The read runs on io, and the
     * result is handled on the main thread.
     */
    private fun fetchAndLogExperiments() {
        experimentRepository
            .observeExperiments()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { experimentOutcome ->
                val experimentsMap = experimentOutcome.value
                if (experimentOutcome.isSuccess && experimentsMap != null) {
                    // Flattens each entry to a name-to-string pair using the experiment's value
                    // field. For example, android_dx_jit_funding holding control becomes
                    // "android_dx_jit_funding" to "control".
                    val mappedExp = experimentsMap.map { it.key to it.value.value.toString() }.toMap()
                    Logger.recordData(
                        "experiments",
                        mappedExp
                    )
                } else {
                    // This branch is taken for failed outcomes and for successes with a null map.
                    Logger.logError(experimentOutcome.error)
                }
            }
    }
}
