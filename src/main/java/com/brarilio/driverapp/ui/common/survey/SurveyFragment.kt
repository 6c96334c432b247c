/*
 * Shows a survey in a dialog fragment whose state lives in a SurveyViewModel shared with the host
 * activity. onCreate injects the factory and obtains the view model, and onViewCreated registers
 * observers, looks up views, wires the buttons and then asks the view model to load. Content
 * updates fill in the title, the question, an optional location block and the choice list, while
 * the loading flag switches between a progress indicator and the survey container. Choice toggles,
 * text input, submit and cancel are all passed to the view model rather than handled here.
 */
package com.brarilio.driverapp.ui.common.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.survey.item.SurveyAdapter
import javax.inject.Inject

class SurveyFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<SurveyViewModel>

    private lateinit var viewModel: SurveyViewModel

    private lateinit var progressIndicator: View
    private lateinit var surveyContainer: View
    private lateinit var surveyContainerAlt: View
    private lateinit var locationAddressGroup: Group
    private lateinit var locationAddressTitle: TextView
    private lateinit var locationAddress: TextView
    private lateinit var surveyQuestionTitle: TextView
    private lateinit var surveyListView: RecyclerView
    private lateinit var surveyListAdapter: SurveyAdapter

    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner so the observer is removed when the view is destroyed and
        // never writes to views that no longer exist.
        viewModel.surveyContentLiveData.observe(viewLifecycleOwner, Observer { content ->
            setActionBarTitle(content.surveyTitle)
            surveyQuestionTitle.text = content.surveyQuestion
            content.locationAddress.apply {
                if (doShowLocationAddress) {
                    locationAddressGroup.visibility = View.VISIBLE
                    // Inside apply, the receiver's own locationAddressTitle hides the fragment
                    // field, so the qualifier is needed to reach the TextView.
                    this@SurveyFragment.locationAddressTitle.text = locationAddressTitle
                    locationAddress.text = address
                } else
                    locationAddressGroup.visibility = View.GONE
            }
            // The adapter receives the full choice list on every emission.
            surveyListAdapter.setItems(content.questionChoices)
        })

        // The two views are never visible together: true shows only the progress indicator, and
        // false shows only the survey container.
        viewModel.loadingLiveData.observe(
            viewLifecycleOwner,
            Observer { isLoading ->
                if (isLoading) {
                    surveyContainer.visibility = View.GONE
                    progressIndicator.visibility = View.VISIBLE
                } else {
                    progressIndicator.visibility = View.GONE
                    surveyContainer.visibility = View.VISIBLE
                }
            }
        )
    }

    private fun bindButtons() {
        submitButton.setOnClickListener { viewModel.submitSurvey() }
        // Cancel does not simply dismiss; it calls saveSurvey with true.
        cancelButton.setOnClickListener { viewModel.saveSurvey(true) }
    }

    private fun bindViews(view: View) {
        progressIndicator = view.findViewById(R.id.progress_bar)
        surveyContainer = view.findViewById(R.id.survey_container)
        surveyContainerAlt = view.findViewById(R.id.survey_container)
        locationAddressTitle = view.findViewById(R.id.survey_location_title)
        locationAddress = view.findViewById(R.id.location_address)
        locationAddressGroup = view.findViewById(R.id.location_address_group)
        surveyQuestionTitle = view.findViewById(R.id.survey_question_title)
        surveyListView = view.findViewById(R.id.survey_list)
        // The adapter gets method references, so item interactions go straight to the view model,
        // which onCreate has already assigned.
        surveyListAdapter = SurveyAdapter(
            viewModel::toggleChoice,
            viewModel::updateTextInput
        )
        surveyListView.adapter = surveyListAdapter
        submitButton = view.findViewById(R.id.btn_submit_survey)
        cancelButton = view.findViewById(R.id.btn_cancel)
    }

    private fun setActionBarTitle(title: String) {
        // Does nothing when the fragment is detached, when the host is not an AppCompatActivity,
        // or when it has no support action bar.
        activity?.let {
            if (it is AppCompatActivity) {
                it.supportActionBar?.title = title
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lookup below, because viewModelFactory is lateinit.
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to requireActivity, so other fragments of the activity share this instance and it
        // outlives this fragment.
        viewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory).get(SurveyViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_survey, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added before bindViews. This works because LiveData delivers only once the
        // view lifecycle has started, and by then the lateinit views are assigned.
        observeViewModel()
        bindViews(view)
        bindButtons()
        // Runs on every view creation, so a recreated view starts a fresh load.
        viewModel.loadSurvey()
    }

    companion object {
        fun newInstance(): SurveyFragment {
            return SurveyFragment()
        }
    }
}
