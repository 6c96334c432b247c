/*
 * Exception with a fixed message, reporting a dasher record that lacks a default starting point
 * id.
 */
package com.brarilio.driverapp.ui.dashboardV2.exceptions

class MissingStartingPointException :
    Exception("Dasher is missing a default_starting_point_id field")
