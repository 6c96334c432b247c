package com.brarilio.android.logging

/**
 * Backend that receives log calls from LoggerComposite. Attributes are passed as lambdas so a
 * delegate that drops an event never has to build the map.
 */
interface LoggerDelegate {

    /**
     * Called when the delegate is registered, with the current user, and again on every
     * Logger.setUser.
     */
    fun setUser(userId: String, userEmail: String)

    /**
     * Logs an event
     * @param eventName Event name.
     * @param flag specify if event is flagged.
     * @param attributes Map of attributes to log with event.
     */
    fun recordEvent(eventName: String, flag: Boolean, attributes: () -> Map<String, String>)

    /**
     * Logs an event
     * @param eventName Event name.
     * @param eventAttributes Map of attributes to log with event.
     */
    fun logEvent(eventName: String, eventAttributes: () -> Map<String, String>)

    /**
     * Records an occurrence of a thrown exception within an event.
     *
     * @param eventName  - name under which to log the event
     * @param error      - throwable error that occurred.
     * @param attributes - attributes map which may contain additional information about the
     * event.
     */
    fun logEventWithError(eventName: String, error: Throwable, attributes: () -> Map<String, String>)

    /**
     * Logs data
     * @param key key
     * @param map Map of attributes to log with event.
     */
    fun recordData(key: String, map: Map<String, String>)


    /**
     * Records an occurrence of a thrown exception.
     *
     * @param throwable the exception description for crash reporting.
     */
    fun logThrowable(throwable: Throwable)


    /**
     * Records an occurrence of a thrown exception.
     *
     * @param throwable the exception description for crash reporting.
     */
    fun logException(throwable: Throwable)

    /**
     * Records a warning with an associated unique tag.
     *
     * @param tag     identifier tag for this warning
     * @param message warning message
     */
    fun logWarning(tag: String, message: String)

    /**
     * Records an error with an associated specified tag.
     *
     * @param tag     identifier tag for this error
     * @param message error message
     */
    fun logError(tag: String, message: String)

    /**
     * Logs info with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message message to log
     */
    fun logInfo(tag: String, message: String)

    /**
     * Records debug log with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message debug message
     */
    fun logDebug(tag: String, message: String)

    /**
     * Records a verbose log with an associated specified tag.
     *
     * @param tag     identifier tag to filter on
     * @param message verbose message
     */
    fun logVerbose(tag: String, message: String)
}
