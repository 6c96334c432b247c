/*
 * Holds one delivery item; every field has a default, so DeliveryItem() is valid.
 */
package com.brarilio.driverapp.core.models.domain

data class DeliveryItem(
    val name: String = "",
    val quantity: Int = 0,
    val description: String = "",
    val bundleKey: String = "",
    val isAlcohol: Boolean = false)
