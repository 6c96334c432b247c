/*
 * Builds DeliveryNotesViewModel around the given DeliveryNotesService. Because isAssignableFrom is
 * used, a request for a supertype of it is also served; any other class throws
 * IllegalArgumentException.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.notes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.delivery.DeliveryNotesService

class NotesViewModelFactory(private val manager: DeliveryNotesService) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(DeliveryNotesViewModel::class.java)) {
            return DeliveryNotesViewModel(manager) as T
        }

        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
