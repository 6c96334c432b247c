/*
 * Checked exception for Java callers, with a fixed message.
 */
package com.brarilio.driverapp.managers.exceptions

class NoResultsException : Exception("No results")
