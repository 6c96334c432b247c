/*
 * Shows the checkout step's rewards and taxes checklist and passes its outcome to the enclosing
 * shop-deliver screen. Its own view model supplies the rows and the checkout button's enabled
 * state. The fragment feeds those rows into an Epoxy controller, which sends checkbox toggles
 * straight back to the same view model. Tapping checkout asks the view model to resolve the next
 * step, and the resulting event is forwarded to the parent fragment's view model, either to show a
 * barcode or to continue checkout. Errors arrive as one-shot messages.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.checkout.rewardsandtaxes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

class RewardsAndTaxesFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RewardsAndTaxesViewModel>

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    private lateinit var viewModel: RewardsAndTaxesViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel
    private lateinit var checkboxRecycler: EpoxyRecyclerView
    private lateinit var checkoutButton: Button
    private lateinit var epoxyController: RewardsAndTaxesEpoxyController

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so both factories are set by the time onCreate
        // reads them.
        DoorDashApp.getInstance().appComponent.injectRewardsAndTaxesFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the parent fragment, so this is the same instance the parent uses;
        // requireParentFragment throws if this fragment is not nested in another.
        parentViewModel = ViewModelProvider(requireParentFragment(), parentViewModelFactory)
            .get(ShopDeliverViewModel::class.java)
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(RewardsAndTaxesViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_shop_deliver_rewards_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupActionBar()
        // Views and the controller must be bound before observers start, because each observer
        // writes to them.
        bindViews(view)
        setupCheckoutButton()
        observeViewModel()
        // Loading starts last so the observers are already attached; a missing id becomes an empty
        // string, which the view model reports as a generic error.
        viewModel.loadDelivery(arguments?.getString(ARG_DELIVERY_ID) ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupActionBar() {
        val activity = activity

        if (activity is AppCompatActivity) {
            activity.supportActionBar?.apply {
                setHomeAsUpIndicator(0)
                setTitle(R.string.pick_item_checkout_title)
            }
        }
    }

    private fun bindViews(view: View) {
        checkboxRecycler = view.findViewById(R.id.checkbox_recycler)
        checkoutButton = view.findViewById(R.id.pay_with_redcard_button)

        // The view model itself is the callbacks object, so checkbox toggles update its item list
        // directly.
        epoxyController = RewardsAndTaxesEpoxyController(viewModel).also {
            checkboxRecycler.setController(it)
        }
    }

    private fun setupCheckoutButton() {
        checkoutButton.setOnClickListener {
            viewModel.onCheckoutClicked()
        }
    }

    private fun observeViewModel() {
        // Observers follow the view's lifecycle, so they stop when the view is destroyed and are
        // added again with the next view.
        viewModel.items.observe(viewLifecycleOwner) {
            epoxyController.setData(it)
        }

        viewModel.checkoutEnabled.observe(viewLifecycleOwner) { result ->
            checkoutButton.isEnabled = result
        }

        // An event is acted on only when getContentIfNotHandled returns content: a barcode result
        // goes to showBarcode and any other checkout result goes to postCheckout.
        viewModel.firstActionEvent.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { parentViewModel.showBarcode(it) } }
        viewModel.secondActionEvent.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { parentViewModel.postCheckout(it) } }

        viewModel.errorEvent.observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let { showErrorText(it) } }
    }

    companion object {
        private const val ARG_DELIVERY_ID = "args-delivery-id"

        /**
         * The delivery id travels in the arguments bundle, which the framework restores if the
         * fragment is recreated.
         */
        fun newInstance(deliveryId: String): RewardsAndTaxesFragment = RewardsAndTaxesFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DELIVERY_ID, deliveryId)
            }
        }
    }
}
