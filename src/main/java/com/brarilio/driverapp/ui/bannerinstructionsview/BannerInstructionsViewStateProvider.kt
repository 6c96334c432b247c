package com.brarilio.driverapp.ui.bannerinstructionsview

import androidx.lifecycle.LiveData

/**
 * Exposes the simple banner's state as LiveData, null meaning hidden.
 */
interface BannerInstructionsViewStateProvider {
    val viewState: LiveData<BannerInstructionsViewState?>
}
