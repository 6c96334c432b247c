/*
 * Signals that a requested experiment could not be found or read.
 */
package com.brarilio.driverapp.di

class ExperimentNotFoundException(message: String) : RuntimeException(message)
