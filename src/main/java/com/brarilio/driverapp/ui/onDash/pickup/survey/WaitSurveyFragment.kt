/*
 * Shows a full-screen dialog with a wait survey for a delivery, and keeps the survey's state in
 * the PickupItemsViewModel2 that it shares with its parent fragment. show clears the tag and
 * passes the delivery id through the arguments. onCreate injects the factory and then fetches the
 * view model scoped to the parent. onViewCreated binds the views, wires up the buttons and
 * observers, and finally asks the view model to load the survey. Choice toggles and free-text
 * input go from the adapter to the view model, and the view model's finish event closes the
 * dialog.
 */
package com.brarilio.driverapp.ui.onDash.pickup.survey

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.common.survey.item.SurveyAdapter
import com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2
import javax.inject.Inject

/**
 * Bundle key for the delivery id; when the stored value is null, loadSurvey is skipped.
 */
private const val ARG_DELIVERY_ID = "arg_delivery_id"

class WaitSurveyFragment : BaseDialogFragment() {

    /**
     * Filled in by injection at the start of onCreate, before the view model lookup reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupItemsViewModel2>

    /**
     * Scoped to the parent fragment through requireParentFragment, which throws
     * IllegalStateException if the dialog is not hosted by a fragment; show therefore needs a
     * child fragment manager.
     */
    private lateinit var viewModel: PickupItemsViewModel2

    private lateinit var progressBar: View

    private lateinit var closeButton: View
    private lateinit var waitSurveyTitle: TextView

    private lateinit var waitSurveySubtext: TextView

    private lateinit var surveyListView: RecyclerView
    private lateinit var surveyListAdapter: SurveyAdapter
    private lateinit var waitSurveyContainer: ConstraintLayout
    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button

    companion object {

        fun show(fragmentManager: FragmentManager, deliveryId: String?) {

            // Clears anything under the tag that is then used to show the new dialog.
            FragmentUtils.removeFragmentByTag(fragmentManager, "DxWaitSurveyFragment")

            val bundle = Bundle()
            bundle.putString(ARG_DELIVERY_ID, deliveryId)

            val waitSurveyFragment = WaitSurveyFragment().apply { arguments = bundle }
            waitSurveyFragment.show(fragmentManager, "DxWaitSurveyFragment")
        }
    }

    private fun observeViewModel() {
        // The adapter gets the whole list again on each emission.
        viewModel.surveyItems.observe(viewLifecycleOwner, Observer {
            surveyListAdapter.setItems(it)
        })

        viewModel.surveyLoading.observe(viewLifecycleOwner, Observer {
            showProgress(it)
        })

        // The dialog is dismissed only when getContentIfNotHandled returns content; a null result
        // leaves it open.
        viewModel.surveyFinishEvent
            .observe(viewLifecycleOwner,
                Observer {
                    it.getContentIfNotHandled()?.let {
                        dismiss()
                    }
                })
    }

    private fun setupButtons() {
        // The cancel and close buttons both pass true, while a system cancel in onCancel passes
        // false, so the view model can tell the two apart.
        submitButton.setOnClickListener { viewModel.onSurveySubmitted() }
        cancelButton.setOnClickListener { viewModel.onSurveyDismissed(true) }
        closeButton.setOnClickListener { viewModel.onSurveyDismissed(true) }
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)

        closeButton = view.findViewById(R.id.close_button)

        waitSurveyTitle = view.findViewById(R.id.wait_survey_banner_title)

        waitSurveySubtext = view.findViewById(R.id.wait_survey_subtext)

        surveyListView = view.findViewById(R.id.survey_list)
        // The adapter is built with method references on viewModel, so bindViews must run after
        // onCreate has assigned it.
        surveyListAdapter = SurveyAdapter(
            onCheckBoxSelectionChangeListener = viewModel::onSurveyChoiceToggled,
            onDxInputTextChangeListener = viewModel::onOtherInputChanged
        )
        surveyListView.adapter = surveyListAdapter

        waitSurveyContainer = view.findViewById(R.id.wait_survey_container)

        submitButton = view.findViewById(R.id.btn_submit_survey)

        cancelButton = view.findViewById(R.id.btn_cancel)
    }

    /**
     * Shows either the list or the spinner, never both.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            FragmentUtils.hideView(surveyListView)
            FragmentUtils.showView(progressBar)
        } else {
            FragmentUtils.hideView(progressBar)
            FragmentUtils.showView(surveyListView)
        }
    }

    /**
     * Reached through the dialog's cancel path, not through the buttons; the view model is told
     * before super runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.onSurveyDismissed(false)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come first, because the next statement reads viewModelFactory.
        DoorDashApp.getInstance().appComponent.injectWaitSurveyFragment(this)
        viewModel =
            ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PickupItemsViewModel2::class.java)
    }

    override fun getTheme() = R.style.AppTheme_Dialog_FullScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with a null parent, so the root's layout params are not resolved against the
        // container.
        return View.inflate(context, R.layout.fragment_wait_survey_instructions, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are bound before setupButtons and observeViewModel use those lateinit fields,
        // and observers are attached before loadSurvey, so the first loading and item emissions
        // reach them.
        bindViews(view)
        setupButtons()

        observeViewModel()

        arguments?.getString(ARG_DELIVERY_ID)?.let { id ->
            viewModel.loadSurvey(id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
