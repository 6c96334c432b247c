/*
 * Carries a status title plus description and footer, each a list of strings.
 */
package com.brarilio.driverapp.core.models.domain

data class PostAssignmentStatus(
    val statusTitle: String,
    val statusDescription: List<String>,
    val statusFooter: List<String>
)
