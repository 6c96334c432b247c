/*
 * Shows a substitution screen with call and text buttons for reaching the customer, an Epoxy list
 * of item rows and a close-styled action bar. Arguments from newInstance feed viewModel.start. The
 * fragment observes the substitutions view model, renders list and contact state, and turns its
 * one-time events into dialogs, sheets, chat navigation and calls on the parent
 * ShopDeliverViewModel. The same view model instance serves as both callback targets of the Epoxy
 * controller, so row taps flow back into it.
 */
package com.brarilio.driverapp.ui.onDash.shopdeliver.substitutions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.airbnb.epoxy.EpoxyRecyclerView
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.ui.common.WordDrawable
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.brarilio.driverapp.chat.DeliveryChatRouter
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.chat.view.DDChatBadgedButton
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.ui.onDash.common.contactDialog.ContactDialog
import com.brarilio.driverapp.ui.onDash.barcode3.ConfirmNoCameraDialog
import com.brarilio.driverapp.ui.onDash.barcode3.ScanBarcodeSheet
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverContactViewState
import com.brarilio.driverapp.ui.onDash.pickItem.container.ShopDeliverViewModel
import javax.inject.Inject

class PickItemSubsContactCxFragment : BaseDialogFragment() {

    private lateinit var viewModel: PickItemSubstitutionsViewModel
    private lateinit var parentViewModel: ShopDeliverViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<PickItemSubstitutionsViewModel>
    @Inject
    lateinit var parentViewModelFactory: ViewModelFactory<ShopDeliverViewModel>
    private lateinit var epoxyController: PickItemSubsContactCxEpoxyController

    private lateinit var epoxyRecyclerView: EpoxyRecyclerView

    private lateinit var callButton: View
    private lateinit var textButton: DDChatBadgedButton
    private lateinit var customerName: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the ViewModelProviders calls below, because both factories are
        // lateinit fields filled here and reading them earlier throws.
        DoorDashApp.getInstance().appComponent.injectPickItemSubsContactCxFragment(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PickItemSubstitutionsViewModel::class.java)
        // Scoped to the parent fragment, so this screen shares one ShopDeliverViewModel instance
        // with that parent; requireParentFragment throws if this fragment is not nested.
        parentViewModel = ViewModelProviders.of(requireParentFragment(), parentViewModelFactory).get(ShopDeliverViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pick_item_subs_contact_cx, container, false)
    }

    override fun onPause() {
        super.onPause()
        // Pause and resume are forwarded so the view model's onPause and onResume follow this
        // fragment's lifecycle.
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: bindViews creates epoxyController and textButton, which the observers in
        // observeViewModel use, and viewModel.start runs only after the observers are attached.
        configureActionBar()
        bindViews(view)
        observeViewModel()
        bindClickListeners()
        // Missing arguments fall back to item id 0 and delivery id "0", so start is still called
        // rather than failing.
        val itemId = arguments?.getLong(ARGS_ITEM_ID) ?: 0L
        val deliveryId = arguments?.getString(ARG_DELIVERY_ID) ?: "0"
        viewModel.start(deliveryId, itemId)
    }

    private fun observeViewModel() {
        // Each new picks list replaces the controller's data and triggers a model rebuild.
        viewModel.picks.observe(viewLifecycleOwner, Observer { viewState -> epoxyController.setData(viewState) })
        // Every one-time handler here acts only on the non-null content returned by
        // getContentIfNotHandled; a null result skips the action.
        viewModel.deliveryIdData.observe(viewLifecycleOwner, Observer { oneTimeEvent -> oneTimeEvent.getContentIfNotHandled()?.let(parentViewModel::postItemList) })
        viewModel.substituteItemData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                parentViewModel.postItem(it.deliveryId, it.itemId, it.referenceId)
            }
        })
        viewModel.dismissData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                // A dismiss event opens the barcode scanning sheet in the child fragment manager,
                // tying its lifetime to this fragment.
                ScanBarcodeSheet.show(childFragmentManager)
            }
        })
        viewModel.completeData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                ConfirmNoCameraDialog.showConfirmNoCamera(childFragmentManager)
            }
        })
        viewModel.refundData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                parentViewModel.postDeliveryState(it.deliveryId, it.itemId)
            }
        })
        viewModel.contactCustomerState.observe(viewLifecycleOwner, Observer { viewState -> renderViewState(viewState) })
        viewModel.contactDialogData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                // Both contact dialogs are added to the child fragment manager under the same tag,
                // DeliveryContactDialog.
                ContactDialog
                    .newCallDialog(it.deliveryId, it.maskingCode)
                    .show(childFragmentManager, "DeliveryContactDialog")
            }
        })
        viewModel.contactErrorData.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                ContactDialog
                    .newTextDialogWithMessage(it.deliveryId, it.maskingCode, it.optionalSmsMessage)
                    .show(childFragmentManager, "DeliveryContactDialog")
            }
        })
        viewModel.channelState.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let {
                // activity is null when the fragment is detached, and the chat route is then
                // skipped without notice.
                activity?.apply {
                    DeliveryChatRouter(this).routeToChatChannel(it.chatUrl, it.otherPartyUserName)
                }
            }
        })
        viewModel.unreadCount.observe(viewLifecycleOwner, Observer {
            textButton.setUnreadMessagesCount(it)
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, Observer { oneTimeEvent ->
            oneTimeEvent.getContentIfNotHandled()?.let { showErrorText(it) }
        })
    }

    private fun bindClickListeners() {
        callButton.setOnClickListener {
            viewModel.retryContactCustomer()
        }
        textButton.setOnClickListener {
            viewModel.dismissContactDialog()
        }
    }

    private fun bindViews(view: View) {
        with(view) {
            callButton = findViewById(R.id.call_button)
            textButton = findViewById(R.id.text_button)
            customerName = findViewById(R.id.customer_name)
            epoxyRecyclerView = findViewById(R.id.recycler_view)
            // The view model is passed as both SubstitutionCallbacks and PickItemCallbacks, so it
            // must implement both interfaces.
            epoxyController = PickItemSubsContactCxEpoxyController(viewModel, viewModel)
            epoxyRecyclerView.setController(epoxyController)
        }
    }

    private fun configureActionBar() {
        // Returns early when the host is not an AppCompatActivity, leaving the action bar
        // untouched.
        val hostActivity = activity as? AppCompatActivity ?: return
        hostActivity.supportActionBar?.setTitle(R.string.substitute_item_cx_approved_title)
        hostActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The up arrow is replaced by a drawable of the close string, tinted with the theme's
        // primary text color. It is applied only when both the context and the color resolve.
        val upArrow = context?.let { WordDrawable(it, R.string.close) }
        val color = context?.getColorFromAttr(android.R.attr.textColorPrimary)
        if (upArrow != null && color != null) {
            upArrow.setTint(color)
            hostActivity.supportActionBar?.setHomeAsUpIndicator(upArrow)
        }
    }

    private fun renderViewState(viewState: ShopDeliverContactViewState) {
        customerName.text = viewState.customerName
        // GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
        callButton.visibility = if (viewState.doShowCallButton) View.VISIBLE else View.GONE
        textButton.visibility = when {
            viewState.doShowTextButton -> View.VISIBLE
            else -> View.GONE
        }
    }

    companion object {

        private const val ARGS_ITEM_ID = "args-item-id"
        private const val ARG_DELIVERY_ID = "args-delivery-id"

        /**
         * Packs the ids into arguments so they survive fragment recreation; onViewCreated reads
         * them back with the keys above.
         */
        fun newInstance(deliveryId: String, itemId: Long): PickItemSubsContactCxFragment {

            return PickItemSubsContactCxFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARGS_ITEM_ID, itemId)
                    putString(ARG_DELIVERY_ID, deliveryId)
                }
            }
        }
    }
}
