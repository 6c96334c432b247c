/*
 * Callbacks a pick-item list uses to report selection, deselection, failed item updates and note
 * edits.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter

interface PickItemCallbacks {
    fun onItemSelected(hashCode: Long)
    fun onItemDeselected(hashCode: Long)
    fun onItemUpdateFailed(error: Throwable, hashCode: Long)
    fun onNoteChanged(text: String, suggestedItem: Boolean)
}
