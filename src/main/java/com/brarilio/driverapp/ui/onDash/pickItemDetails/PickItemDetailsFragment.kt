/*
 * Shows one item to be picked, with its name and quantity, its image and three action buttons, all
 * driven by PickItemDetailsViewModel through LiveData. onCreate injects the factories and builds
 * two view models: this fragment's own, and a ShopDeliverViewModel scoped to the parent fragment
 * so the parent sees what this screen posts. onViewCreated binds the views, wires the clicks,
 * registers the observers and only then asks the view model to load the delivery, so the first
 * state already has a renderer. Button clicks go to the view model. Its one-shot events come back
 * as child dialogs, chat routing, weight entry, or calls into the parent view model.
 */
package com.brarilio.driverapp.ui.onDash.pickItemDetails

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemQuantityDialog
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ItemUnavailableDialog
import com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightFragment
import com.brarilio.driverapp.ui.onDash.itemweight.ItemWeightListener
import javax.inject.Inject

/**
 * As an ItemWeightListener, this fragment takes the weight-entry result through onWeightSubmitted
 * and hands it to its view model.
 */
class PickItemDetailsFragment : BaseDialogFragment(), ItemWeightListener {

    /**
     * Both factories are filled by the injection call in onCreate and must be set before
     * ViewModelProviders uses them there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemDetailsViewModel>
    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    /**
     * Set in onCreate; reading either view model earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: PickItemDetailsViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel

    /**
     * Assigned in bindViews, so these references are only usable from onViewCreated onward.
     */
    private lateinit var itemName: TextView
    private lateinit var itemImage: ImageView
    private lateinit var itemUnavailableButton: Button
    private lateinit var differentQuantityButton: Button
    private lateinit var addItemButton: Button

    private fun requireViewModel() = viewModel

    /**
     * Each click only delegates to the view model; any visible result comes back through the
     * observers below.
     */
    private fun bindClickListeners() {
        itemUnavailableButton.setOnClickListener { requireViewModel().handleNextAction() }
        differentQuantityButton.setOnClickListener { requireViewModel().onCloseClicked() }
        addItemButton.setOnClickListener { requireViewModel().submitItemDetails() }
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered afresh for each new view. Event payloads are read with getContentIfNotHandled,
     * and a null result skips the handler.
     */
    private fun observeViewModel() {
        viewModel.uiState.observe(
            viewLifecycleOwner,
            Observer { viewState ->
                renderItem(viewState)
            }
        )
        viewModel.errorMessage.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    showErrorText(it)
                }
            }
        )
        // Each navigation action maps to a child dialog or a call on the parent view model; any
        // other action value does nothing.
        viewModel.navigation.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { nav ->
                    when (nav.action) {
                        ItemUnavailableAction.CONTACT_CX ->
                            ContactCustomerDialogFragment.show(childFragmentManager)
                        ItemUnavailableAction.CONFIRM_UNAVAILABLE ->
                            ItemUnavailableDialog.show(childFragmentManager)
                        // The preferred-substitutes flow is left to the parent view model, keyed
                        // by the delivery and item ids carried in the event.
                        ItemUnavailableAction.SHOW_CX_PREFERRED_SUBS ->
                            parentViewModel.postDelivery(nav.deliveryId, nav.itemId)
                        else -> Unit
                    }
                }
            }
        )
        viewModel.deliveryIdEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    parentViewModel.postItemList(it)
                }
            }
        )
        // This event is checked with consumeHandledState rather than read for content, and the
        // quantity dialog opens only when that returns false.
        viewModel.dismissEvent.observe(
            viewLifecycleOwner,
            Observer { event ->
                if (!event.consumeHandledState()) {
                    ItemQuantityDialog.show(childFragmentManager)
                }
            }
        )
        viewModel.preferredSubsNav.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    parentViewModel.postCxSub(it.deliveryId, it.itemId)
                }
            }
        )
        // Call and text events both carry a delivery id and masking code and share the
        // "DeliveryContactDialog" tag; the text variant also passes an optional SMS message.
        viewModel.getPickerEvents().observe(
            viewLifecycleOwner,
            Observer { event ->
                val shopDeliverCallTextEvent = event.getContentIfNotHandled() ?: return@Observer
                val callDialog = ContactDialog.newCallDialog(shopDeliverCallTextEvent.deliveryId, shopDeliverCallTextEvent.maskingCode)
                callDialog.show(childFragmentManager, "DeliveryContactDialog")
            }
        )
        viewModel.getToastEvents().observe(
            viewLifecycleOwner,
            Observer { event ->
                val shopDeliverCallTextEvent = event.getContentIfNotHandled() ?: return@Observer
                val textDialog = ContactDialog.newTextDialogWithMessage(
                    shopDeliverCallTextEvent.deliveryId, shopDeliverCallTextEvent.maskingCode, shopDeliverCallTextEvent.optionalSmsMessage)
                textDialog.show(childFragmentManager, "DeliveryContactDialog")
            }
        )
        viewModel.channelState.observe(
            viewLifecycleOwner,
            Observer { event ->
                val chatChannelState = event.getContentIfNotHandled() ?: return@Observer
                // activity is null once the fragment is detached, and chat routing is then
                // skipped.
                activity?.let {
                    DeliveryChatRouter(it).routeToChatChannel(
                        chatChannelState.chatUrl, chatChannelState.otherPartyUserName
                    )
                }
            }
        )
        // Weight entry opens as a child fragment; its result returns through onWeightSubmitted.
        viewModel.waitSubNav.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { subItemModel ->
                    EnterItemWeightFragment.show(childFragmentManager, subItemModel.deliveryId, subItemModel.itemId)
                }
            }
        )
    }

    /**
     * Runs on every uiState emission and overwrites all bound views, so re-rendering the same
     * state is harmless.
     */
    private fun renderItem(viewState: ItemDetailsUIModel) {
        itemName.text = viewState.itemDetails
        addItemButton.setTitleText(viewState.addButtonText)

        // An empty URL never reaches Glide; the placeholder is set directly, and no screen-view
        // log comes from this path.
        if (viewState.imageUrl.isNotEmpty()) {
            Glide.with(requireContext())
                .load(viewState.imageUrl)
                .listener(object : RequestListener<Drawable> {
                    // Logs the first root cause, or null when the exception is null or has no
                    // causes. Returning false lets Glide go on with its default failure handling
                    // on the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireViewModel().logSubstitutionError(e?.rootCauses?.let { it.firstOrNull() })
                        return false
                    }

                    // The screen view is logged only once an image has loaded. Returning false
                    // still lets Glide put the drawable into itemImage.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        requireViewModel().logScreenViewed()
                        return false
                    }
                })
                .placeholder(R.drawable.ic_item_details_placeholder)
                .into(itemImage)
        } else {
            itemImage.setImageResource(R.drawable.ic_item_details_placeholder)
        }
        // GONE, unlike INVISIBLE, also frees the button's layout space.
        itemUnavailableButton.visibility = if (viewState.showItemUnavailableButton) View.VISIBLE else View.GONE
        differentQuantityButton.visibility = if (viewState.showChangeQuantityButton) View.VISIBLE else View.GONE
    }

    private fun bindViews(rootView: View) {
        itemName = rootView.findViewById(R.id.item_name_quantity)
        itemImage = rootView.findViewById(R.id.item_image)
        itemUnavailableButton = rootView.findViewById(R.id.item_unavailable_button)
        differentQuantityButton = rootView.findViewById(R.id.different_quantity_button)
        addItemButton = rootView.findViewById(R.id.add_item_button)
    }

    /**
     * Only an AppCompatActivity host gets the title and up indicator. The up arrow is swapped for
     * a WordDrawable of the close string, tinted to the theme's primary text color, and the
     * default arrow stays if the context or color can't be resolved.
     */
    private fun setupActionBar() {
        if (activity is AppCompatActivity) {
            val activity: AppCompatActivity = activity as AppCompatActivity
            activity.supportActionBar?.setTitle(R.string.pick_item_details_title)
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)

            // set back button color
            val backArrow: Drawable? = context?.let { WordDrawable(it, R.string.close) }
            val colorOnTheme: Int? = context?.getColorFromAttr(android.R.attr.textColorPrimary)
            if (backArrow != null && colorOnTheme != null) {
                backArrow.setTint(colorOnTheme)
                activity.supportActionBar?.setHomeAsUpIndicator(backArrow)
            }
        }
    }

    /**
     * Injection must come before the two ViewModelProviders calls. requireParentFragment throws if
     * this fragment is not hosted inside another fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DoorDashApp.getInstance().appComponent.injectPickItemDetailsFragment(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickItemDetailsViewModel::class.java)
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory).get(ShopDeliverViewModel::class.java)
    }

    /**
     * The action bar is configured before the layout is inflated. The root is attached later by
     * the fragment manager, hence attachToRoot false.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupActionBar()
        return inflater.inflate(R.layout.fragment_pick_item_details, container, false)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindClickListeners()
        observeViewModel()
        // The literal keys must match the companion constants. Missing arguments fall back to item
        // 0 and delivery "0". A sub-item id that is absent or 0 becomes null, so newInstance("42",
        // 7, null) loads delivery "42", item 7, sub-item null.
        val itemId = arguments?.getLong("args-item-id") ?: 0L
        val deliveryId = arguments?.getString("args-delivery-id") ?: "0"
        val subItemId = arguments?.getLong("args-sub-item-id", 0L)?.takeIf { it != 0L }
        viewModel.loadDelivery(deliveryId, itemId, subItemId)
    }

    /**
     * Callback from weight entry; the submitted delivery id goes straight to the view model.
     */
    override fun onWeightSubmitted(deliveryId: String) = requireViewModel().onDeliveryIdSelected(deliveryId)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * newInstance is the way to pass ids in, since onViewCreated reads them only from the
     * arguments bundle.
     */
    companion object Factory {
        private const val ARGS_ITEM_ID = "args-item-id"
        private const val ARG_DELIVERY_ID = "args-delivery-id"
        private const val ARGS_SUB_ITEM_ID = "args-sub-item-id"

        fun newInstance(deliveryId: String, itemId: Long, subItemId: Long?): PickItemDetailsFragment {
            val fragment = PickItemDetailsFragment()
            val args = Bundle()
            args.putLong(ARGS_ITEM_ID, itemId)
            args.putString(ARG_DELIVERY_ID, deliveryId)
            // A null subItemId leaves the key out, and onViewCreated reads it back as null; an
            // explicit 0 is also read as null.
            subItemId?.let { args.putLong(ARGS_SUB_ITEM_ID, subItemId) }
            fragment.arguments = args
            return fragment
        }
    }
}
