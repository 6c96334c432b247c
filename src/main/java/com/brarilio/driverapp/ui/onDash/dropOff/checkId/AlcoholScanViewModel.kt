/*
 * Turns an AlcoholScanDialogUiModel into the title, description and icon of the alcohol scan
 * sheet, and turns button clicks into one-off events. bindUiModel derives four flags from the
 * model and feeds them to updateTexts and updateIcon. Those two post resolved strings and a
 * drawable id to LiveData that the sheet observes. All values go through postValue, so they arrive
 * on the main thread after the current work finishes.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.checkId

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Event
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.core.models.enums.CxAgeVerificationType
import com.brarilio.driverapp.core.models.enums.ScanMode
import com.brarilio.driverapp.util.ResourceProvider

class AlcoholScanViewModel constructor(private val resourceProvider: ResourceProvider): ViewModel() {

    /**
     * Event payloads are always null; only the arrival of a new Event matters to observers.
     */
    private val helpEvent = MutableLiveData<Event<Any?>>()
    val helpEventLiveData: LiveData<Event<Any?>>
        get() = helpEvent

    private val confirmEvent = MutableLiveData<Event<Any?>>()
    val confirmEventLiveData: LiveData<Event<Any?>>
        get() = confirmEvent

    private val titleText = MutableLiveData<String>()
    val titleLiveData: LiveData<String>
        get() = titleText

    private val descriptionText = MutableLiveData<String>()
    val descriptionLiveData: LiveData<String>
        get() = descriptionText

    private val iconRes = MutableLiveData<Int>()
    val iconResLiveData: LiveData<Int>
        get() = iconRes

    fun onConfirmClicked() {
        AnalyticsEvents.arriveCxDisplayIdHelpTap()
        confirmEvent.postValue(Event(null))
    }

    fun onHelpClicked() {
        AnalyticsEvents.arriveCxDisplayIdInfoExit()
        helpEvent.postValue(Event(null))
    }

    fun bindUiModel(alcoholScanDialogUiModel: AlcoholScanDialogUiModel?) {
        // A null model yields a minimum age of 21 and no signature. Since null differs from both
        // MANUAL_ENTRY_ONLY and NONE, it also gives automatic scan mode and age verification both
        // true.
        val minAgeRequirement = alcoholScanDialogUiModel?.minAgeRequirement ?: 21
        val isSignatureRequired = alcoholScanDialogUiModel?.signatureRequired ?: false
        val isScanModeAutomatic = alcoholScanDialogUiModel?.idVerificationMethodType != ScanMode.MANUAL_ENTRY_ONLY
        val isAgeVerified = alcoholScanDialogUiModel?.cxAgeVerificationType != CxAgeVerificationType.NONE

        updateTexts(minAgeRequirement, isSignatureRequired, isScanModeAutomatic, isAgeVerified)

        updateIcon(isAgeVerified)
    }

    fun updateTexts(minAgeRequirement: Int, isSignatureRequired: Boolean, isScanModeAutomatic: Boolean, isAgeVerified: Boolean) {
        // A required signature takes precedence, then age verification, then scan mode. For
        // example, a required signature with MANUAL_ENTRY_ONLY gives the manual entry signature
        // title whatever the age type. No signature, type NONE and manual entry falls through to
        // the manual message.
        val titleTextRes = when {
            isSignatureRequired -> {
                if (isScanModeAutomatic) {
                    R.string.dropoff_alcohol_scan_dialog_siqnature_title
                } else {
                    R.string.dropoff_alcohol_manual_entry_dialog_siqnature_title
                }
            }
            isAgeVerified -> R.string.dropoff_alcohol_verify_identity_dialog_title
            isScanModeAutomatic -> R.string.dropoff_alcohol_scan_dialog_title
            else -> R.string.dropoff_tasks_alcohol_id_manual_message
        }
        titleText.postValue(resourceProvider.getString(titleTextRes))

        val descriptionTextRes = if (isAgeVerified) {
            R.string.dropoff_alcohol_verify_identity_dialog_description
        } else {
            R.string.dropoff_alcohol_scan_dialog_description
        }
        // The minimum age is formatted into either description. A null model, for example, gives
        // 21 in the verify identity description.
        descriptionText.postValue(resourceProvider.getFormattedString(descriptionTextRes, minAgeRequirement))
    }

    fun updateIcon(isAgeVerified: Boolean) {
        val iconResId = if (isAgeVerified) R.drawable.ic_verify_age else R.drawable.scan_id
        iconRes.postValue(iconResId)
    }

}
