/*
 * Dialog step that offers two choices and forwards each one to the SurveyViewModel it shares with
 * the hosting activity. Dependencies are injected and the view model is fetched in onCreate, the
 * layout is inflated in onCreateView, and bindViews wires the buttons in onViewCreated, so the
 * click handlers always find an initialized view model.
 */
package com.brarilio.driverapp.ui.common.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ActionButtonView
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

/**
 * Lets the user chat with support or finish the survey.
 */

class ChatWithSupportFragment : BaseDialogFragment() {

    companion object {
        fun newInstance(): ChatWithSupportFragment {
            return ChatWithSupportFragment()
        }
    }

    /**
     * Filled by the app component in onCreate, and it must be set before the ViewModelProviders
     * lookup that uses it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SurveyViewModel>

    private lateinit var viewModel: SurveyViewModel

    private lateinit var chatWithSupportButton: ActionButtonView
    private lateinit var doneButton: Button

    private fun bindViews(view: View) {
        chatWithSupportButton = view.findViewById(R.id.chat_with_support_button)
        // The chat button calls skipSurvey and the done button calls cancelSurvey; the view model
        // decides which step follows.
        chatWithSupportButton.setOnClickListener { viewModel.skipSurvey() }
        doneButton = view.findViewById(R.id.done_button)
        doneButton.setOnClickListener { viewModel.cancelSurvey() }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoping to requireActivity() gives the same SurveyViewModel instance that SurveyActivity
        // observes, so calls made here reach the activity's observers.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)[SurveyViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_survey_chat_with_support, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
