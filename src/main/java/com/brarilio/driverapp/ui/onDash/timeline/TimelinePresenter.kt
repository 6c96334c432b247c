/*
 * Presenter for the on-dash timeline. On each resume it loads the pay campaign list and the active
 * campaign header. It turns end, pause and stop-orders actions into `DashManager` calls whose
 * results reach `TimelineView` on the main thread. Each action logs an analytics event before
 * doing anything else. Subscriptions go into the inherited `disposables`, and `view` must be
 * assigned before any method is called.
 */
package com.brarilio.driverapp.ui.onDash.timeline

import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.LifecycleCallbacks
import com.brarilio.driverapp.core.models.domain.ScheduledDelivery
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.PayCampaignManager
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.ResourceProvider
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.isUnclaimed
import com.brarilio.driverapp.injection.navigation.AcceptOrderPerformanceTrace
import io.reactivex.android.schedulers.AndroidSchedulers

class TimelinePresenter constructor(
    private val campaignManager: PayCampaignManager,
    private val dashManager: DashManager,
    private val resourceProvider: ResourceProvider,
    private val orderPerformanceTracing: AcceptOrderPerformanceTrace,
) : BasePresenter(), LifecycleCallbacks {

    /**
     * Accessing this before assignment throws `UninitializedPropertyAccessException`, so the view
     * must attach before `onResume` or any action.
     */
    lateinit var view: TimelineView

    /**
     * Two independent requests, each updating its own section; a failure in one shows only that
     * section's error, and both run again on every resume.
     */
    override fun onResume() {
        disposables.add(
            campaignManager.getPayCampaignList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    val campaigns = response.value
                    if (response.isSuccess && campaigns != null) {
                        view.showDashOrders(campaigns)
                    } else {
                        view.showOrdersError()
                    }
                }
        )

        disposables.add(
            campaignManager.getActivePayCampaignList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response ->
                    val campaignHeader = response.value
                    if (response.isSuccess && campaignHeader != null) {
                        view.showEarnings(campaignHeader)
                    } else {
                        view.showEarningsError()
                    }
                }
        )
    }

    /**
     * Only calls `resumeDash` when the warning flag is true, and a failed resume shows nothing;
     * otherwise only the analytics event is recorded.
     */
    fun onEndDashRequested(currentDash: ScheduledDelivery, shouldShowPauseDashWarning: Boolean) {
        AnalyticsEvents.doneDashingModalTapCancel()
        if (shouldShowPauseDashWarning) {
            disposables.add(
                dashManager.resumeDash(currentDash.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        if (result.isSuccess) {
                            view.onDashEndedSuccess()
                        }
                    }
            )
        }
    }

    fun onEndDashConfirmed(currentDash: ScheduledDelivery) {
        AnalyticsEvents.dashOptionsTapEndDash()
        // A null `autoAccepted` counts as true, so such a dash shows the dialog and also triggers
        // `pauseDash`.
        val autoAccepted = currentDash.autoAccepted ?: true
        // The dialog is shown before the request finishes, and is shown even when no request is
        // made.
        view.showEndDashDialog(currentDash.id, autoAccepted)
        if (autoAccepted) {
            disposables.add(
                dashManager.pauseDash(currentDash.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        if (result.isSuccess) {
                            view.onDashEnded()
                            // Both outcomes are reported through the same tracing call and differ
                            // only in the message text.
                            orderPerformanceTracing.reportDeclineFailure("end dash successfully")
                        } else {
                            orderPerformanceTracing.reportDeclineFailure("failed to end dash")
                        }
                    }
            )
        }
    }

    fun onPauseDashRequested(currentDash: ScheduledDelivery) {
        AnalyticsEvents.dashOptionsTapPauseOrders()

        // Pausing proceeds only when `isUnclaimed` holds; otherwise the localized message is shown
        // and no request is made.
        if (!isUnclaimed(currentDash)) {
            val pauseDashError = resourceProvider.getString(
                R.string.timeline_pause_dash_already_message
            )
            view.showPauseDashError(pauseDashError)
        } else {
            view.showPauseConfirmation()
            disposables.add(
                dashManager.pauseDash(currentDash.id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { result ->
                        view.hideLoadingForDash()
                        if (result.isSuccess) {
                            view.onDashPaused()
                            orderPerformanceTracing.reportDeclineFailure("pause dash successfully")
                        } else {
                            // The server error is resolved against a localized fallback so the
                            // view always receives a string.
                            val error = ErrorMessages.getMessageOr(
                                result.error,
                                resourceProvider.getString(R.string.timeline_pause_dash_job_error)
                            )
                            view.showPauseDashJobError(error)
                            orderPerformanceTracing.reportDeclineFailure("Failed to pause dash")
                        }
                    }
            )
        }
    }

    /**
     * Turning this toggle on resumes the dash; `hideLoading` appears in both branches, so the
     * spinner ends either way.
     */
    fun onStopOrdersToggledOn(currentDash: ScheduledDelivery) {
        AnalyticsEvents.dashOptionsToggleStopOrdersOff()
        view.showLoading()
        disposables.add(
            dashManager.resumeDash(currentDash.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    if (result.isSuccess) {
                        view.onStopOrdersToggled()
                        view.hideLoading()
                    } else {
                        val error = ErrorMessages.getMessageOr(
                            result.error,
                            resourceProvider.getString(R.string.timeline_stop_orders_toggled_on_job_error)
                        )
                        view.showStopOrdersJobError(error)
                        view.hideLoading()
                    }
                }
        )
    }

    /**
     * Turning this toggle off pauses the dash, reusing the toggled-on fallback text for its error
     * message.
     */
    fun onStopOrdersToggledOff(currentDash: ScheduledDelivery) {
        AnalyticsEvents.dashOptionsToggleStopOrdersOn()
        view.showLoading()
        disposables.add(
            dashManager.pauseDash(currentDash.id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    view.hideLoading()
                    if (result.isSuccess) {
                        view.onStopOrdersSuccess()
                    } else {
                        val error = ErrorMessages.getMessageOr(
                            result.error,
                            resourceProvider.getString(R.string.timeline_stop_orders_toggled_on_job_error)
                        )
                        view.showStopOrdersError(error)
                    }
                }
        )
    }
}
