/*
 * Pairs a reason name with its string value, both non-null.
 */
package com.brarilio.driverapp.core.models.domain

data class UnassignReason(
    val name: String,
    val value: String
)
