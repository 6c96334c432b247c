package com.brarilio.driverapp.ui.onDash.pickupv2.atstorecontactview

import androidx.annotation.DrawableRes

data class AtStoreContactViewState(
    val customerNameLabel: String,
    @DrawableRes val orderSourceIcon: Int,
    val customerName: String,
    val doShowTextButton: Boolean,
    val doShowCallButton: Boolean
)
