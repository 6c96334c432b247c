/*
 * Callback the signature presenter notifies, passing its toCustomer flag as required.
 */
package com.brarilio.driverapp.ui.onDash.signature

interface SignatureCallback {

    fun onSignatureRequired(required: Boolean)
}
