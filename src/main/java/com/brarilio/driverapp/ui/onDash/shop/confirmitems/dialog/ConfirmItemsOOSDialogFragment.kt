/*
 * Bottom sheet that lists a delivery's items pending substitution and lets the driver continue to
 * checkout. newInstance puts the delivery id in the arguments and shows the sheet under TAG.
 * onCreate injects the factories and obtains this sheet's ConfirmItemsOOSViewModel along with the
 * parent fragment's PickItemListViewModel. onViewCreated binds the views, wires the list
 * controller and the button, starts observing and then starts the load. Each outcome event from
 * the view model passes control back to the parent view model, to finish the delivery or to show a
 * fetch error, and closes the sheet.
 */
package com.brarilio.driverapp.ui.onDash.shop.confirmitems.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.DividerItemDecoration
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.confirmitems.ConfirmItemsOOSViewModel
import com.brarilio.driverapp.ui.onDash.confirmitems.PickItemListViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemListController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class ConfirmItemsOOSDialogFragment : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ConfirmItemsOOSDialogFragment"

        private const val ARG_DELIVERY_ID = "delivery_id"

        /**
         * Removes any fragment already registered under TAG, then shows a new sheet and returns
         * it.
         */
        fun newInstance(fragmentManager: FragmentManager, deliveryId: String): ConfirmItemsOOSDialogFragment {
            FragmentUtils.removeFragmentByTag(fragmentManager, TAG)
            val arguments = Bundle()
            arguments.putString(ARG_DELIVERY_ID, deliveryId)
            val fragment = ConfirmItemsOOSDialogFragment()
            fragment.arguments = arguments
            fragment.show(fragmentManager, TAG)
            return fragment
        }
    }

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<PickItemListViewModel>
    private lateinit var parentViewModel: PickItemListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ConfirmItemsOOSViewModel>
    private lateinit var viewModel: ConfirmItemsOOSViewModel

    private lateinit var epoxyRecyclerView: EpoxyRecyclerView
    private lateinit var checkoutButton: Button

    private val pickItemListController = PickItemListController(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        // Injection has to come before the ViewModelProviders calls below, because they read the
        // lateinit factories.
        DoorDashApp.getInstance().appComponent.injectConfirmItemsOosDialogFragment(this)

        // Scoped to the parent fragment, so this sheet acts on the same PickItemListViewModel
        // instance the parent holds. requireParentFragment throws if the sheet was not shown from
        // a fragment.
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory).get(PickItemListViewModel::class.java)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ConfirmItemsOOSViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_confirm_items_oos, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupRecyclerAndCheckout()
        observeViewModel()
        // The views and observers are set up before the load starts. If the argument is missing,
        // the load falls back to an empty id.
        viewModel.loadDelivery(arguments?.getString(ARG_DELIVERY_ID) ?: "")
    }

    private fun setupRecyclerAndCheckout() {
        epoxyRecyclerView.setController(pickItemListController)
        checkoutButton.setOnClickListener {
            viewModel.proceedToCheckout()
        }
    }

    private fun observeViewModel() {
        // Observing through viewLifecycleOwner removes these observers when the view is destroyed,
        // even though the fragment itself may live on.
        viewModel.items.observe(viewLifecycleOwner) {
            pickItemListController.setData(it)
        }

        viewModel.checkoutEvent.observe(viewLifecycleOwner) {
            // Acts only when consumeHandledState returns false. This event means at least one item
            // needs checkout, or that the item lookup failed, so the parent finishes the delivery.
            if (!it.consumeHandledState()) {
                parentViewModel.finishDelivery()
                dismiss()
            }
        }

        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            // Posted when every item was pending substitution or already refunded, so the parent
            // shows its fetch error instead of finishing the delivery.
            if (!it.consumeHandledState()) {
                parentViewModel.showFetchError()
                dismiss()
            }
        }
    }

    private fun bindViews(view: View) {
        epoxyRecyclerView = view.findViewById<EpoxyRecyclerView>(R.id.items_recycler_view)
        checkoutButton = view.findViewById<Button>(R.id.proceed_to_checkout)

        // Disables item animations.
        epoxyRecyclerView.setItemAnimator(null)
        // Plain top-to-bottom vertical list, with a divider drawn between rows.
        epoxyRecyclerView.setLayoutManager(LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false))
        epoxyRecyclerView.addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
    }
}
