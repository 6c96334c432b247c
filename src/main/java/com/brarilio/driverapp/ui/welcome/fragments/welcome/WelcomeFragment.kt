package com.brarilio.driverapp.ui.welcome.fragments.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.welcome.WelcomeViewModel

/** The welcome choice: dash now or schedule for later; the activity's view model acts on it. */
class WelcomeFragment : Fragment() {
    private lateinit var viewModel: WelcomeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The activity made the view model with its factory before adding this fragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(WelcomeViewModel::class.java)
        view.findViewById<View>(R.id.button_dash_now).setOnClickListener { viewModel.onDashNowClicked() }
        view.findViewById<View>(R.id.button_schedule_for_later).setOnClickListener { viewModel.onScheduleForLaterClicked() }
        view.findViewById<View>(R.id.button_close).setOnClickListener { viewModel.onCloseClicked() }
    }

    /** Called once the schedule screen above it is gone: the choice is offered again. */
    fun onWelcomeFragmentShown() {
        view?.findViewById<View>(R.id.button_dash_now)?.requestFocus()
    }
}
