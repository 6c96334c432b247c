package com.brarilio.driverapp.analytics

import com.brarilio.driverapp.core.models.domain.Distance
import com.brarilio.driverapp.util.ResourceProvider

/** The distance as the dasher reads it: miles with one decimal, e.g. "2.4 mi". */
fun Distance.formatDistanceText(resourceProvider: ResourceProvider): String =
    DistanceFormatter.formatDistanceText(this, resourceProvider)
