/*
 * Pairs an action name with the moment that action happened.
 */
package com.brarilio.driverapp.core.database.entities

import java.util.Date

data class ActionTimeEntity(
    val actionName: String,
    val time: Date
)
