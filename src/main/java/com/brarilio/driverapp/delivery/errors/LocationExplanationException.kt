/*
 * Unchecked variant; location A and explanation B give the message "A : B".
 */
package com.brarilio.driverapp.delivery.errors

class LocationExplanationException(location: String, explanation: String) :
    RuntimeException("$location : $explanation")
