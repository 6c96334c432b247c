/*
 * Extends Exception rather than RuntimeException and uses a fixed message naming the missing
 * field.
 */
package com.brarilio.driverapp.ui.dashboardV2.exceptions

class NoDefaultStartingPointIdException : Exception("Dasher is missing a default_starting_point_id field")
