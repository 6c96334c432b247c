/*
 * Shows a full-screen survey dialog for one delivery, backed by the PickupItemsViewModel instance
 * shared with the parent fragment. When the view is created, it binds views, wires the buttons,
 * subscribes to the view model's LiveData and then asks the view model to load the survey for the
 * delivery id passed in the arguments. The surveyVisible stream switches between the progress bar
 * and the list. A one-shot waitSurvey event closes the dialog and, on success, notifies whichever
 * PickupSurveyCallback the parent fragment or activity provides.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.waitsurvey

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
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
import com.brarilio.driverapp.ui.onDash.pickupv2.PickupItemsViewModel
import com.brarilio.driverapp.ui.onDash.pickupv2.pickupsurvey.PickupSurveyCallback
import javax.inject.Inject

class WaitSurveyFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickupItemsViewModel>

    private lateinit var viewModel: PickupItemsViewModel

    private lateinit var progressBar: View
    private lateinit var closeButton: View
    private lateinit var waitSurveyBannerTitle: TextView
    private lateinit var waitSurveySubtext: TextView
    private lateinit var surveyListView: RecyclerView
    private lateinit var surveyListAdapter: SurveyAdapter
    private lateinit var waitSurveyContainer: ConstraintLayout
    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance()
            .appComponent
            .inject(this)

        // The view model is scoped to the parent fragment, so it shares state with that fragment.
        // requireParentFragment throws if the dialog was not added through a fragment's child
        // manager.
        viewModel = ViewModelProviders.of(requireParentFragment(), viewModelFactory).get(PickupItemsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fragment_wait_survey_instructions, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: the observers and click lambdas use the lateinit views and adapter,
        // so bindViews must run first.
        bindViews(view)
        bindClickListeners()
        observeViewModel()

        // A missing or null id, such as a null passed to show, returns early and no survey is
        // loaded.
        val deliveryId =
            arguments?.getString(ARG_DELIVERY_ID) ?: return
        viewModel.loadSurvey(deliveryId)
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullScreen
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun observeViewModel() {
        viewModel.surveyItems.observe(viewLifecycleOwner, Observer { questions ->
            surveyListAdapter.setItems(questions)
        })

        viewModel.surveyVisible.observe(viewLifecycleOwner, Observer { showProgress ->
            updateLoadingState(showProgress)
        })

        // The block runs only when getContentIfNotHandled yields non-null. The dialog is dismissed
        // whether the result is true or false, and onSurveyDone is called only for true. The
        // parent fragment is tried before the activity, and if neither implements the callback,
        // nothing is notified.
        viewModel.waitSurvey.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { success ->
                dismiss()

                if (success) {
                    ((parentFragment as? PickupSurveyCallback) ?: (activity as? PickupSurveyCallback))?.onSurveyDone()
                }
            }
        })

        viewModel.surveyTitle.observe(viewLifecycleOwner, Observer { message ->
            val context = context ?: return@Observer
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        })
    }

    private fun bindClickListeners() {
        submitButton.setOnClickListener { viewModel.showSurvey() }
        // The cancel and close buttons do not dismiss the dialog themselves. They only pass true
        // to the view model.
        cancelButton.setOnClickListener { viewModel.setSurveyVisible(true) }
        closeButton.setOnClickListener { viewModel.setSurveyVisible(true) }
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        closeButton = view.findViewById(R.id.close_button)
        waitSurveyBannerTitle = view.findViewById(R.id.wait_survey_banner_title)
        waitSurveySubtext = view.findViewById(R.id.wait_survey_subtext)
        surveyListView = view.findViewById(R.id.survey_list)
        // The adapter forwards selection and text edits straight to the view model through method
        // references.
        surveyListAdapter =
            SurveyAdapter(
                viewModel::onWaitSurveySelectionChange,
                viewModel::onDxInputTextChange
            )
        surveyListView.adapter = surveyListAdapter
        waitSurveyContainer = view.findViewById(R.id.wait_survey_container)
        submitButton = view.findViewById(R.id.btn_submit_survey)
        cancelButton = view.findViewById(R.id.btn_cancel)
    }

    /**
     * A value of true hides the list and shows the progress bar, and false does the reverse.
     */
    private fun updateLoadingState(loading: Boolean) {
        if (loading) {
            FragmentUtils.hideView(surveyListView)
            FragmentUtils.showView(progressBar)
        } else {
            FragmentUtils.hideView(progressBar)
            FragmentUtils.showView(surveyListView)
        }
    }

    /**
     * A system cancel, such as a back press or a tap outside, passes false, unlike the buttons.
     * The flag is set before super handles the cancel.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.setSurveyVisible(false)
        super.onCancel(dialog)
    }

    companion object {

        fun show(fragmentManager: FragmentManager, deliveryId: String?) {
            val bundle = Bundle()
            bundle.putString(ARG_DELIVERY_ID, deliveryId)

            val dialog = WaitSurveyFragment()
            dialog.arguments = bundle

            // The same TAG is used for removal and for show, so the removal targets a dialog left
            // from an earlier call.
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            dialog.show(fragmentManager, TAG)
        }

        private const val TAG = "DxWaitSurveyV2Fragment"
        private const val ARG_DELIVERY_ID = "arg_delivery_id"
    }
}
