/*
 * Shows the list of items to shop for in one delivery, inside a parent fragment whose shared view
 * model receives most navigation requests. onCreate injects the factories and then obtains this
 * fragment's view model and the parent's one. onViewCreated binds views, wires clicks and LiveData
 * observers, and then starts the delivery with the id that newInstance stored in the arguments.
 * Item taps flow from the Epoxy controller through itemListener into the view model. Its state
 * drives the list, checkout button and pending banner, while its one-shot events open dialogs,
 * bottom sheets or chat, or are relayed to the parent view model.
 */
package com.brarilio.driverapp.ui.onDash.confirmitems

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.android.dls.button.Button
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.DividerItemDecoration
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.custom.tooltip.text.TooltipPresenter
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.shop.confirmitems.dialog.ConfirmItemsOOSDialogFragment
import com.brarilio.driverapp.ui.onDash.confirmitems.dialog.FundRedCardBottomSheet
import com.brarilio.driverapp.ui.onDash.confirmitems.dialog.WaitingForCxBottomSheet
import com.brarilio.driverapp.ui.onDash.dispatch.EnterItemWeightBottomSheet
import com.brarilio.driverapp.ui.onDash.injection.dashmap.ContinueShoppingDialog
import com.brarilio.driverapp.ui.onDash.itemweight.EnterItemWeightFragment
import com.brarilio.driverapp.ui.onDash.itemweight.ItemWeightListener
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewState
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemCallbacks
import com.brarilio.driverapp.ui.onDash.shopdeliver.common.adapter.PickItemListController

/**
 * [PickItemListFragment] shows the list of items that the Dasher has to shop for.
 * Business logic is in the [PickItemListViewModel].
 *
 * @see PickItemListController builds the list of items.
 */
class PickItemListFragment : BaseDialogFragment(), ItemWeightListener {

    /**
     * These views are assigned in bindViews, which onViewCreated calls before anything reads them;
     * touching one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var itemsRecyclerView: EpoxyRecyclerView
    private lateinit var callButton: View
    private lateinit var textButton: DDChatBadgedButton
    private lateinit var calloutView: ConstraintLayout
    private lateinit var calloutTextView: TextView
    private lateinit var customerName: TextView
    private lateinit var buttonBackground: View
    private lateinit var proceedToCheckoutButton: Button
    private lateinit var viewModel: PickItemListViewModel
    /**
     * Taken from the parent fragment's ViewModel store, so any other caller that asks that same
     * parent for ShopDeliverViewModel gets this same instance.
     */
    private lateinit var parentViewModel: ShopDeliverViewModel
    private lateinit var loadingProgressBar: LinearLayout

    /**
     * Created at construction, before viewModel is assigned, which is fine because the controller
     * only calls back after the list is shown, long after onCreate. Deselecting an item is routed
     * to onItemEdit and a note change to updateCategoryFilter.
     */
    private val itemListener: PickItemCallbacks = object : PickItemCallbacks {
        override fun onItemSelected(itemId: Long) {
            viewModel.onItemSelected(itemId)
        }

        override fun onItemUpdateFailed(throwable: Throwable, itemId: Long) {
            viewModel.onItemError(throwable, itemId)
        }

        override fun onItemDeselected(itemId: Long) {
            viewModel.onItemEdit(itemId)
        }

        override fun onNoteChanged(categoryId: String, hasNote: Boolean) {
            viewModel.updateCategoryFilter(categoryId, hasNote)
        }
    }

    /**
     * Built once per fragment instance, so it outlives each view; onDestroyView detaches the
     * adapter for that reason.
     */
    private val pickItemListController = PickItemListController(itemListener)

    /**
     * Both factories must be injected before onCreate reaches the ViewModelProviders calls, or the
     * lateinit read throws.
     */
    lateinit var viewModelFactory: ViewModelFactory<PickItemListViewModel>
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>

    companion object {
        // The id is stored under "args-delivery-id". It is read back in onViewCreated and on a
        // reload signal, and orEmpty turns a missing argument into an empty string.
        fun newInstance(deliveryId: String): PickItemListFragment = PickItemListFragment().apply {
            arguments = Bundle().apply {
                putString("args-delivery-id", deliveryId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the ViewModelProviders calls below, because they read the injected
        // factories.
        DoorDashApp.getInstance().appComponent.injectPickItemListFragment(this)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickItemListViewModel::class.java)

        // requireParentFragment throws IllegalStateException unless this fragment was added as a
        // child of another fragment.
        requireParentFragment().let { parentFragment ->
            parentViewModel = ViewModelProviders
                .of(parentFragment, parentViewModelFactory)
                .get(ShopDeliverViewModel::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_pick_item_list, container, false)

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * bindViews has to run before setupClickListeners and observeViewModel, since both touch the
     * lateinit views. startDelivery runs last, once every observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupActionBar()
        bindViews(view)
        setupClickListeners()
        observeViewModel()

        viewModel.startDelivery(arguments?.getString("args-delivery-id").orEmpty())
    }

    private fun setupClickListeners() {
        itemsRecyclerView.setController(pickItemListController)

        callButton.setOnClickListener { viewModel.onStop() }
        textButton.setOnClickListener { viewModel.onStart() }
        // Checkout ends the flow through finishDelivery; the button's title comes from the view
        // state's checkoutButtonText.
        proceedToCheckoutButton.setOnClickListener { viewModel.finishDelivery() }
    }

    private fun observeViewModel() {
        // Each emission passes the complete UI model list to the controller rather than a change
        // set.
        viewModel.getPickItemListView().observe(viewLifecycleOwner, Observer {
            // order details
            pickItemListController.setData(it.pickUIModels)
            proceedToCheckoutButton.setTitleText(it.checkoutButtonText)

            // pending item banner
            if (it.showPendingItemsBanner) {
                calloutView.visibility = View.VISIBLE
                calloutTextView.text = it.pendingItemsText
            } else {
                // GONE rather than INVISIBLE, so the banner takes no layout space when no items
                // are pending.
                calloutView.visibility = View.GONE
            }
        })

        // Banner events open the call dialog and dialog events open the text dialog; both use the
        // tag "DeliveryContactDialog".
        viewModel.bannerEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { event ->
                ContactDialog.newCallDialog(event.deliveryId, event.maskingCode).show(
                    childFragmentManager,
                    "DeliveryContactDialog"
                )
            }
        })

        viewModel.dialogEvents.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { event ->
                ContactDialog.newTextDialogWithMessage(event.deliveryId, event.maskingCode, event.optionalSmsMessage)
                    .show(
                        childFragmentManager,
                        "DeliveryContactDialog"
                    )
            }
        })
        // If the fragment is detached, activity is null and no chat opens. The event content has
        // already been taken by then, so it is not retried.
        viewModel.channelState.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { state ->
                activity?.let { activity ->
                    DeliveryChatRouter(activity).routeToChatChannel(state.chatUrl, state.otherPartyUserName)
                }
            }
        })
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer { unreadCount -> textButton.setUnreadMessagesCount(unreadCount) })
        viewModel.getDeliveryInfo().observe(viewLifecycleOwner, Observer { uiModel -> bindUiModel(uiModel) })
        viewModel.getGenericErrorMessage().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message ->
                showErrorText(message)
            }
        })
        // From here on, most events are not handled locally but handed to the parent view model,
        // which owns navigation between the shop screens.
        viewModel.getItemDetailsLiveData().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { event ->
                parentViewModel.postItem(event.deliveryId, event.itemId, event.referenceId)
            }
        })
        // consumeHandledState returning true means this signal was already acted on, so
        // re-delivery after a view recreation does not show the dialog again.
        viewModel.getResetSignal().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            ContinueShoppingDialog.show(childFragmentManager)
        })
        // The message and childFragmentManager are handed to
        // ConfirmItemsOOSDialogFragment.newInstance; this observer makes no separate show call.
        viewModel.getNetworkErrorMessage().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message ->
                ConfirmItemsOOSDialogFragment.newInstance(
                    childFragmentManager,
                    message
                )
            }
        })
        viewModel.getCheckoutErrorMessage().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message ->
                parentViewModel.showBarcode(message)
            }
        })
        viewModel.getSnackbarMessage().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { message ->
                parentViewModel.postCheckout(message)
            }
        })
        viewModel.getSubstitutionLiveData().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { event ->
                parentViewModel.postCxSub(event.deliveryId, event.itemId)
            }
        })
        // Visibility flips only when an unhandled event arrives; an already-handled event leaves
        // the spinner as it was.
        viewModel.getLoadingStateLive().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { isLoading ->
                loadingProgressBar.visibility = if (isLoading) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
        viewModel.getFetchErrorMessage().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { message -> parentViewModel.postAllItemsOos(message) }
        })
        viewModel.getPendingItemNavigation().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { parentViewModel.postDelivery(it.deliveryId, it.itemId) }
        })
        viewModel.getShopShowSignal().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            WaitingForCxBottomSheet.show(childFragmentManager)
        })
        viewModel.getCheckoutNavigationLive().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { parentViewModel.postRewards(it) }
        })
        // This fragment implements ItemWeightListener, and its onWeightSubmitted refreshes the
        // order details for the given delivery.
        viewModel.getWeightPendingLiveData().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { ref ->
                EnterItemWeightFragment.show(childFragmentManager, ref.deliveryId, ref.itemId)
            }
        })
        viewModel.getCartUnavailableMessage().observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { message ->
                EnterItemWeightBottomSheet.show(childFragmentManager, message)
            }
        })
        // The refresh reuses the delivery id from the arguments and runs before requestDismiss is
        // called.
        viewModel.getReloadSignal().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            viewModel.refreshOrderDetails(arguments?.getString("args-delivery-id").orEmpty())
            viewModel.requestDismiss()
        })
        viewModel.getShopPromptSignal().observe(viewLifecycleOwner, Observer {
            if (it.consumeHandledState()) return@Observer
            FundRedCardBottomSheet.show(childFragmentManager)
        })
        // Only true shows the tooltip; false does nothing and does not hide a tooltip that is
        // already shown.
        viewModel.getProgressVisible().observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.let { show ->
                if (show) showCheckoutTooltip()
            }
        })
    }

    private fun bindViews(view: View) {
        itemsRecyclerView = view.findViewById(R.id.items_recycler_view)
        callButton = view.findViewById(R.id.call_button)
        textButton = view.findViewById(R.id.text_button)
        calloutView = view.findViewById(R.id.callout_view)
        calloutTextView = view.findViewById(R.id.callout_text)
        customerName = view.findViewById(R.id.customer_name)
        buttonBackground = view.findViewById(R.id.button_bg)
        proceedToCheckoutButton = view.findViewById(R.id.proceed_to_checkout)
        // A null animator turns off item change animations, so each setData redraws rows without
        // animating them.
        itemsRecyclerView.itemAnimator = null
        itemsRecyclerView.addItemDecoration(DividerItemDecoration(context, 1))
        loadingProgressBar = view.findViewById(R.id.progress_container)
    }

    /**
     * The tooltip is anchored to the checkout button, with y lifted by twice the 3.5x margin. For
     * example, a 28px margin gives yOffsetPx = -56. Without a context, no tooltip is shown.
     */
    private fun showCheckoutTooltip() {
        context?.let { context ->
            val xOffsetPx = resources.getDimensionPixelSize(R.dimen.default_margin_2_5x)
            val visibleOffset = resources.getDimensionPixelSize(R.dimen.default_margin_3_5x)
            val yOffsetPx = -(visibleOffset * 2)
            TooltipPresenter.Builder(
                context,
                proceedToCheckoutButton,
                R.string.pick_item_list_checkout_tooltip_text,
                TooltipPresenter.TooltipType.INFO,
                false,
                this,
                null
            ).build().show(xOffsetPx, yOffsetPx, true)
        }
    }

    private fun setupActionBar() {
        // In a host that is not an AppCompatActivity, the action bar setup is skipped entirely.
        val activity = activity as? AppCompatActivity ?: return
        activity.supportActionBar?.setTitle(R.string.pick_item_list_title)
        // The item list has no up button: the item screens' word would close the dash here.
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        // A zero elevation removes the action bar's shadow above the list.
        activity.supportActionBar?.elevation = 0f
    }

    /**
     * Call and text buttons are shown or removed independently, according to the contact view
     * state's flags.
     */
    private fun bindUiModel(uiModel: ShopDeliverContactViewState) {
        customerName.text = uiModel.customerName
        callButton.visibility = if (uiModel.doShowCallButton) View.VISIBLE else View.GONE
        textButton.visibility = if (uiModel.doShowTextButton) View.VISIBLE else View.GONE
    }

    /**
     * This refreshes with the delivery id passed in by the callback, not the one stored in the
     * arguments.
     */
    override fun onWeightSubmitted(deliveryId: String) {
        viewModel.refreshOrderDetails(deliveryId)
    }

    override fun onDestroyView() {
        // The adapter is cleared before super so that the RecyclerView releases the controller's
        // adapter. The controller outlives the view and would otherwise keep a reference to the
        // destroyed view hierarchy.
        itemsRecyclerView.adapter = null
        super.onDestroyView()
    }
}
