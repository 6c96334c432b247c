/*
 * Each call returns a new one-entry map with the message under key "error".
 */
package com.brarilio.driverapp.ui.common.handoff

class ErrorMapSupplier(private val errorMessage: String) : () -> Map<String, String?> {
    override fun invoke(): Map<String, String?> {
        return mapOf("error" to errorMessage)
    }
}
