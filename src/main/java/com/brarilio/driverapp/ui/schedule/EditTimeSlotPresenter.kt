/*
 * Presenter contract: bind a view with its arguments, record new start and end times, apply them,
 * and save state.
 */
package com.brarilio.driverapp.ui.schedule

import android.os.Bundle
import com.brarilio.driverapp.analytics.LifecycleCallbacks
import java.util.Date

interface EditTimeSlotPresenter : LifecycleCallbacks {
    fun bindView(view: EditTimeSlotView, bundle: Bundle)
    fun setNewEndTime(endTime: Date)
    fun setNewStartTime(startTime: Date)
    fun applyTimeSelection()
    fun saveState(outState: Bundle)
}
