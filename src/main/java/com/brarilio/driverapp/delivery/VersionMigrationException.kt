/*
 * Logged by VersionMigrationManager when a registered migration step returns false.
 */
package com.brarilio.driverapp.delivery

class VersionMigrationException : RuntimeException()
