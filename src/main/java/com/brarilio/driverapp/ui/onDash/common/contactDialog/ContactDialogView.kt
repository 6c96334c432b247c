/*
 * Screen contract the contact presenter drives. It provides a Context for strings and shows
 * loading, errors, the contact list, option buttons and the call or text actions.
 */
package com.brarilio.driverapp.ui.onDash.common.contactDialog

import android.content.Context
import com.brarilio.driverapp.core.models.domain.DeliveryContact
import com.brarilio.driverapp.core.models.domain.MaskedContactNumber

interface ContactDialogView {
    val context: Context
    fun showContactList(contacts: List<DeliveryContact>)
    fun showAllContactOptions(label: String, showCallButton: Boolean, showTextButton: Boolean)
    fun callContact(deliveryId: String, contact: MaskedContactNumber)
    fun setTitle(text: String?)
    /**
     * The message is the SMS text given to initialize and may be null.
     */
    fun textContact(deliveryId: String, contact: MaskedContactNumber, message: String?)
    fun showLoading(text: String)
    fun showError(errorMessage: String)
}
