/*
 * Dialog fragment that loads substitution data for one delivery item and shows it in an Epoxy
 * list. onCreate obtains its own SubstitutionsViewModel and a ShopDeliverViewModel shared with the
 * parent fragment. onViewCreated builds the list, subscribes to the view model and then starts the
 * load. Substitution data goes to the Epoxy controller, success and item-detail events are
 * forwarded to the parent view model, and error events are shown as text.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.injection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions.PickItemSubsContactCxEpoxyController
import javax.inject.Inject

class PickItemSubsFragment : BaseDialogFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory<SubstitutionsViewModel>
    @Inject lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    private lateinit var viewModel: SubstitutionsViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel
    private lateinit var epoxyController: PickItemSubsContactCxEpoxyController
    private lateinit var epoxyRecyclerView: EpoxyRecyclerView
    private lateinit var noSubstitutionsButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish first, because the view model lookups below read the lateinit
        // factories.
        DoorDashApp.getInstance().appComponent.injectPickItemSubsFragment(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)
            .get(SubstitutionsViewModel::class.java)

        // Scoping to the parent fragment makes this dialog share the parent's
        // ShopDeliverViewModel. requireParentFragment throws if there is no parent fragment.
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory)
            .get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pick_item_cx_approved_subs, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionBar()
        // This must run before the next two calls, because it assigns epoxyController and
        // noSubstitutionsButton, which they use.
        setupRecyclerView(view)
        observeViewModel()
        setupNoSubstitutionsClick()

        // Load substitutions
        val itemId = arguments?.getLong(ARG_ITEM_ID) ?: 0L
        // If the arguments are missing, the ids fall back to item 0 and delivery "0" instead of
        // failing. newInstance puts both ids.
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: "0"
        viewModel.loadSubstitutions(deliveryId, itemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupActionBar() {
        val compatActivity = this.activity as? AppCompatActivity ?: return
        compatActivity.supportActionBar?.setTitle(R.string.substitute_item_cx_approved_title)
        compatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The close icon replaces the up indicator only when both the icon and the theme's primary
        // text colour resolve.
        val icon = context?.let { WordDrawable(it, R.string.close) }
        val drawableColor = context?.getColorFromAttr(android.R.attr.textColorPrimary)
        if (icon != null && drawableColor != null) {
            icon.setTint(drawableColor)
            compatActivity.supportActionBar?.setHomeAsUpIndicator(icon)
        }
    }

    private fun setupRecyclerView(view: View) {
        epoxyRecyclerView = view.findViewById(R.id.recycler_view)
        noSubstitutionsButton = view.findViewById(R.id.no_substitutions)
        epoxyController = PickItemSubsContactCxEpoxyController(null, viewModel)
        epoxyRecyclerView.setController(epoxyController)
    }

    private fun setupNoSubstitutionsClick() {
        noSubstitutionsButton.setOnClickListener {
            // The button only asks the view model to save a note.
            viewModel.saveNote()
        }
    }

    private fun observeViewModel() {
        // Tying the observers to viewLifecycleOwner ends them with the view, so a recreated view
        // does not stack duplicate observers.
        viewModel.getSubstitutions().observe(viewLifecycleOwner, Observer {
            epoxyController.setData(it)
        })
        viewModel.getSuccessMessage().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                parentViewModel.postItemList(it)
            }
        })
        viewModel.getItemDetailsLiveData().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { ref ->
                parentViewModel.postItem(ref.deliveryId, ref.itemId, ref.referenceId)
            }
        })
        viewModel.getErrorMessageLiveData().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                // showErrorText is not defined in this class; it is inherited.
                showErrorText(it)
            }
        })
    }

    companion object {
        private const val ARG_DELIVERY_ID = "args-delivery-id"
        private const val ARG_ITEM_ID = "args-item-id"
        /**
         * The ids are stored in the arguments bundle, which the framework restores on recreation,
         * so onViewCreated can still read them.
         */
        fun newInstance(deliveryId: String, itemId: Long): PickItemSubsFragment {
            return PickItemSubsFragment().apply {
                arguments = Bundle().also {
                    it.putLong(ARG_ITEM_ID, itemId)
                    it.putString(ARG_DELIVERY_ID, deliveryId)
                }
            }
        }
    }
}
