/*
 * Drives the contact dialog for one delivery. initialize stores the view, the delivery id, the
 * mode, an optional contact type and the SMS text. Because view and deliveryId are lateinit,
 * initialize has to run before onResume. onResume checks those values, loads the delivery once,
 * and then either lists the contacts or goes straight to selectContact. selectContact unmasks the
 * chosen number through the phone masking manager and then calls, texts or shows both options,
 * depending on the mode. Each subscription is added to the base presenter's disposables and
 * observed on the main thread.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.MaskedPhoneManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber
import com.brarilio.driverapp.injection.session.ErrorMessageProvider
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.models.domain.deliverystate.DeliveryLabels
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.android.schedulers.AndroidSchedulers

class ContactDialogPresenterImpl(
    private val taskManager: TaskManager,
    private val phoneMaskingManager: MaskedPhoneManager,
    private val retrofitErrorHelper: ErrorMessageProvider,
    private val resourceProvider: ResourceProvider
) : BasePresenter(), ContactDialogPresenter {

    private lateinit var view: ContactDialogView
    /**
     * A null id passed to initialize is stored as an empty string, which onResume reports as "no
     * delivery found".
     */
    private lateinit var deliveryId: String
    private var contactMode: ContactMode? = null
    /**
     * This is cached after the first successful load, and a non-null value makes onResume skip
     * every branch on later resumes.
     */
    private var delivery: Delivery? = null
    /**
     * This holds the unmasked number used by the call and text buttons, and it is null while a
     * lookup is running or after one fails.
     */
    private var contactDetails: MaskedContactNumber? = null
    private var contactType: String? = null
    private var smsText: String? = null

    /**
     * Known masking codes get localized labels. Any other code falls back to the contact's own
     * descriptor.
     */
    override fun getContactLabel(deliveryContact: DeliveryContact): String =
        when (deliveryContact.maskingCode) {
            "customer" ->
                resourceProvider.getString(R.string.pickup_list_delivery_customer_label)
            "merchant" ->
                resourceProvider.getString(R.string.pickup_list_delivery_merchant_label)
            else -> deliveryContact.descriptor
        }

    /**
     * This does nothing until selectContact has stored an unmasked number.
     */
    override fun onCallClicked() {
        contactDetails?.let {
            view.callContact(deliveryId, it)
        }
    }

    override fun onTextClicked() {
        contactDetails?.let {
            view.textContact(deliveryId, it, smsText)
        }
    }

    /**
     * A non-null contactType overrides the contact's own masking code for the lookup, so it
     * decides which number is fetched; a contact picked from the list passes its own code.
     */
    fun selectContact(deliveryContact: DeliveryContact, maskingCode: String = contactType ?: deliveryContact.maskingCode) {
        // Clearing first means the buttons can't act on a number from an earlier selection while
        // the new lookup is loading.
        contactDetails = null

        view.setTitle(null)
        view.showLoading(view.context.getString(R.string.progress_loading))

        disposables.add(
            phoneMaskingManager
                .unmaskPhone(deliveryId, maskingCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val contact = result.value
                    // A null value means the lookup failed with a wrapped error. The second
                    // subscribe lambda handles errors thrown by the stream itself.
                    if (contact != null) {
                        contactDetails = contact

                        // When the mode is null, the analytics event gets an empty string as the
                        // mode name.
                        AnalyticsEvents.getMaskedNumberSuccess(
                            deliveryId,
                            contact.maskingCode,
                            contact.maskedNumber,
                            contactMode?.eventName ?: ""
                        )

                        // label shown with all contact options
                        var label = deliveryContact.descriptor
                        // check if delivery customer it should be saved name if it is there.
                        if (deliveryContact.maskingCode == "customer" && delivery != null) {
                            val displayName = DeliveryLabels.getDisplayName(delivery!!)
                            if (displayName.isNotEmpty()) {
                                label = displayName
                            }
                        }
                        contactDetails?.apply {
                            // CALL and TEXT act right away on the fetched number. ALL shows both
                            // options, with calling always enabled and texting enabled only when
                            // the contact can receive texts.
                            when (contactMode) {
                                ContactMode.CALL -> {
                                    view.callContact(deliveryId, this)
                                }
                                ContactMode.TEXT -> {
                                    view.textContact(deliveryId, this, smsText)
                                }
                                ContactMode.ALL -> {
                                    view.showAllContactOptions(
                                        label,
                                        true,
                                        this.canText
                                    )
                                }
                                // A null mode takes no further action, so the loading state set
                                // above stays on screen.
                                null -> Unit
                            }
                        }
                    } else {
                        // Failure
                        val errorMessage = retrofitErrorHelper.getErrorMessage(result.error)
                        AnalyticsEvents.getMaskedNumberFailure(
                            deliveryId,
                            contactType,
                            errorMessage
                        )
                        view.showError(errorMessage)
                    }
                }, { throwable ->
                    // Failure
                    val errorMessage = retrofitErrorHelper.getErrorMessage(throwable)
                    AnalyticsEvents.getMaskedNumberFailure(
                        deliveryId,
                        contactType,
                        errorMessage
                    )
                    view.showError(errorMessage)
                })
        )
    }

    /**
     * The checks run in order: a missing id first, then a missing mode, and the delivery is
     * fetched only when no earlier load succeeded.
     */
    override fun onResume() {
        if (deliveryId.isEmpty()) {
            Logger.logError(IllegalStateException("Delivery id is EMPTY"))
            view.setTitle(null)
            // Failure... Cannot load contacts due to missing params...
            view.showError(view.context.getString(R.string.error_no_delivery_found))
        } else if (contactMode == null) {
            Logger.logError(IllegalStateException("Contact mode is EMPTY"))
            view.setTitle(null)
            // Failure... Cannot load contacts due to missing params...
            view.showError(view.context.getString(R.string.error_generic))
        } else if (delivery == null) {
            view.setTitle(null)

            val progressText: String = view.context
                .getString(R.string.delivery_contact_dlg_progress_loading)
            view.showLoading(progressText)

            disposables.add(
                taskManager.getDeliveryOnce(deliveryId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        val inProgressDelivery = result.value
                        // The load counts as successful only when the result is flagged as a
                        // success and also carries a delivery.
                        if (result.isSuccess && inProgressDelivery != null) {
                            delivery = result.value

                            val deliveryContacts: List<DeliveryContact> =
                                DeliveryLabels.getBagItems(inProgressDelivery)

                            // Once a pickup time is recorded, the wording switches to dropoff. It
                            // is used in both the list title and the no-contacts error.
                            val actionString =
                                if (inProgressDelivery.hasActualPickupTime) {
                                    view.context.getString(R.string.delivery_contact_dlg_action_dropoff)
                                } else {
                                    view.context.getString(R.string.delivery_contact_dlg_action_pickup)
                                }
                            // Example: with customer and merchant contacts and contactType
                            // "merchant", the merchant contact is selected directly. When no
                            // contact matches, the titled list is shown instead.
                            if (deliveryContacts.size > 1) {
                                deliveryContacts.firstOrNull { it.maskingCode == contactType }
                                    ?.let {
                                        // just start loading the contact details
                                        selectContact(it)
                                    } ?: run {
                                    // Multiple contacts
                                    val title: String =
                                        view.context.getString(
                                            R.string.delivery_contact_dlg_title_format,
                                            actionString
                                        )
                                    view.setTitle(title)
                                    view.showContactList(deliveryContacts)
                                }
                            } else if (deliveryContacts.isNotEmpty()) {
                                // Only one contact. Initiate selection...
                                selectContact(deliveryContacts.first())
                            } else {
                                // An empty contact list shows an error worded with the pickup or
                                // dropoff action.
                                val errorMessage: String = view.context.getString(
                                    R.string.delivery_contact_dlg_error_no_contacts_available_format,
                                    actionString
                                )
                                view.showError(errorMessage)
                            }
                        } else {
                            // No in progress delivery found
                            val errorMessage: String =
                                view.context.getString(R.string.error_no_delivery_found)
                            view.showError(errorMessage)
                        }
                    })
            )
        }
    }

    override fun onContactSelected(deliveryContact: DeliveryContact) {
        selectContact(deliveryContact, deliveryContact.maskingCode)
    }

    override fun initialize(
        view: ContactDialogView,
        deliveryId: String?,
        contactMode: ContactMode?,
        contactType: String?,
        smsText: String?
    ) {
        this.view = view
        // This turns a null id into an empty string so the lateinit field is always set.
        this.deliveryId = deliveryId ?: ""
        this.contactMode = contactMode
        this.contactType = contactType
        this.smsText = smsText
    }
}
