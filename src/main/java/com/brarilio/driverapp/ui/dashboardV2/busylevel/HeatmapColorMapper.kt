/*
 * Each function is an exhaustive when over BusyLevel, so a new enum constant will not compile
 * until every mapping handles it.
 */
package com.brarilio.driverapp.ui.dashboardV2.busylevel

import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.enums.BusyLevel

/**
 * This class is to hold helper functions that are used to color heatmap markers
 */
object HeatmapColorMapper {

    fun getStrokeColorRes(busynessStatus: BusyLevel): Int {
        return when (busynessStatus) {
            BusyLevel.VERY_BUSY -> R.color.heatmap_stroke_very_busy
            BusyLevel.BUSY -> R.color.heatmap_stroke_busy
            BusyLevel.NORMAL -> R.color.heatmap_stroke_normal
            BusyLevel.NOT_BUSY -> R.color.heatmap_stroke_not_busy
            BusyLevel.UNKNOWN -> R.color.heatmap_stroke_unknown
        }
    }

    fun getFillColorRes(busynessStatus: BusyLevel): Int {
        return when (busynessStatus) {
            BusyLevel.VERY_BUSY -> R.color.heatmap_fill_very_busy
            BusyLevel.BUSY -> R.color.heatmap_fill_busy
            BusyLevel.NORMAL -> R.color.heatmap_fill_normal
            BusyLevel.NOT_BUSY -> R.color.heatmap_fill_not_busy
            BusyLevel.UNKNOWN -> R.color.heatmap_fill_unknown
        }
    }

    /**
     * NORMAL counts as busy here; only NOT_BUSY and UNKNOWN return false.
     */
    fun isBusy(busynessStatus: BusyLevel): Boolean {
        return when (busynessStatus) {
            BusyLevel.VERY_BUSY,
            BusyLevel.BUSY,
            BusyLevel.NORMAL -> true
            BusyLevel.NOT_BUSY,
            BusyLevel.UNKNOWN -> false
        }
    }
}
