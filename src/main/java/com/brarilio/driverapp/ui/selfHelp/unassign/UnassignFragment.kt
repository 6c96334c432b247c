/*
 * Dialog fragment that shows the dasher's new rating for one delivery and lets them unassign or go
 * back. onAttach injects the factory and creates a fragment-scoped UnassignFragmentViewModel.
 * onViewCreated binds views, wires the buttons and observes rating, loading, unassigned and error,
 * then asks for the rating with the delivery id from the arguments. The unassign button goes to
 * the view model, and the outcome comes back through unassigned, which finishes the host activity.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import javax.inject.Inject

class UnassignFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<UnassignFragmentViewModel>

    private lateinit var viewModel: UnassignFragmentViewModel

    /**
     * Display State
     */
    private lateinit var viewsGroup: Group

    private lateinit var progressBar: ProgressBar
    private lateinit var ratingText: TextView
    private lateinit var unassignButton: Button
    private lateinit var goBackButton: Button

    private fun setProgressVisible(isVisible: Boolean) {
        progressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun bindClickListeners() {
        unassignButton.setOnClickListener {
            viewModel.unassignDelivery()
        }
        goBackButton.setOnClickListener {
            // Go back is left to the activity's back handling; the view model is not told.
            activity?.onBackPressed()
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // never touch views from an earlier view.
        viewModel.rating.observe(viewLifecycleOwner, Observer {
            showRating(it)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            setProgressVisible(it)
        })

        // Any emission finishes the whole host activity, not only this dialog; without an activity
        // nothing happens.
        viewModel.unassigned.observe(viewLifecycleOwner, Observer { // Exit the Unassign flow
            activity?.finish()
        })

        // A failed rating load or unassign is shown once; the screen stays so the dasher can retry.
        viewModel.error.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { showError(it) }
        })
    }

    private fun bindViews(view: View) {
        progressBar = view.findViewById(R.id.progress_bar)
        unassignButton = view.findViewById<Button>(R.id.btn_unassign)
        goBackButton = view.findViewById<Button>(R.id.btn_goBack)
        viewsGroup = view.findViewById(R.id.views)
        ratingText = view.findViewById(R.id.textView_newRate)
    }

    private fun showRating(rating: Float) {
        // The rating Float fills the placeholder of the string resource.
        ratingText.text = getString(R.string.self_help_unassign_rate_value, rating)
    }

    /**
     * [androidx.fragment.app.Fragment] lifecycle
     */

    // called when the fragment is attached to the context
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection has to come first, because viewModelFactory is lateinit and reading it earlier
        // throws.
        DoorDashApp.getInstance().appComponent.injectUnassignFragment(this)

        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment's removal.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(UnassignFragmentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_unassign, container, false)
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.unassign_this_order)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before listeners and observers are set, since both read these lateinit views.
        bindViews(view)

        bindClickListeners()

        observeViewModel()

        val deliveryId = arguments?.getString(DELIVERY_ID)
        // Without an argument the id falls back to "-1", which is passed on as is.
        viewModel.fetchDasherRating(deliveryId ?: DEFAULT_VALUE)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Companion object for [UnassignFragment]
     */
    companion object {
        private const val DELIVERY_ID = "delivery_id"
        private const val DEFAULT_VALUE = "-1"

        /**
         * The id is stored in the fragment arguments, which survive recreation, and onViewCreated
         * reads it back by the same key.
         */
        fun newInstance(deliveryId: String): UnassignFragment {
            val args = Bundle()
            args.putString(DELIVERY_ID, deliveryId)

            val fragment = UnassignFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
