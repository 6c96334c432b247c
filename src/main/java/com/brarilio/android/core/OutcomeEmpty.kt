package com.brarilio.android.core

/**
 * The outcome of an operation that returns no value: a success, or a failure carrying its
 * throwable.
 */
class OutcomeEmpty private constructor(
    val error: Throwable,
    val isSuccess: Boolean,
) {
    val throwable: Throwable
        get() = error

    companion object {
        @JvmStatic
        fun success(): OutcomeEmpty = OutcomeEmpty(MissingOutcomeThrowable(), true)

        @JvmStatic
        fun error(error: Throwable): OutcomeEmpty = OutcomeEmpty(error, false)

        @JvmStatic
        fun failure(error: Throwable): OutcomeEmpty = error(error)
    }
}
