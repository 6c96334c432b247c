package com.brarilio.android.core

// Walks the cause chain; the first cause is tested even when it is null.
private fun Throwable?.anyCauseMatches(predicate: Throwable?.() -> Boolean): Boolean {
    var cause = this?.cause
    while (!cause.predicate()) {
        cause = cause?.cause
        if (cause == null) {
            return false
        }
    }
    return true
}

/**
 * Tests the receiver, then each cause in turn; the predicate also sees null when the receiver has
 * no cause.
 */
fun Throwable?.anyInChainMatches(predicate: Throwable?.() -> Boolean) =
    this.predicate() ||
        anyCauseMatches(predicate)
