package com.brarilio.driverapp.ui.directDeposit.form

import com.brarilio.driverapp.ui.directDeposit.form.field.ListItem

/**
 * Thrown when a required [ListItem] field is empty.
 */
class FieldEmptyException(val field: ListItem) : RuntimeException(field.subtitle + " is empty.")
