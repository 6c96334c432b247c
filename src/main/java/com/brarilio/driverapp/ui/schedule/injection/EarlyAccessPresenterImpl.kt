/*
 * Builds the early-access dialog text on each resume. It reads two cutoff values, subscribes to
 * the dasher state stream off the main thread, and observes on the main thread. When a state
 * arrives, it picks a title and message by whether the dasher counts as high priority, then hands
 * both to the attached view. attachView must run before onResume, because the subscriber reads the
 * view. Stream errors are only logged.
 */
package com.brarilio.driverapp.ui.schedule.injection

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class EarlyAccessPresenterImpl(
    private val globalVariableManager: GlobalVariableManager,
    private val dasherStateManager: DasherStateManager
) : BasePresenter(), EarlyAccessPresenter {

    /**
     * lateinit: reading it before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var view: EarlyAccessView

    override fun attachView(view: EarlyAccessView) {
        this.view = view
    }

    override fun onResume() {
        // Both cutoffs are read once per resume, before subscribing, so any state emitted later is
        // formatted with the values from that resume.
        val earlyAccessOnTimeThreshold = globalVariableManager.getDriveTierCutoffScore()
        val cutoffDeliveryCount = globalVariableManager.getDriveTierCutoffDeliveryCount()

        // Each resume adds another subscription to the inherited disposables, and every emission
        // it delivers calls showDialog.
        disposables.add(dasherStateManager.dasherState
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ dasher ->
                val ctx = view.getContext()
                val title: String
                val description: String
                val isEarlyAccess = DasherCurrencyUtils.isHighPriority(dasher)

                if (isEarlyAccess) { // Dasher HAS early access
                    title = ctx.getString(R.string.preassign_early_dlg_title_has_access)
                    description = ctx.getString(R.string.preassign_early_dlg_message_1_qualified, earlyAccessOnTimeThreshold)
                } else { // Dasher DOESN'T have early access
                    title = ctx.getString(R.string.preassign_early_dlg_title_no_access)
                    // Formats the delivery count first, then the on-time threshold; the qualified
                    // message above uses only the threshold.
                    description = ctx.getString(R.string.preassign_early_dlg_message_1_not_qualified, cutoffDeliveryCount, earlyAccessOnTimeThreshold)
                }

                view.showDialog(title, description)
            }, ErrorLogger::accept))
    }

    /**
     * Error consumer passed as a method reference: an error in the stream is logged and no dialog
     * is shown for it.
     */
    private object ErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.logError(t)
        }
    }
}
