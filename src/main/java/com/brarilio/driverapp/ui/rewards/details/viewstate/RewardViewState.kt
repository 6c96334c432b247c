/*
 * Display data for one reward row; iconId is a drawable resource id.
 */
package com.brarilio.driverapp.ui.rewards.details.viewstate

data class RewardViewState
(
    val iconId: Int,
    val name: String,
    val shortDescription: String
)
