/*
 * Shows the offer from the activity's shared view model. Store rows and the pay block follow its
 * storeInfos and payDetails, and the three buttons call back into the view model, which then emits
 * the next screen for the activity.
 */
package com.brarilio.driverapp.ui.onDash.acceptDecline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory

/** The offer: its stores, its pay, and accept, decline and see-details buttons. */
class AcceptDeclineFragment : BaseDialogFragment() {

    lateinit var viewModelFactory: ViewModelFactory<AcceptDeclineViewModel>
    private lateinit var viewModel: AcceptDeclineViewModel
    private val storeInfoAdapter = StoreInfoAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.inject(this)
        // Uses the same activity scope and key as the activity, so the buttons act on the offer it
        // loaded.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(AcceptDeclineViewModel::class.java.name, AcceptDeclineViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_accept_decline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.store_info_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = storeInfoAdapter
        }
        val payDetailsView = view.findViewById<PayDetailsView>(R.id.pay_details_view)
        // onActionClicked treats anything but SEE_DETAILS as accept, so ACCEPT ends in accept().
        view.findViewById<View>(R.id.accept_button).setOnClickListener { viewModel.onActionClicked(AcceptDeclineAction.ACCEPT) }
        // Decline does not unassign here; it only asks for the decline warning screen.
        view.findViewById<View>(R.id.decline_button).setOnClickListener { viewModel.decline() }
        view.findViewById<View>(R.id.see_details_button).setOnClickListener { viewModel.onActionClicked(AcceptDeclineAction.SEE_DETAILS) }
        // Bound to viewLifecycleOwner, so a re-created view gets the last posted store list and
        // pay state again.
        viewModel.storeInfos.observe(viewLifecycleOwner, Observer { storeInfoAdapter.setStoreInfos(it) })
        viewModel.payDetails.observe(viewLifecycleOwner, Observer { payDetailsView.setData(it) })
    }
}
