/*
 * Holds a header string and a body string for display.
 */
package com.brarilio.driverapp.core.models.domain

data class PanelText(
    val displayHeader: String,
    val displayBody: String
)
