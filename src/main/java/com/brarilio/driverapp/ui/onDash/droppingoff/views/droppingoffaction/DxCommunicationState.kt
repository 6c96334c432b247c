/*
 * Holds four boolean flags as a data class with value equality and copy.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.droppingoffaction

data class DxCommunicationState(
        val hasDxCalledCx: Boolean,
        val hasDxTextedCx: Boolean,
        val shouldEnforceDxContactCx: Boolean,
        val hasCxInstructions: Boolean
)
