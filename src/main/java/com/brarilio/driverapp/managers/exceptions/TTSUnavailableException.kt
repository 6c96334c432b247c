/*
 * Unchecked exception with no message or cause.
 */
package com.brarilio.driverapp.managers.exceptions

class TTSUnavailableException : RuntimeException()
