/*
 * Holds a company name and five color ints that the navigation factories pass on, unchanged, to
 * GoogleNavigationManager.startNavigation.
 */
package com.brarilio.android.navigation.common.models

data class TermsAndConditionsDialogParams(
  val companyName: String,
  val backgroundColor: Int,
  val titleColor: Int,
  val mainTextColor: Int,
  val acceptButtonTextColor: Int,
  val cancelButtonTextColor: Int,
)
