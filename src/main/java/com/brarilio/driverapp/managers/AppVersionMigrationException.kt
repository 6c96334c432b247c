/*
 * Unchecked exception with neither a message nor a cause, so getMessage returns null.
 */
package com.brarilio.driverapp.managers

class AppVersionMigrationException : RuntimeException()
