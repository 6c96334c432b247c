/*
 * The two map styles a navigator can show: normal or satellite.
 */
package com.brarilio.android.navigation.common.model

enum class MapType {
    NORMAL,
    SATELLITE
}
