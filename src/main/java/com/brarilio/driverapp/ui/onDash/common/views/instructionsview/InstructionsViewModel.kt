/*
 * Exposes instruction view state and one-time image preview messages as LiveData for
 * InstructionsView.
 */
package com.brarilio.driverapp.ui.onDash.common.views.instructionsview

import androidx.lifecycle.LiveData
import com.brarilio.driverapp.analytics.OneTimeEvent

interface InstructionsViewModel {

    val viewState: LiveData<InstructionsUiModel>

    val messageEvents: LiveData<OneTimeEvent<String>>
}
