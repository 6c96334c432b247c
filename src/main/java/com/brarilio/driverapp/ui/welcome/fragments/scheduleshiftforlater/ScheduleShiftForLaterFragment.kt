/*
 * Shares the activity's WelcomeViewModel, so the back button reports to the same model the welcome
 * screen uses. It also hosts the schedule screen as a child fragment. The child is added only when
 * there is no saved state, since after a restore the child fragment manager brings it back, and
 * replacing it would drop the restored one.
 */
package com.brarilio.driverapp.ui.welcome.fragments.scheduleshiftforlater

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.schedule.ScheduleFragment
import com.brarilio.driverapp.ui.welcome.WelcomeViewModel

/** Schedule a dash for later: the schedule screen inside the welcome flow, with a way back. */
class ScheduleShiftForLaterFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_schedule_shift_for_later, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = ViewModelProviders.of(requireActivity()).get(WelcomeViewModel::class.java)
        view.findViewById<View>(R.id.button_back).setOnClickListener { viewModel.onScheduleShiftForLaterClosed() }
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.schedule_container, ScheduleFragment.newInstance(null))
                .commit()
        }
    }

    fun isAddedToScreen(): Boolean = isAdded

    fun canHideScheduleShiftForLater(): Boolean = isAdded && !isHidden
}
