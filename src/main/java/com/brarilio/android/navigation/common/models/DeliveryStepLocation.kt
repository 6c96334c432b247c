/*
 * Holds one mutable, nullable place of any type T.
 */
package com.brarilio.android.navigation.common.models

data class DeliveryStepLocation<T>(var place: T?)
