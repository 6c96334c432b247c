package com.brarilio.android.core

/**
 * The outcome of an operation that returns no value: the same type as [OutcomeStatus], which
 * callers name either way.
 */
typealias OutcomeEmpty = OutcomeStatus
