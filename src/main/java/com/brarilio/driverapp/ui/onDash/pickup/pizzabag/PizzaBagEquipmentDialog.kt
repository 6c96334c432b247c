package com.brarilio.driverapp.ui.onDash.pickup.pizzabag

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickup.PickupItemsViewModel2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

/**
 * A bottomsheet dialog for Pizza bag equipment confirmation on each delivery
 * Ask the user if they have pizza bag or not
 */
class PizzaBagEquipmentDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PizzaBagEquipmentViewModel>
    private lateinit var viewModel: PizzaBagEquipmentViewModel

    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<PickupItemsViewModel2>
    private lateinit var parentViewModel: PickupItemsViewModel2

    // views
    private lateinit var pizzaBagEquipmentDialogViewTitle: TextView
    private lateinit var pizzaBagEquipmentDialogDescription: TextView
    private lateinit var dashingWithPizzaBagButton: Button
    private lateinit var dashingWithoutPizzaBagButton: Button
    private lateinit var continueToPickupItemsFragmentButton: Button
    private lateinit var dashingOptionsGroup: Group

    init {
        // Back press and outside taps do not close the sheet; it closes only when resultLiveData
        // emits or the parent is missing.
        isCancelable = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must come first, because both view model providers below use the injected
        // factories.
        DoorDashApp.getInstance().appComponent.injectPizzaBagEquipmentDialog(this)
        val parent = parentFragment // handling views in the context of parent fragment
        if (parent != null) {
            // Scoping to the parent fragment returns the parent's PickupItemsViewModel2 instance,
            // so state changes reach the screen that hosts this sheet.
            val parentViewModelProvider = ViewModelProviders.of(parent, parentViewModelFactory)
            parentViewModel = parentViewModelProvider.get(PickupItemsViewModel2::class.java)

            val viewModelProvider = ViewModelProviders.of(this, viewModelFactory)
            viewModel = viewModelProvider.get(PizzaBagEquipmentViewModel::class.java)
        } else {
            Logger.logException(
                IllegalStateException("ParentFragment is null. PizzaBagEquipmentViewModel could not be created.")
            )
            // Allowing state loss avoids the exception a normal dismiss throws after state has
            // been saved.
            dismissAllowingStateLoss() // dismiss if parent fragment is null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pizza_bag_assignment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views must be bound before the listeners and observers use them. Observers must be in
        // place before requestState, so the first state is rendered.
        bindViews(view)
        setClickListeners()
        observeViewModel()

        // The dialog must be opened through show(), which always sets this argument; without it,
        // the non-null cast throws.
        val pizzaBagEquipmentState = arguments?.getSerializable("pizza_bag_equipment_state") as PizzaBagEquipmentState
        // Arguments survive recreation, so the sheet returns to the state it was opened with.
        viewModel.requestState(pizzaBagEquipmentState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Observe view models for user actions
     */
    private fun observeViewModel() {
        viewModel.getRequestedStateLiveData().observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                PizzaBagEquipmentState.UNKNOWN_STATE -> {
                    // default state, render initial options for dasher confirmation
                    showInitialOptions()
                }
                PizzaBagEquipmentState.DX_WITH_PIZZA_BAG -> {
                    // User has received Pizza bag, confirm and continue to pickup flow
                    showPizzaBagConfirmation()
                }
                PizzaBagEquipmentState.DX_WITHOUT_PIZZA_BAG -> {
                    // User has not received pizza bag, show a message and continue to pickup flow
                    showReceivedFromMx()
                }
                // This state and CONTINUE_PICKUP render the same view.
                PizzaBagEquipmentState.DX_RECEIVED_PIZZA_BAG_FROM_MX -> {
                    showPickupContinue()
                }
                PizzaBagEquipmentState.CONTINUE_PICKUP -> {
                    showPickupContinue()
                }
                else -> throw IllegalStateException("Unknown Pizza equipment state")
            }
        })
        // Every state change is forwarded to the parent view model.
        viewModel.getCurrentStateLiveData().observe(viewLifecycleOwner, Observer { state ->
            parentViewModel.onPizzaBagStateChanged(state)
        })
        viewModel.getMessageLiveData().observe(viewLifecycleOwner, Observer { message ->
            if (message != null) {
                showToast(message)
            }
        })
        // Any emission closes the sheet; the value is not read.
        viewModel.getResultLiveData().observe(viewLifecycleOwner, Observer {
            // dismiss the sheet
            dismissAllowingStateLoss()
        })
    }

    /**
     * Update views to show dasher has pizza bag form mx/merchant.
     */
    private fun showPizzaBagConfirmation() {
        pizzaBagEquipmentDialogViewTitle.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_confirmation_title)
        pizzaBagEquipmentDialogDescription.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_confirmation_description)
        continueToPickupItemsFragmentButton.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_continue)
        continueToPickupItemsFragmentButton.visibility = View.VISIBLE
        dashingOptionsGroup.visibility = View.GONE
    }

    /**
     * Update dialog to show dasher have received it from merchant.
     */
    private fun showReceivedFromMx() {
        pizzaBagEquipmentDialogViewTitle.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_by_mx_title)
        pizzaBagEquipmentDialogDescription.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_by_mx_description)
        continueToPickupItemsFragmentButton.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_gotit)
        continueToPickupItemsFragmentButton.visibility = View.VISIBLE
        dashingOptionsGroup.visibility = View.GONE
    }

    /**
     * Update views to allow dasher to confirm and continue to pickup flow
     */
    private fun showPickupContinue() {
        pizzaBagEquipmentDialogViewTitle.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_confirmation_title)
        pizzaBagEquipmentDialogDescription.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_confirmation_description)
        continueToPickupItemsFragmentButton.text = resources.getText(R.string.pizza_bag_equipment_dialog_allotment_continue)
        continueToPickupItemsFragmentButton.visibility = View.VISIBLE
        dashingOptionsGroup.visibility = View.GONE
    }

    /**
     * Render the initial view to get dasher input
     */
    private fun showInitialOptions() {
        pizzaBagEquipmentDialogViewTitle.text = resources.getText(R.string.pizza_bag_equipment_dialog_title)
        pizzaBagEquipmentDialogDescription.text = resources.getText(R.string.pizza_bag_equipment_dialog_description)
        // The options group and the continue button are always shown one at a time.
        dashingOptionsGroup.visibility = View.VISIBLE
        continueToPickupItemsFragmentButton.visibility = View.GONE
    }

    /**
     * Forward button clicks to the view model
     */
    private fun setClickListeners() {
        dashingWithPizzaBagButton.setOnClickListener {
            // dasher received pizza bag from merchant. continue to confirm.
            viewModel.requestWithPizzaBag()
        }
        dashingWithoutPizzaBagButton.setOnClickListener {
            // dasher has not recieved pizza bag, show a message and continue.
            viewModel.requestWithoutPizzaBag()
        }
        continueToPickupItemsFragmentButton.setOnClickListener {
            viewModel.confirmState()
        }
    }

    /**
     * Map the [View]s from layout
     */
    private fun bindViews(view: View) {
        pizzaBagEquipmentDialogViewTitle = view.findViewById(R.id.pizza_bag_equipment_dialog_title)
        pizzaBagEquipmentDialogDescription = view.findViewById(R.id.pizza_bag_equipment_dialog_description)
        dashingWithPizzaBagButton = view.findViewById(R.id.dasher_dashing_with_pizza_bag)
        dashingWithoutPizzaBagButton = view.findViewById(R.id.dasher_not_dashing_with_pizza_bag)
        continueToPickupItemsFragmentButton = view.findViewById(R.id.dasher_continue_button)
        dashingOptionsGroup = view.findViewById(R.id.dasher_options)
    }

    /**
     * Helper method to show a toast message
     */
    fun showToast(message: String, length: Int = Toast.LENGTH_SHORT) {
        // After detach the context is null, and the toast is skipped.
        context?.let {
            Toast.makeText(it, message, length).show()
        }
    }

    companion object Launcher {
        fun show(fragmentManager: FragmentManager, pizzaBagRequestState: PizzaBagEquipmentState) {
            // Any sheet already shown under this tag is removed first, so only one is shown at a
            // time.
            FragmentUtils.removeFragmentByTag(fragmentManager, "PizzaBagEquipmentFragment")
            val pizzaBagFragment = PizzaBagEquipmentDialog()

            // Keep pizza bag request state to restore the view when needed
            val arguments = Bundle()
            // The state is kept in the arguments bundle, which the fragment manager restores after
            // recreation.
            arguments.putSerializable("pizza_bag_equipment_state", pizzaBagRequestState)
            pizzaBagFragment.arguments = arguments // set arguments to fragment

            pizzaBagFragment.show(fragmentManager, "PizzaBagEquipmentFragment")
        }
    }
}
