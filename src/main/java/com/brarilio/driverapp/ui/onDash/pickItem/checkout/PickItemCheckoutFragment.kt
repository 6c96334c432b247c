/*
 * Shows the checkout step of the pick-item flow for one delivery, as a child screen inside the
 * pick-item container. `newInstance` puts the delivery id into the arguments. `onCreate` injects
 * the factories and gets the view models. `onViewCreated` sets up the action bar, button and
 * observers, then passes the id to `startCheckout`. Taps on the proceed button go to
 * `onProceedClicked`. The view model reports back through `progress`, which drives the loading
 * indicator, and `errorEvent`, which is shown as a toast.
 */
package com.brarilio.driverapp.ui.onDash.pickItem.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

class PickItemCheckoutFragment : BaseDialogFragment() {

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemCheckoutViewModel>

    private lateinit var viewModel: PickItemCheckoutViewModel

    private lateinit var proceedToDeliveryButton: Button


    companion object {
        fun newInstance(deliveryId: String): PickItemCheckoutFragment {
            return PickItemCheckoutFragment().apply {
                arguments = Bundle().apply {
                    // `onViewCreated` reads the delivery id back under this same key, so the two
                    // strings must stay identical.
                    putString("args-delivery-id", deliveryId)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before either `ViewModelProviders` call, because both factories are
        // `lateinit` and reading them earlier throws.
        DoorDashApp.getInstance().appComponent.injectPickItemCheckoutFragment(this)

        // Asks for the `ShopDeliverViewModel` in the parent fragment's scope, so the instance the
        // container created is found rather than a new one. `requireParentFragment` throws if this
        // fragment is not hosted as a child fragment.
        ViewModelProviders.of(requireParentFragment(), parentViewModelFactory).get(ShopDeliverViewModel::class.java)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickItemCheckoutViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_pick_item_checkout, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupActionBar()
        // `bindViews` must come before `setupProceedButton`, which reads the `lateinit` button.
        bindViews(view)
        setupProceedButton()

        // The observers are bound to the view lifecycle, so they are removed at `onDestroyView`.
        // They are added again, and `startCheckout` runs again, each time the view is recreated,
        // for example when returning from the back stack.
        observeViewModel()

        val deliveryId = arguments?.getString("args-delivery-id") ?: ""
        viewModel.startCheckout(deliveryId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupProceedButton() {
        proceedToDeliveryButton.setOnClickListener {
            viewModel.onProceedClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.progress.observe(viewLifecycleOwner, Observer {
            showLoading(it)
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer<OneTimeEvent<String>> {
            // A toast appears only when `getContentIfNotHandled` returns non-null content.
            it.getContentIfNotHandled()?.let { error ->
                displayToast(error, Toast.LENGTH_LONG)
            }
        })
    }
    private fun bindViews(root: View) {
        proceedToDeliveryButton = root.findViewById(R.id.proceed_to_delivery)
    }

    private fun setupActionBar() {
        val activity = activity
        (activity as? AppCompatActivity)?.let {
            val actionbar = it.supportActionBar
            actionbar?.let {
                // Passing 0 makes the action bar use the theme's default up indicator.
                it.setHomeAsUpIndicator(0)
                it.setTitle(R.string.pick_item_checkout_title)
            }
        }
    }
}
