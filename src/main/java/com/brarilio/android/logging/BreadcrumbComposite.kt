package com.brarilio.android.logging

import java.util.ArrayList

/**
 * Forwards each call to all registered delegates in the order they were registered.
 */
class BreadcrumbComposite : BreadcrumbDelegate, Iterable<BreadcrumbDelegate> {

    /**
     * Not synchronized. Registering a delegate while a call is iterating can throw
     * ConcurrentModificationException.
     */
    private val delegates = ArrayList<BreadcrumbDelegate>()

    override fun iterator(): Iterator<BreadcrumbDelegate> {
        return delegates.iterator()
    }

    /**
     * Calls [BreadcrumbDelegate.leaveBreadcrumb] on every registered delegate.
     *
     * @param breadcrumb a description of the breadcrumb
     */
    override fun leaveBreadcrumb(breadcrumb: String) {
        delegates.forEach { it.leaveBreadcrumb(breadcrumb) }
    }

    /**
     * Registers a breadcrumb delegate with the logger. If the delegate is already registered then
     * this will be a no-op.
     *
     * @param breadcrumbDelegate A Breadcrumb delegate
     */
    fun addBreadcrumbDelegate(breadcrumbDelegate: BreadcrumbDelegate): Boolean {
        // Duplicates are detected with equals. A duplicate returns false and is not added.
        if (delegates.contains(breadcrumbDelegate)) {
            return false
        }
        delegates.add(breadcrumbDelegate)
        return true
    }

    /**
     * Records a breadcrumb as an error log.
     *
     * @param message Message to record.
     */
    override fun error(message: String) {
        delegates.forEach { it.error(message) }
    }

    /**
     * Records a breadcrumb as a log.
     *
     * @param message Message to record.
     */
    override fun log(message: String) {
        delegates.forEach { it.log(message) }
    }
}
