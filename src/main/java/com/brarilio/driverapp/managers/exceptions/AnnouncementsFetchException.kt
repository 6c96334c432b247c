/*
 * Unchecked exception wrapping a message and a cause, where the cause may be null.
 */
package com.brarilio.driverapp.managers.exceptions

class AnnouncementsFetchException(message: String, e: Throwable?) : RuntimeException(message, e)
