/*
 * Adds no members to BannerInstructionsViewStateProvider; it names the model type that
 * AgeVerificationView accepts.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.ageverificationview

import com.brarilio.driverapp.ui.bannerinstructionsview.BannerInstructionsViewStateProvider

interface AgeVerificationModel : BannerInstructionsViewStateProvider
