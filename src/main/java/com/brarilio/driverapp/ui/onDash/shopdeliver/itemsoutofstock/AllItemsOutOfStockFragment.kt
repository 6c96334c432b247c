/*
 * Runs the out-of-stock dialog. It reads a delivery id from its arguments and starts
 * AllItemsOutOfStockViewModel with it. It renders that view model's items through an Epoxy
 * controller whose checkbox callbacks return to the same view model. The checkout button asks for
 * half-pay figures, which open a confirmation dialog. Success, unavailability and checkout
 * outcomes go to the ShopDeliverViewModel owned by the parent fragment. The setup order matters:
 * onCreate must inject and then look up the view models, and onViewCreated must bind views before
 * it observes, because each step reads lateinit fields set by the one before.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.itemsoutofstock

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

/**
 * Dialog listing out-of-stock requirements for one delivery. Outcomes are forwarded to the parent
 * fragment's ShopDeliverViewModel.
 */
class AllItemsOutOfStockFragment : BaseDialogFragment() {
    companion object {
        private const val ARG_DELIVERY_ID = "args-delivery-id"

        /**
         * Keeps the id in the arguments bundle, which the framework restores when it recreates the
         * fragment.
         */
        fun newInstance(deliveryId: String): AllItemsOutOfStockFragment {
            return AllItemsOutOfStockFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DELIVERY_ID, deliveryId)
                }
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelFactory<AllItemsOutOfStockViewModel>
    @Inject lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    private lateinit var viewModel: AllItemsOutOfStockViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel
    private lateinit var epoxyController: AllItemsOutOfStockEpoxyController

    private lateinit var checkboxRecycler: EpoxyRecyclerView
    private lateinit var checkoutButton: Button
    private lateinit var loadingProgressBar: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the factories are lateinit and reading them earlier
        // throws UninitializedPropertyAccessException.
        DoorDashApp.getInstance().appComponent.injectAllItemsOutOfStockFragment(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AllItemsOutOfStockViewModel::class.java)

        // Scoped to the parent fragment, so this dialog shares the parent's instance;
        // requireParentFragment throws IllegalStateException if no fragment hosts the dialog.
        parentViewModel = ViewModelProviders.of(
            requireParentFragment(),
            parentViewModelFactory
        ).get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.all_items_out_of_stock_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionBar()
        // Views and the controller are bound before observeViewModel, because its observers write
        // to checkoutButton, loadingProgressBar and epoxyController.
        bindViews(view)
        setupCheckoutClick()
        observeViewModel()

        // A missing argument becomes an empty string rather than null.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID).orEmpty()
        viewModel.start(deliveryId = deliveryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupCheckoutClick() {
        checkoutButton.setOnClickListener {
            // Only requests the half-pay figures; the confirmation dialog opens later, when
            // halfPayEvents emits.
            viewModel.loadHalfPay()
        }
    }

    private fun observeViewModel() {
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and a
        // re-created view does not add duplicates; each event observer acts only when
        // getContentIfNotHandled returns non-null content.
        viewModel.errorMessages.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { errorMessage ->
                showErrorText(errorMessage)
            }
        })

        viewModel.primarySuccessEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { checkoutDropoffId ->
                parentViewModel.showBarcode(checkoutDropoffId)
            }
        })

        viewModel.secondarySuccessEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { deliveryId ->
                parentViewModel.postCheckout(deliveryId)
            }
        })

        viewModel.loadingEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { showLoading ->
                loadingProgressBar.visibility = if (showLoading) View.VISIBLE else View.GONE
            }
        })

        viewModel.unavailableEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { deliveryId ->
                parentViewModel.postWaitForCancel(deliveryId)
            }
        })

        // Unlike the event streams, this is plain state and is applied on every value, including
        // the latest value when observation starts.
        viewModel.continueEnabled.observe(viewLifecycleOwner, Observer { continueEnabled ->
            checkoutButton.isEnabled = continueEnabled
        })

        viewModel.items.observe(
            viewLifecycleOwner, Observer {
            // setData makes the controller rebuild its rows through buildModels.
            epoxyController.setData(it)
        })

        viewModel.halfPayEvents.observe(viewLifecycleOwner, Observer {
            // The dialog goes into the child fragment manager, so this dialog's fragment owns it.
            it.getContentIfNotHandled()?.let { monetaryFields ->
                ConfirmItemsOutOfStockDialog.show(childFragmentManager, monetaryFields)
            }
        })
    }

    private fun bindViews(view: View) {
        checkboxRecycler = view.findViewById(R.id.checkbox_recycler)
        checkoutButton = view.findViewById(R.id.confirm_out_of_stock)
        loadingProgressBar = view.findViewById(R.id.progress_container)

        // Passing the view model as callbacks sends each row's checkbox change to
        // AllItemsOutOfStockViewModel.onItemCheckedChanged.
        epoxyController = AllItemsOutOfStockEpoxyController(callbacks = viewModel)
        checkboxRecycler.setController(epoxyController)
    }

    private fun setupActionBar() {
        val activity = activity
        if (activity is AppCompatActivity) {
            activity.supportActionBar?.setTitle(R.string.all_items_out_of_stock_header)
            // A resource id of 0 resets the up indicator to the theme default.
            activity.supportActionBar?.setHomeAsUpIndicator(0)
        } else {
            return
        }
    }
}
