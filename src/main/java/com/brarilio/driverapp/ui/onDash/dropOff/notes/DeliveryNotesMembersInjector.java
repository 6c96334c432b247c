/*
 * Stores the given NotesViewModelFactory in the viewModelFactory field of an existing
 * DeliveryNotesActivity.
 */
package com.brarilio.driverapp.ui.onDash.dropOff.notes;

public final class DeliveryNotesMembersInjector {
  public static void injectViewModelProvider(DeliveryNotesActivity instance,
      NotesViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
