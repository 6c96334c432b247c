package com.brarilio.android.core

/**
 * The outcome of an operation that returns no value: a success, or a failure carrying its
 * throwable.
 */
class OutcomeEmpty private constructor(
    val error: Throwable,
    val isSuccess: Boolean,
) {
    companion object {
        @JvmStatic
        fun success(): OutcomeEmpty = OutcomeEmpty(MissingOutcomeThrowable(), true)

        @JvmStatic
        fun error(error: Throwable): OutcomeEmpty = OutcomeEmpty(error, false)
    }
}
