/*
 * Shows the offer's detail steps from the activity's shared view model. The steps list and the
 * secondary text follow its additionalDetails state, and the go-back button pops the fragment back
 * stack.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory

/** The offer's steps in detail: where to pick up and where to drop off. Back returns to the offer. */
class AcceptDeclineDetailsFragment : BaseDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    private lateinit var viewModel: AcceptDeclineViewModel
    private val instructionsAdapter = AcceptDeclineInstructionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to the activity with the class-name key, so this is the same view model the
        // activity started; a different key would create a fresh, empty one.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(AcceptDeclineViewModel::class.java.name, AcceptDeclineViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_accept_decline_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.instructions_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = instructionsAdapter
        }
        val secondaryInstructions = view.findViewById<TextView>(R.id.secondary_instructions)
        view.findViewById<View>(R.id.go_back_button).setOnClickListener { parentFragmentManager.popBackStack() }
        // Observed with the view lifecycle, so updates stop when the view is destroyed. The steps
        // list is emptied when doShowDetailedStepsSection is false; showDelivery sets it true with
        // two steps, "1" for the pickup address and "2" for the drop-off address.
        viewModel.additionalDetails.observe(viewLifecycleOwner, Observer { details ->
            instructionsAdapter.setInstructions(if (details.doShowDetailedStepsSection) details.primaryInstructions else emptyList())
            secondaryInstructions.text = details.secondaryInstructions
            // A null secondary text hides the view. showDelivery passes null, so the view stays
            // hidden unless another state is posted.
            secondaryInstructions.visibility = if (details.secondaryInstructions == null) View.GONE else View.VISIBLE
        })
    }
}
