/*
 * Returns, on each call, a one-entry map holding the message under "error".
 */
package com.brarilio.driverapp.ui.onDash.inTransit.returnToStore

class ErrorMapSupplier(private val errorMessage: String) : () -> Map<String, String> {

    override fun invoke(): Map<String, String> = mapOf("error" to errorMessage)
}
