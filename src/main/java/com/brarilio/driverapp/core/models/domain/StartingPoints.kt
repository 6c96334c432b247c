/*
 * Wraps a list of Int starting points, which is empty when none is given.
 */
package com.brarilio.driverapp.core.models.domain

class StartingPoints(val startingPoints: List<Int> = listOf())
