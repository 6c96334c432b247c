/*
 * Describes a code-entry error for the view: type key, message params, clear flag.
 */
package com.brarilio.driverapp.ui.mfa

data class WrongCodeViewState(
    val type: String? = null,
    val params: Map<String, String> = emptyMap(),
    val doClearErrors: Boolean = false
)
