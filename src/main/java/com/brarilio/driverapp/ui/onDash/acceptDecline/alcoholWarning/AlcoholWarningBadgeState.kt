/*
 * Says whether to show the alcohol warning badge text, with optional tag details for the badge.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline.alcoholWarning

import com.brarilio.driverapp.ui.onDash.common.orderitems.TagInfo

data class AlcoholWarningBadgeState(val doShowAlcoholWarningBadgeText: Boolean, val tagInfo: TagInfo?)
