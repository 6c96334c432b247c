/*
 * Signals that an active device filter rejected a requested experiment.
 */
package com.brarilio.driverapp.di

class ExperimentFilteredException(message: String) : RuntimeException(message)
