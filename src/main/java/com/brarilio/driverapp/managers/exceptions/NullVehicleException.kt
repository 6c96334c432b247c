/*
 * Checked exception for Java callers whose message joins the two arguments, for example "Home :
 * none set".
 */
package com.brarilio.driverapp.managers.exceptions

class NullVehicleException(location: String, explanation: String) : Exception("$location : $explanation")
