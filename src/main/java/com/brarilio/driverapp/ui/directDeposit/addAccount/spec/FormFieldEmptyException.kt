package com.brarilio.driverapp.ui.directDeposit.addAccount.spec

/**
 * Unchecked exception that keeps the offending form field and builds its message from that field's
 * label.
 */
class FormFieldEmptyException(val field: FormSpec.FormField) : RuntimeException("${field.label} is empty.")
