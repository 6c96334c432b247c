/*
 * Holds the title text for the going-to-store action button.
 */
package com.brarilio.driverapp.ui.onDash.goingtostore.views.goingtostoreaction

data class GoingToStoreActionUiModel(
    val actionButtonText: String
)
