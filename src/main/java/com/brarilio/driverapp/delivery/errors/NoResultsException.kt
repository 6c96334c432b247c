/*
 * Checked exception with the fixed message "No results".
 */
package com.brarilio.driverapp.delivery.errors

class NoResultsException : Exception("No results")
