/*
 * A screen that lists the shopping instructions for one delivery, which is identified by an id
 * passed in its arguments. It gets its factories through injection, creates its own
 * ShopInstructionsViewModel, and fetches the ShopDeliverViewModel from its parent fragment. Each
 * onResume asks the view model to load the items. Once the view exists, observers render
 * instructions through an Epoxy controller, send toast events to the parent view model, and show
 * unassign progress and errors. The missing-red-card button opens NoRedCardUnassignDialogFragment
 * as a child, and that dialog reaches this fragment's view model through its parent.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.instructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel

class ShopInstructionsFragment : BaseDialogFragment() {

    /**
     * Both factories are set by the inject call in onCreate, before either ViewModel is fetched.
     */
    lateinit var viewModelFactory: ViewModelFactory<ShopInstructionsViewModel>
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    /**
     * Stays null when no argument was supplied, and in that case onResume loads nothing.
     */
    private var deliveryId: String? = null

    private lateinit var viewModel: ShopInstructionsViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel
    private lateinit var epoxyController: ShopInstructionsEpoxyController
    private lateinit var startShoppingButton: Button
    private lateinit var missingRedCardButton: Button
    private lateinit var instructionsRecyclerView: EpoxyRecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appComponent = DoorDashApp.getInstance().appComponent
        appComponent.injectShopInstructionsFragment(this)

        arguments?.let {
            deliveryId = it.getString(ARG_DELIVERY_ID)
        }

        // requireParentFragment throws unless this fragment is itself hosted by a fragment.
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory).get(ShopDeliverViewModel::class.java)

        // Scoped to this fragment, so a child dialog that looks it up through
        // requireParentFragment receives this same instance.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ShopInstructionsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs every time the view is created. Without an AppCompatActivity host it does nothing.
        setupActionBar()
        return inflater.inflate(R.layout.fragment_shop_instructions, container, false)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, not just the first, so the items are requested again each time the
        // screen comes back.
        deliveryId?.let { viewModel.loadItems(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come before observeViewModel, because the instructions observer uses
        // epoxyController, which is assigned there.
        bindViews(view)
        observeViewModel()
        bindClickListeners()
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view registers fresh ones without stacking old ones.
        viewModel.instructions.observe(viewLifecycleOwner, Observer { instructions ->
            instructions?.let { epoxyController.setData(it) }
        })
        // The content of each toast event is passed to the parent view model's postItemList rather
        // than shown here.
        viewModel.toastMessages.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { parentViewModel.postItemList(it) }
        })
        // Progress from the unassign started in NoRedCardUnassignDialogFragment reaches this
        // screen because both share this view model.
        viewModel.unassignProgress.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { showLoading(it) }
        })
        viewModel.errorMessages.observe(viewLifecycleOwner, Observer { event ->
            event?.getContentIfNotHandled()?.let { showErrorText(it) }
        })
    }

    private fun bindViews(view: View) {
        // A new controller is made each time the view is created, so it starts with no data until
        // the instructions observer supplies it.
        epoxyController = ShopInstructionsEpoxyController()
        instructionsRecyclerView = view.findViewById(R.id.instruction_data)
        instructionsRecyclerView.setController(epoxyController)
        startShoppingButton = view.findViewById(R.id.startShoppingButton)
        missingRedCardButton = view.findViewById(R.id.missingRedCardButton)
    }

    private fun bindClickListeners() {
        startShoppingButton.setOnClickListener {
            viewModel.onHelpClicked()
        }

        missingRedCardButton.setOnClickListener {
            // childFragmentManager makes this fragment the dialog's parent, which the dialog needs
            // to reach this fragment's view model.
            NoRedCardUnassignDialogFragment.show(childFragmentManager)
        }
    }

    private fun setupActionBar() {
        (activity as? AppCompatActivity)?.let {
            it.supportActionBar?.setTitle(R.string.dasher_shop_instruction_title)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }
    }

    companion object {
        private const val ARG_DELIVERY_ID = "delivery_id"

        /**
         * Storing the id in the arguments Bundle lets the platform restore it when it recreates
         * the fragment, and onCreate reads it back from there.
         */
        fun newInstance(deliveryId: String): ShopInstructionsFragment {
            return ShopInstructionsFragment().also {
                val args = Bundle()
                args.putString(ARG_DELIVERY_ID, deliveryId)
                it.arguments = args
            }
        }
    }
}
