/*
 * Pairs a name with an integer id, and data-class equality and hashing compare both fields.
 */
package com.brarilio.driverapp.core.models.domain

data class IdName(
    val name: String,
    val id: Int
)
