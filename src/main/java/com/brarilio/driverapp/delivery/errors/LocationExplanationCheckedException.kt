/*
 * Checked exception; location A and explanation B give the message "A : B".
 */
package com.brarilio.driverapp.delivery.errors

class LocationExplanationCheckedException(location: String, explanation: String) :
    Exception("$location : $explanation")
