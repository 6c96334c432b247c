package com.brarilio.android.core

/**
 * General class to be used as a response wrapper from a function or task. It provides a standardized response such as
 * [success] or [failure], carrying values or throwables in the respective Outcome. To check if the outcome is the
 * final step of the operation use [isDone].
 * And as a convenience you can obtain an [OutcomeStatus] using [toStatus].
 */
class Outcome<T> private constructor(
    val value: T?,
    val error: Throwable,
    val isSuccess: Boolean,
    private val isDone: Boolean,
) {
    /**
     * Returns `true` if the task is done.
     */
    fun isDone(): Boolean = isDone

    val throwable: Throwable
        get() = error

    /**
     * Converts an Outcome to an OutcomeStatus, ignoring values or stored throwables.
     */
    fun toStatus() = if (isSuccess) OutcomeStatus.success() else OutcomeStatus.failure(error)

    /**
     * JvmStatic and JvmOverloads let Java call Outcome.success(v) directly, without the Companion
     * and without passing isDone.
     */
    companion object {
        /**
         * Returns a successful Outcome for a given value.
         *
         * @param value The return value of the operation.
         * @param isDone Allows to set that the outcome is the final step of the operation.
         */
        @JvmStatic
        @JvmOverloads
        fun <T> success(value: T, isDone: Boolean = false): Outcome<T> {
            // A success still carries a non-null error, a MissingOutcomeThrowable, so error is
            // never null and callers must check isSuccess first.
            return Outcome(
                value = value,
                error = MissingOutcomeThrowable(),
                isSuccess = true,
                isDone = isDone,
            )
        }

        /**
         * Returns an unsuccessful Outcome for a given throwable.
         *
         * @param error The throwable to act as a bearer of error result.
         */
        @JvmStatic
        fun <T> failure(error: Throwable): Outcome<T> {
            // Failures are always done and hold a null value; only a success can have isDone
            // false, marking an intermediate step.
            return Outcome(
                value = null,
                error = error,
                isSuccess = false,
                isDone = true,
            )
        }

        @JvmStatic
        fun <T> error(error: Throwable): Outcome<T> = failure(error)
    }
}
