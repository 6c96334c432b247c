/*
 * Unchecked exception built from a message, with no cause attached.
 */
package com.brarilio.driverapp.experimentation

class NoExperimentException(message: String) : RuntimeException(message)
