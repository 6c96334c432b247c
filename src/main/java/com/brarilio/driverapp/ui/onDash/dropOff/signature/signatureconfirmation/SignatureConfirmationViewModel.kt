/*
 * Runs a drop-off signature screen: it holds the recipient name, the chosen relationship, an
 * optional description and whether a signature has been drawn, and exposes each result to the view
 * as LiveData. initialize posts the consent disclaimer, turns off submit and consent, and fetches
 * the delivery to drive the loading and signature-required state. loadDelivery fetches the
 * delivery separately for the summary and customer name. Every input setter discards the drawn
 * signature, so onSignatureCaptured must be called again before submit can turn on.
 * uploadSignature compresses the bitmap into a file and uploads it while also checking bypass
 * status, then reports success, applies a signature bypass or posts an error.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.signature.signatureconfirmation

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.FormatUtils
import com.brarilio.driverapp.analytics.ImageFileUtils
import com.brarilio.driverapp.analytics.LicenseFileUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.UrlUtils
import com.brarilio.driverapp.api.errors.S3UploadException
import com.brarilio.driverapp.bypass.BypassType
import com.brarilio.driverapp.delivery.BypassManager
import com.brarilio.driverapp.delivery.ProofOfDeliveryUploader
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.actions.dispatch.BypassViewModel
import com.brarilio.driverapp.ui.onDash.SignatureImageEventInfo
import com.brarilio.driverapp.util.ErrorMessages
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.io.File

class SignatureConfirmationViewModel(
    private val resourceProvider: ResourceProvider,
    private val taskManager: TaskManager,
    private val inAppTippingSubmissionManager: ProofOfDeliveryUploader,
    private val bypassManager: BypassManager,
    private val commandoModeViewModelDelegate: BypassViewModel,
    private val imageFileUtils: ImageFileUtils
) : ViewModel() {

    /**
     * Set by loadDelivery or initialize; uploadSignature and submitSignature read it, so one of
     * those must run first or Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var deliveryId: String
    /**
     * Set only by onSignatureCaptured and reset by clearSignature, which each input setter calls.
     */
    private var signatureCaptured = false
    /**
     * Index into relationshipOptions, read by submitSignature; 0 is the starting choice and the
     * last index is the description choice.
     */
    private var selectedRelationshipIndex = 0
    private var delivery: Delivery? = null

    private val errorMessage = MutableLiveData<String>()
    private val submitEnabled = MutableLiveData<Boolean>()
    private val loading = MutableLiveData<Boolean>()
    private val signaturePath = MutableLiveData<String>()
    private val consentGiven = MutableLiveData<Boolean>()
    private val disclaimerText = MutableLiveData<String>()
    private val deliverySummary = MutableLiveData<String>()
    private val customerName = MutableLiveData<String>()
    private val signatureValid = MutableLiveData<Boolean>()
    private val signatureRequired = MutableLiveData<Boolean>()

    /**
     * Relationship labels; the last entry is the one that makes a description required through
     * consentGiven.
     */
    private val relationshipOptions = resourceProvider.getStringArray3(R.array.dropoff_signature_relationship_options)

    private val disposables = CompositeDisposable()

    /**
     * Starts true, is set to false by resetConsent on every relationship change, and is restored
     * to true only when index 0 is chosen.
     */
    private var initialState = true

    /**
     * Resolved from resources once, on the first getSeparator call.
     */
    private val separatorLf: String by lazy {
        resourceProvider.getString(R.string.separator_section_lf)
    }

    private var recipientName: String = ""
    private var descriptionText: String = ""

    /**
     * Submit is enabled only with a non-blank recipient name, a captured signature and, when
     * consentGiven is true, a non-blank description. Example: name "Ana", last relationship, empty
     * description gives false; after setDescription and onSignatureCaptured it gives true.
     * postValue delivers asynchronously, so the value reaches observers later.
     */
    private fun updateSubmitState() {
        val consent = consentGiven.value ?: false
        if (recipientName.isBlank()) {
            submitEnabled.postValue(false)
        } else if (consent && descriptionText.isBlank()) {
            submitEnabled.postValue(false)
        } else if (!initialState && recipientName.isBlank()) {
            submitEnabled.postValue(false)
        } else if (!signatureCaptured) {
            submitEnabled.postValue(false)
        } else {
            submitEnabled.postValue(true)
        }
    }

    private fun getSeparator(): String {
        return separatorLf
    }

    /**
     * Runs before each relationship change so that consent is true only for the last option.
     */
    private fun resetConsent() {
        initialState = false
        consentGiven.postValue(false)
    }

    val signaturePathLV: LiveData<String>
        get() = signaturePath
    val customerNameLV: LiveData<String>
        get() = customerName
    val deliverySummaryLV: LiveData<String>
        get() = deliverySummary
    val signatureValidLV: LiveData<Boolean>
        get() = signatureValid
    val submitEnableLV: LiveData<Boolean>
        get() = submitEnabled
    val disclaimerTextLV: LiveData<String>
        get() = disclaimerText

    /**
     * Passed by submitSignature as the description of the upload.
     */
    val description: String
        get() = descriptionText

    /**
     * Comes straight from the delegate; applyBypass posts into that same delegate.
     */
    val bypassStatus: LiveData<OneTimeEvent<String>>
        get() = commandoModeViewModelDelegate.getResult()

    val loadingLV: LiveData<Boolean>
        get() = loading

    val signatureRequiredLV: LiveData<Boolean>
        get() = signatureRequired

    val errorMessageLV: LiveData<String>
        get() = errorMessage

    val consentGivenLV: LiveData<Boolean>
        get() = consentGiven

    /**
     * A null id does nothing. On success this only posts the summary and short name; unlike
     * initialize, it does not store the delivery or change loading.
     */
    fun loadDelivery(deliveryId: String?) {
        if (deliveryId != null) {
            this.deliveryId = deliveryId
            disposables.add(
                taskManager.getDeliveryOnce(deliveryId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { deliveryOutcome ->
                        val delivery = deliveryOutcome.value
                        if (deliveryOutcome.isSuccess && delivery != null) {
                            val summary = DeliveryLabels.getDisplayName(delivery)
                            deliverySummary.postValue(summary)
                            customerName.postValue(deliveryOutcome.value?.deliveryAddress?.shortname)
                        } else {
                            Logger.logError(deliveryOutcome.error, "Error while fetching a delivery")
                        }
                    }
            )
        }
    }

    fun initialize(deliveryId: String?) {
        // A null id becomes "-1" so the lateinit field is set and the fetch below still runs.
        this.deliveryId = deliveryId ?: "-1"
        val urlSelfHelp = UrlUtils.buildUrl(resourceProvider.getString(R.string.url_drive_e_sign_consent))
        val hyperlinkText = resourceProvider.getString(R.string.dropoff_signature_consent_hyperlink_text)
        val hyperlink = FormatUtils.formatHtmlLink(urlSelfHelp, hyperlinkText)
        // The consent string receives the HTML link built from the self-help URL and the hyperlink
        // text.
        val signatureDisclaimer = resourceProvider.getFormattedString(
            R.string.dropoff_signature_consent,
            hyperlink
        )
        // The disclaimer goes through FormatUtils.replaceWithLineBreak with the separator resource
        // before it is shown.
        disclaimerText.postValue(FormatUtils.replaceWithLineBreak(getSeparator(), signatureDisclaimer))
        submitEnabled.postValue(false)
        consentGiven.postValue(false)

        // A delivery already given through setDelivery skips the spinner; the callback below still
        // clears it on both paths.
        if (delivery == null) {
            loading.postValue(true)
        }

        disposables.add(
            taskManager.getDeliveryOnce(this.deliveryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { deliveryOutcome ->
                    val deliveryValue = deliveryOutcome.value
                    if (deliveryOutcome.isSuccess && deliveryValue != null) {
                        // The fetched delivery replaces any stored one and sets whether a
                        // relationship must be chosen.
                        setDelivery(deliveryValue)
                        loading.postValue(false)
                        signatureRequired.postValue(deliveryValue.isSignatureRelationshipRequired)
                    } else {
                        Logger.logError(deliveryOutcome.error, "Error while fetching a delivery")
                        loading.postValue(false)
                        // A failed or empty fetch also posts a user-facing error, which
                        // loadDelivery does not do.
                        errorMessage.postValue(resourceProvider.getString(R.string.error_no_delivery_found))
                    }
                }
        )
    }

    /**
     * Posting null marks the signature as unvalidated, and the recheck then disables submit
     * because signatureCaptured is false.
     */
    fun clearSignature() {
        signatureCaptured = false
        signatureValid.postValue(null)
        updateSubmitState()
    }

    /**
     * Changing the name invalidates the current signature, so the user must sign again.
     */
    fun setRecipientName(name: String) {
        recipientName = name
        clearSignature()
    }

    /**
     * Example: with four options, index 3 posts consent true, so a description is required; index
     * 0 leaves consent false and sets initialState back to true; any other index leaves consent
     * false.
     */
    fun selectRelationship(relationshipIndex: Int) {
        resetConsent()
        // Select toggles for recipient name based on the state of the relationship dropdown
        if (relationshipIndex == 0) {
            // Initial state
            initialState = true
        } else if (relationshipIndex == relationshipOptions.size - 1) {
            // Last option asks for a description
            consentGiven.postValue(true)
        }
        // This must stay in the range of relationshipOptions, or submitSignature throws
        // IndexOutOfBoundsException.
        selectedRelationshipIndex = relationshipIndex
        clearSignature()
    }

    /**
     * A description change also clears the signature, matching the other setters.
     */
    fun setDescription(description: String) {
        this.descriptionText = description
        clearSignature()
    }

    fun onSignatureCaptured() {
        signatureCaptured = true
        updateSubmitState()
    }

    fun uploadSignature(originalBitmap: Bitmap) {

        // The file name contains the delivery id, so the same delivery always maps to the same
        // file name.
        val receiptFileName = String.format(
            "doordash_drive_signature_%s.jpg", deliveryId
        )
        val receiptFile = LicenseFileUtils.getFileInDir(receiptFileName)

        // If getFileInDir gives no file, no upload starts and the generic image-upload error is
        // posted.
        if (receiptFile != null && recipientName != null) {
            submitSignature(receiptFile, recipientName, originalBitmap)
        } else {
            errorMessage.postValue(
                resourceProvider.getString(R.string.dropoff_setup_image_upload_error)
            )
        }
    }

    fun setDelivery(delivery: Delivery?) {
        this.delivery = delivery
    }

    fun submitSignature(receiptFile: File, recipientName: String, originalBitmap: Bitmap) {
        // The label is read when submit is pressed, so a later relationship change does not affect
        // this upload.
        val relationship = relationshipOptions[selectedRelationshipIndex]
        disposables.add(
            imageFileUtils.compressToPngFile(receiptFile, originalBitmap)
                .flatMap { imageFile ->
                    val fileSize = imageFile.length()
                    val absolutePath = imageFile.absolutePath
                    val mimeType = "image/png"

                    val info = SignatureImageEventInfo(fileSize, absolutePath, mimeType)

                    // zip emits only after both the upload and the bypass-status fetch have
                    // finished, pairing their outcomes for the handler below.
                    Single.zip(
                        inAppTippingSubmissionManager
                            .uploadSignature(
                                deliveryId,
                                info,
                                recipientName,
                                relationship,
                                description
                            ),
                        bypassManager.fetchBypassStatus()
                    ) { uploadSignatureOutcome, bypassStatusOutcome ->
                        Pair(uploadSignatureOutcome, bypassStatusOutcome)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { pair ->
                    val uploadSignatureOutcome = pair.first
                    if (uploadSignatureOutcome.isSuccess) {
                        AnalyticsEvents.cxSignatureSubmitSuccess(deliveryId)
                        // Observers get the local file path, not a remote location.
                        signaturePath.postValue(receiptFile.absolutePath)
                    } else {
                        val error = uploadSignatureOutcome.error
                        // This local string shadows the errorMessage field, which is why the
                        // LiveData below is reached through this.errorMessage.
                        val errorMessage = ErrorMessages.getMessage(error)
                        AnalyticsEvents.cxSignatureSubmitFailure(deliveryId, errorMessage)
                        Logger.logError(error, errorMessage)

                        // A missing bypass value counts as bypass disabled.
                        val bypassStatusValue = pair.second.value ?: false

                        // When bypass is enabled the user sees no error; the event logs the
                        // default type's name and the delegate receives a signature bypass.
                        if (bypassStatusValue) {
                            AnalyticsEvents.bypassState(defaultBypassType.typeName, deliveryId)
                            applyBypass(BypassType.DELIVERY_SIGNATURE)
                        } else if (error is S3UploadException) {
                            this.errorMessage.postValue(
                                resourceProvider.getString(R.string.dropoff_setup_image_upload_error)
                            )
                        } else {
                            this.errorMessage.postValue(errorMessage)
                        }
                    }
                }
        )
    }

    /**
     * Disposing here stops pending delivery fetches and uploads from posting after the ViewModel
     * is gone.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Sends the bypass to the delegate, whose result is exposed through bypassStatus.
     */
    fun applyBypass(bypassType: BypassType) {
        commandoModeViewModelDelegate.postBypassMessage(bypassType)
    }

    companion object {
        /**
         * Only its typeName is used, for the bypass analytics event in submitSignature.
         */
        private val defaultBypassType = BypassType.DELIVERY_SIGNATURE
    }
}
