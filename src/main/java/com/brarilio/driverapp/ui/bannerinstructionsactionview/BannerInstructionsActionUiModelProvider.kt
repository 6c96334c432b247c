/*
 * Publishes the action banner model as LiveData; setViewState hides the banner on null.
 */
package com.brarilio.driverapp.ui.bannerinstructionsactionview

import androidx.lifecycle.LiveData

interface BannerInstructionsActionUiModelProvider {
    val uiModel: LiveData<BannerInstructionsActionUiModel?>
}
