/*
 * Pairs an optional Distance with a duration kept as plain text.
 */
package com.brarilio.driverapp.core.models.domain

data class DeliveryEffort(val distance: Distance?, val duration: String) {

}
