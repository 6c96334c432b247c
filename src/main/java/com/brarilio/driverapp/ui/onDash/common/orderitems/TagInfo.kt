/*
 * Pairs a tag's display text with an integer icon value.
 */
package com.brarilio.driverapp.ui.onDash.common.orderitems

data class TagInfo(val tagText: String, val tagIcon: Int)
