/*
 * Presenter contract for the delivery contact dialog: label lookup, call and text actions, list
 * selection and lifecycle callbacks.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog

import com.brarilio.driverapp.analytics.LifecycleCallbacks
import com.brarilio.driverapp.core.models.domain.DeliveryContact

interface ContactDialogPresenter : LifecycleCallbacks {
    fun getContactLabel(deliveryContact: DeliveryContact): String
    fun onCallClicked()
    fun onTextClicked()
    fun onContactSelected(deliveryContact: DeliveryContact)
    /**
     * Every argument may be null, so the implementation has to handle a missing delivery id or a
     * missing mode.
     */
    fun initialize(
        view: ContactDialogView,
        deliveryId: String?,
        mode: ContactMode?,
        contactType: String?,
        smsText: String?
    )
}
