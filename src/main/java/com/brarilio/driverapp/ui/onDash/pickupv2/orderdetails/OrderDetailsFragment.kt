/*
 * Shows one delivery's order details in a dialog. The delivery id arrives in the arguments bundle,
 * and the view model is injected and obtained in onAttach. onViewCreated then binds views,
 * subscribes to the view model's LiveData and asks it to load the delivery. Store contact data
 * fills the logo, name and order number views, a boolean toggles the order number rows, and an
 * order items view observes the same view model.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.orderdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.orderitems.OrderDetailsOrderItemsView
import javax.inject.Inject

class OrderDetailsFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OrderDetailsViewModel>
    private lateinit var viewModel: OrderDetailsViewModel

    /**
     * Nullable because the host may not be an AppCompatActivity or may lack a support action bar.
     */
    private var actionBar: ActionBar? = null

    // store contact views
    private lateinit var deliverySourceLogo: ImageView
    private lateinit var customerName: TextView
    private lateinit var orderNumberLabel: TextView
    private lateinit var orderNumber: TextView
    private lateinit var orderItemsView: OrderDetailsOrderItemsView

    companion object {
        private const val ARG_DELIVERY_ID: String = "ARG_DELIVERY_ID"

        /**
         * The key written here matches ARG_DELIVERY_ID, which onViewCreated reads back, so the id
         * survives fragment recreation.
         */
        fun newInstance(deliveryId: String): OrderDetailsFragment {
            val bundle = Bundle().apply {
                putString("ARG_DELIVERY_ID", deliveryId)
            }
            return OrderDetailsFragment().apply { arguments = bundle }
        }
    }

    /**
     * Must run after bindViews, because every observer writes to lateinit views set there.
     * Observers follow the view lifecycle, so they stop with the view and are added again for a
     * new view.
     */
    private fun observeViewModel() {
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { errorMessage ->
                showErrorText(errorMessage)
            }
        )
        viewModel.storeContact.observe(
            viewLifecycleOwner,
            Observer { storeContact ->
                deliverySourceLogo.setImageResource(storeContact.orderSourceIcon)
                customerName.text = storeContact.customerName
                orderNumberLabel.text = storeContact.orderNumberLabel
                orderNumber.text = storeContact.orderNumber
            }
        )
        // False hides both the label and the number with GONE, so they take no space.
        viewModel.shouldDisplayOrderNumber.observe(
            viewLifecycleOwner,
            Observer { shouldDisplayOrderNumber ->
                orderNumberLabel.visibility = if (shouldDisplayOrderNumber) View.VISIBLE else View.GONE
                orderNumber.visibility = if (shouldDisplayOrderNumber) View.VISIBLE else View.GONE
            }
        )
    }

    /**
     * Needs viewModel from onAttach, because the order items view is hooked to it here.
     */
    private fun bindViews(view: View) {
        val activity = activity as? AppCompatActivity
        // Title and subtitle are blanked and the up button shows a WordDrawable built from the
        // close string. With no support action bar, actionBar stays null.
        actionBar = activity?.supportActionBar?.apply {
            title = ""
            subtitle = ""
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(WordDrawable(themedContext, R.string.close))
        }

        // store contact views
        deliverySourceLogo = view.findViewById(R.id.delivery_source_logo)
        customerName = view.findViewById(R.id.customer_name)
        orderNumberLabel = view.findViewById(R.id.order_number_label)
        orderNumber = view.findViewById(R.id.order_number)

        orderItemsView = view.findViewById(R.id.order_items_view)
        orderItemsView.observeModel(viewLifecycleOwner, viewModel)
    }

    /**
     * Forwards to reportAtStore, which tracks only once a delivery id has been stored.
     */
    fun onOrderDetailsAction(){
        viewModel.reportAtStore()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come before the factory is used below, or the lateinit property throws.
        DoorDashApp.getInstance().appComponent.inject(this)
        // Scoped to this fragment, so the same instance is returned across view recreation.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(OrderDetailsViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onPrepareOptionsMenu to be called, where every menu item is removed.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.order_details_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.clear()
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when the arguments lack the key; loadDelivery then posts an error instead of
        // fetching.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID)
        bindViews(view)
        observeViewModel()
        // Runs last so views and observers exist first. It repeats on each new view, refetching
        // and logging another view event.
        viewModel.loadDelivery(deliveryId)
    }
}
