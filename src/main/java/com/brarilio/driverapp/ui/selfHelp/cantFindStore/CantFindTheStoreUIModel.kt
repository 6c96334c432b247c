/*
 * Holds the text and visibility flags that CantFindStoreViewModel builds for the screen.
 */
package com.brarilio.driverapp.ui.selfHelp.cantFindStore

data class CantFindTheStoreUIModel(
    val shouldShowMap: Boolean,
    val title: String?,
    val message: String?,
    val storeAddress: String?,
    val shouldShowButtons: Boolean
)
