/*
 * Unchecked exception with a fixed message and no arguments.
 */
package com.brarilio.driverapp.managers.exceptions

class PickItemPrefetchException : RuntimeException("Unable to prefetch the list of pick items.")
