/*
 * IllegalStateException that forwards a required caller message and attaches no cause.
 */
package com.brarilio.driverapp.appstart.exceptions

class TextToSpeechUnavailableException(message: String) : IllegalStateException(message)
