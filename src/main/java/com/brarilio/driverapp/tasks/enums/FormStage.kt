package com.brarilio.driverapp.tasks.enums

/**
 * The stages of a form.
 */
enum class FormStage {
    /**
     * INITIAL has ordinal 0 and SUBMISSION 1, so reordering changes any ordinal-based comparison.
     */
    INITIAL,
    SUBMISSION
}
