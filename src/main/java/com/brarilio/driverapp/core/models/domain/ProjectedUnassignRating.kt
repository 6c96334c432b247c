package com.brarilio.driverapp.core.models.domain

/**
 * Description of the projected rating after an unassignment is performed
 */
data class ProjectedUnassignRating(
    val title: String,
    val description: String,
    val projectedRating: Int,
    val warningText: String
)
