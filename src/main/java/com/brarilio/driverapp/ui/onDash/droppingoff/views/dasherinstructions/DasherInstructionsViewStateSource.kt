/*
 * Exposes instructions state as LiveData so the view can observe any producer.
 */
package com.brarilio.driverapp.ui.onDash.droppingoff.views.dasherinstructions

import androidx.lifecycle.LiveData

interface DasherInstructionsViewStateSource {
    val viewState: LiveData<DasherInstructionsViewState>
}
