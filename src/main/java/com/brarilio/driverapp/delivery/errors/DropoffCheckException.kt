/*
 * Checked exception with a fixed message for a failed dropoff check.
 */
package com.brarilio.driverapp.delivery.errors

class DropoffCheckException : Exception("Dropoff check failed")
