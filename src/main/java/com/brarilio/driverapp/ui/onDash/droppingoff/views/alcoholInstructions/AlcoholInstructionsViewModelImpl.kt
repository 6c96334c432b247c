/*
 * Builds the alcohol reminder's state for one delivery. subscribeToCompliance reads a boolean
 * experiment, then on the main scheduler posts a view state, rebuilds the scan dialog model and
 * stores the delivery. onInstructionsClicked later posts that model as a one-time event and logs a
 * tap. Title and description come from two builders with the same branch order, so the pair always
 * matches.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.alcoholInstructions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.ScanMode
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.onDash.dropOff.checkId.AlcoholScanDialogUiModel
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class AlcoholInstructionsViewModelImpl(
    private val resourceProvider: ResourceProvider,
    private val experimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : AlcoholInstructionsViewModel {

    /**
     * Both lateinit fields are first set inside the experiment callback, so calling
     * onInstructionsClicked before that callback has run throws.
     */
    lateinit var alcoholScanDialogUiModel: AlcoholScanDialogUiModel
    lateinit var delivery: Delivery
    private var complianceDisposable: Disposable? = null

    private val viewStateLiveData = MutableLiveData<AlcoholInstructionsViewState>()
    private val scanDialogLiveData = MutableLiveData<OneTimeEvent<AlcoholScanDialogUiModel>>()

    override val viewState: LiveData<AlcoholInstructionsViewState> = viewStateLiveData
    override val scanDialogEvent: LiveData<OneTimeEvent<AlcoholScanDialogUiModel>> = scanDialogLiveData

    override fun onInstructionsClicked() {
        // A fresh OneTimeEvent is posted on each tap, so each tap can open the dialog once.
        scanDialogLiveData.postValue(OneTimeEvent(alcoholScanDialogUiModel))
        AnalyticsEvents.arriveCxDisplayIdInfoTap(delivery)
    }

    fun subscribeToCompliance(delivery: Delivery) {

        // Dropping the previous subscription means only the latest delivery's result reaches the
        // LiveData.
        complianceDisposable?.dispose()
        complianceDisposable =
            experimentHelper.getBooleanExperiment("android_alcohol_compliance")
                .observeOn(mainScheduler)
                .subscribe { experimentOutcome ->
                    val shouldShow =
                        delivery.orderCartContainsAlcohol && experimentOutcome.value ?: false
                    viewStateLiveData.postValue(
                        AlcoholInstructionsViewState(shouldShow, buildTitleText(delivery), buildInstructionsText(delivery))
                    )
                    // The dialog model and delivery are refreshed even when the reminder is
                    // hidden, so a later tap uses current data.
                    alcoholScanDialogUiModel =
                        AlcoholScanDialogUiModel(
                            delivery.orderCartMinimumAgeRequirement,
                            delivery.isSignatureRequired,
                            delivery.idVerificationMethodType,
                            delivery.cxAgeVerification
                        )

                    // The reminder-view event is logged on each emission that shows the reminder.
                    if (shouldShow) {
                        AnalyticsEvents.droppingOffAlcoholReminderView(delivery)
                    }
                    this.delivery = delivery
                }
    }

    private fun buildTitleText(delivery: Delivery): CharSequence {
        // Branch order decides the text. A required signature wins, split by scan mode. Next comes
        // any customer age verification other than NONE, then a scan mode other than SCAN_PRIMARY,
        // and otherwise the default. For example, no signature, NONE and a non-primary scan mode
        // give the manual-ID message.
        return when {
            delivery.isSignatureRequired -> {
                if ((delivery.idVerificationMethodType == ScanMode.SCAN_PRIMARY)) {
                    resourceProvider.getString(R.string.dropoff_alcohol_warning_signature_title)
                } else {
                    resourceProvider.getString(R.string.dropoff_alcohol_manual_entry_dialog_siqnature_title)
                }
            }
            delivery.cxAgeVerification != CxAgeVerificationType.NONE -> {
                resourceProvider.getString(R.string.dropoff_alcohol_warning_cx_age_verified_title)
            }
            (delivery.idVerificationMethodType != ScanMode.SCAN_PRIMARY) -> {
                resourceProvider.getString(R.string.dropoff_tasks_alcohol_id_manual_message)
            }
            else -> {
                resourceProvider.getString(R.string.dropoff_alcohol_warning_title)
            }
        }
    }

    private fun buildInstructionsText(delivery: Delivery): CharSequence {
        // Mirrors buildTitleText branch for branch; changing one without the other pairs a title
        // with the wrong description.
        return when {
            delivery.isSignatureRequired -> {
                if ((delivery.idVerificationMethodType == ScanMode.SCAN_PRIMARY)) {
                    resourceProvider.getString(R.string.dropoff_alcohol_warning_scan_signature_description)
                } else {
                    resourceProvider.getString(R.string.dropoff_alcohol_warning_manual_entry_signature_description)
                }
            }
            delivery.cxAgeVerification != CxAgeVerificationType.NONE -> {
                resourceProvider.getString(R.string.dropoff_alcohol_warning_cx_age_verified_description)
            }
            (delivery.idVerificationMethodType != ScanMode.SCAN_PRIMARY) -> {
                resourceProvider.getString(R.string.dropoff_alcohol_warning_manual_description)
            }
            else -> {
                resourceProvider.getString(R.string.dropoff_alcohol_warning_description)
            }
        }
    }
}
