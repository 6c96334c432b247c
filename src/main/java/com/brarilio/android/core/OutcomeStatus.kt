package com.brarilio.android.core

/**
 * An [OutcomeStatus] that does not represent a result of a specific value type. It can be used to represent the result
 * of an action or method that only signals its result through a success or failure status.
 */
class OutcomeStatus private constructor(
    val error: Throwable,
    val isSuccess: Boolean,
) {
    val throwable: Throwable
        get() = error

    companion object {
        /**
         * Returns a successful [OutcomeStatus] for a void result.
         */
        @JvmStatic
        fun success(): OutcomeStatus {
            // error is a MissingOutcomeThrowable here, so it is never null; check isSuccess rather
            // than the error.
            return OutcomeStatus(
                error = MissingOutcomeThrowable(),
                isSuccess = true,
            )
        }

        /**
         * Returns an unsuccessful [OutcomeStatus] for a given throwable.
         *
         * @param error The throwable to act as a bearer of error result.
         */
        @JvmStatic
        fun failure(error: Throwable): OutcomeStatus {
            // The given throwable is kept as is; unlike Outcome, there is no done flag.
            return OutcomeStatus(
                error = error,
                isSuccess = false,
            )
        }

        @JvmStatic
        fun error(error: Throwable): OutcomeStatus = failure(error)
    }
}
