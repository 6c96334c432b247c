/*
 * Shows a dialog that, once its view exists, asks its own WaitingForCancelViewModel to put the
 * delivery named in its arguments into the wait-for-cancel state. Two factories are injected. One
 * builds the fragment-scoped WaitingForCancelViewModel, and the other resolves the parent
 * fragment's ShopDeliverViewModel. newInstance only builds the fragment with the delivery id, and
 * the caller adds or shows it.
 */
package com.brarilio.driverapp.ui.onDash.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

class WaitingForCancelFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<WaitingForCancelViewModel>

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    private lateinit var viewModel: WaitingForCancelViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = DoorDashApp.getInstance().appComponent
        appComponent.injectWaitingForCancelFragment(this)

        // Scoped to this fragment, so the view model is cleared when the fragment is finally
        // destroyed. Its onCleared then disposes the pending subscription.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(WaitingForCancelViewModel::class.java)

        // requireParentFragment throws IllegalStateException if this dialog is not hosted as a
        // child of another fragment.
        val parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory)
            .get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.waiting_for_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing arguments bundle or key yields an empty id, which is still passed on.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: ""

        // This runs on every view creation. After a configuration change the retained view model
        // receives a second call and adds another subscription.
        viewModel.waitForCancel(deliveryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object WaitingForCancelLauncher {
        private const val ARG_DELIVERY_ID = "args-delivery-id"

        /**
         * Puts the id into arguments so it is restored on recreation. The returned fragment is not
         * yet added to any FragmentManager.
         */
        fun newInstance(deliveryId: String): WaitingForCancelFragment {
            val fragment = WaitingForCancelFragment()

            val bundle: Bundle = Bundle().apply {
                putString(ARG_DELIVERY_ID, deliveryId)
            }

            fragment.arguments = bundle

            return fragment
        }
    }
}
