package com.brarilio.android.logging

/**
 * Configuration held by Logger. It is changed through Logger.configure.
 */
class LoggingState {

    /**
     * Use to record user id
     */
    var userId = ""

    /**
     * Use to record user email
     */
    var userEmail = ""

    /**
     * List of log tags that can be filtered by
     */
    val tags = mutableListOf<String>()

    /**
     * Returns the composite of loggers in the system, there by giving access to the instances
     * of the loggers, and thus, any defined attributes on loggers
     */
    val loggerComposite: LoggerComposite = LoggerComposite()

    val breadcrumbs = BreadcrumbComposite()

    /**
     * Adds one or more tags you can log with.
     * @param tag One or more tag to use for debugging,
     * @return number of tags successfully added
     */
    fun addTags(vararg tag: String): Int {
        // Counts only newly added tags. Repeats within one call count once, so addTags("a", "a",
        // "b") on an empty list returns 2.
        return tag.fold(0) { sum, next ->
            if (!tags.contains(next)) {
                tags.add(next)
                sum + 1
            } else {
                sum
            }
        }
    }

    /**
     * Adds breadcrumb delegate to the composite
     *
     * @param breadcrumbDelegate See [BreadcrumbDelegate]
     */
    fun addBreadcrumbDelegate(breadcrumbDelegate: BreadcrumbDelegate) {
        // The Boolean saying whether it was added is dropped.
        breadcrumbs.addBreadcrumbDelegate(breadcrumbDelegate)
    }

    /**
     * Adds logger delegate to the composite
     *
     * @param loggerDelegate See [LoggerDelegate]
     */
    fun addLoggerDelegate(loggerDelegate: LoggerDelegate) {
        // The Boolean saying whether it was added is dropped.
        loggerComposite.addLoggerDelegate(loggerDelegate)
    }

}
