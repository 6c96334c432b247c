/*
 * Unchecked exception built from a message describing the rejected response.
 */
package com.brarilio.driverapp.managers.exceptions

class IllegalRestRequirementResponseException(message: String) : RuntimeException(message)
