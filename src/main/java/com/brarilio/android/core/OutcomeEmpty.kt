package com.brarilio.android.core

/**
 * The result of an action that only signals success or failure, carrying no value. Like [OutcomeStatus], a success
 * carries a [MissingOutcomeThrowable] as its error, so check [isSuccess] first.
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
