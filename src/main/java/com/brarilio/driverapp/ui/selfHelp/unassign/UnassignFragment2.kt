/*
 * Injected in onAttach. When the view exists, it builds the adapter from the delivery id in the
 * arguments, the reasons from configRepository and the injected managers, and lays the list out
 * vertically. The adapter is handed this fragment and answers through onUnassignCompleted. That
 * method hides the host's progress dialog when the host is a BaseDasherActivity, then either
 * finishes the activity or shows an error. The adapter lives only as long as the view.
 */
package com.brarilio.driverapp.ui.selfHelp.unassign

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.DashManager
import com.brarilio.driverapp.delivery.GlobalVariableManager
import com.brarilio.driverapp.delivery.TaskManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.BaseDasherActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import javax.inject.Inject

/**
 * The unassign screen of self-help: the dasher picks a reason and submits; the adapter sends the
 * unassign and reports back here.
 */
class UnassignFragment2 : BaseDialogFragment() {

    @Inject
    lateinit var orderRepository: DashManager

    @Inject
    lateinit var featureFlags: DasherExperimentHelper

    @Inject
    lateinit var configRepository: GlobalVariableManager

    @Inject
    lateinit var dashManager: TaskManager

    private var adapter: UnassignViewsAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectUnassignFragment2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_unassign_reasons, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was made without arguments. A missing key yields
        // a null id, which is passed to the adapter.
        val deliveryId = requireArguments().getString(ARG_DELIVERY_ID)
        val unassignAdapter = UnassignViewsAdapter(
            requireActivity(), this, deliveryId, configRepository.getUnassignReasons(),
            featureFlags, orderRepository, dashManager
        )
        // Kept in a field only so onDestroyView can dispose it.
        adapter = unassignAdapter
        view.findViewById<RecyclerView>(R.id.fragment_container).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply, this.adapter is the RecyclerView's property, not the fragment's field
            // set above.
            this.adapter = unassignAdapter
        }
    }

    /** A done unassign closes self-help; a failed one leaves the reasons up with an error. */
    fun onUnassignCompleted(status: OutcomeStatus) {
        (activity as? BaseDasherActivity)?.hideProgressDialog()
        if (status.isSuccess) {
            activity?.finish()
        } else {
            showErrorRes(R.string.error_generic)
        }
    }

    override fun onDestroyView() {
        // Disposed before the field is cleared so its pending work stops with the view; a new view
        // builds a new adapter.
        adapter?.dispose()
        adapter = null
        super.onDestroyView()
    }

    companion object {
        const val TAG = "UnassignFragment2"
        private const val ARG_DELIVERY_ID = "delivery_id"

        @JvmStatic
        fun newInstance(deliveryId: String): UnassignFragment2 = UnassignFragment2().apply {
            arguments = Bundle().apply { putString(ARG_DELIVERY_ID, deliveryId) }
        }
    }
}
