/*
 * Checked exception for Java callers, with a fixed message.
 */
package com.brarilio.driverapp.managers.exceptions

class DropoffCheckFailedException : Exception("Dropoff check failed")
