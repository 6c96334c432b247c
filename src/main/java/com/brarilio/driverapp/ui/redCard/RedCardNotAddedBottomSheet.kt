/*
 * Shows a bottom sheet for a red card with two ways forward: adding the card to a device wallet or
 * requesting a physical card. Taps go to the activity-scoped RedCardNotAddedViewModel, and the
 * sheet reacts to its LiveData. The wallet path wraps the returned PushTokenizeRequest in a
 * callback for MainActivity. The physical path launches RequestPhysicalRedCardActivity, and its OK
 * result goes back through the ViewModel before MainActivity is opened for physical card entry.
 * Both completed paths dismiss the sheet. The ViewModel is obtained in onAttach, which runs before
 * onViewCreated binds views, registers observers and requests the title text.
 */
package com.brarilio.driverapp.ui.redCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.util.LiveEvent
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject

class RedCardNotAddedBottomSheet : BottomSheetDialogFragment() {
    companion object Factory {
        /**
         * Removes any bottom sheet already shown under the same tag and shows a new one for [params].
         */
        fun show(
            fragmentManager: FragmentManager,
            params: RedCardNotAddedBottomSheetParams
        ) {
            FragmentUtils.removeExistingFragment(fragmentManager, "RedCardNotAddedWarningFragment")
            var arguments: RedCardNotAddedBottomSheet = RedCardNotAddedBottomSheet()
            var extras: Bundle = Bundle()
            // This key must match the one read in onViewCreated, where a missing entry makes the
            // non-null cast throw.
            extras.putParcelable("red_card_bottom_sheet_params", params)
            arguments.setArguments(extras)
            arguments.show(fragmentManager, "RedCardNotAddedWarningFragment");
        }
    }

    /**
     * The app component fills this in onAttach, and it must be set before the ViewModelProviders
     * call that follows it there.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RedCardNotAddedViewModel>

    private lateinit var viewModel: RedCardNotAddedViewModel

    // UI elements
    private lateinit  var dialogTitle: TextView
    private lateinit  var dialogDescription: TextView
    private lateinit  var addToWalletButton: RelativeLayout
    private lateinit  var requestPhysicalRedCardButton: Button

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which DialogFragment does after
        // onCreate, so the bottom sheet theme applies.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_add_virtual_red_card, container, false);
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = arguments?.get("red_card_bottom_sheet_params") as RedCardNotAddedBottomSheetParams

        // Views are bound before observers are registered, since the text observers write to the
        // bound TextViews.
        bindViews(view)
        observeViewModel()
        // deviceWalletInfo.walletId is passed as the deviceId argument and may be null, while
        // hardwareId and cardToken must be non-null.
        setupButtonListeners(params.deviceWalletInfo.walletId, params.deviceWalletInfo.hardwareId, params.cardToken)

        // This runs after the observers are registered; the Unit it posts selects which title and
        // description they apply.
        viewModel.updateBottomSheetText(params.isCardVirtual)
    }

    public override fun onAttach(context: Context) {
        super.onAttach(context);
        DoorDashApp.getInstance().appComponent.injectRedCardNotAddedBottomSheet(this)
        // The ViewModel is scoped to the host activity, so it and its last LiveData values outlive
        // a single sheet; the context cast throws if the host is not a FragmentActivity.
        viewModel = ViewModelProviders.of(context as FragmentActivity, viewModelFactory).get(RedCardNotAddedViewModel::class.java);
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindViews(root: View) {
        dialogTitle = root.findViewById(R.id.dialog_title)
        dialogDescription = root.findViewById(R.id.dialog_description)
        addToWalletButton = root.findViewById(R.id.add_to_google_pay_button)
        requestPhysicalRedCardButton = root.findViewById(R.id.request_physical_red_card_button)
    }

    private fun setupButtonListeners(deviceId: String?, stableHardwareId: String, cardToken: String)  {
        requestPhysicalRedCardButton.setOnClickListener{
            viewModel.onRequestPhysicalCard()
        }

        addToWalletButton.setOnClickListener{
            viewModel.addCardToWallet(deviceId, stableHardwareId, cardToken)
        }
    }

    private fun observeViewModel() {
        // Observers use viewLifecycleOwner so they stop when the view is destroyed. Because the
        // ViewModel is activity-scoped, a newly shown sheet receives the last posted value of each
        // stream once started. That is why the action streams carry LiveEvent and are checked
        // before acting.
        viewModel.getTokenizeRequestLiveData().observe(viewLifecycleOwner, Observer(::addCardToWallet));
        viewModel.getPhysicalTextLiveData().observe(viewLifecycleOwner, Observer { showPhysicalCardContent() });
        viewModel.getVirtualTextLiveData().observe(viewLifecycleOwner, Observer { showVirtualCardContent() });
        viewModel.getRequestPhysicalCardLiveData().observe(viewLifecycleOwner, Observer(::requestPhysicalRedCard));
        viewModel.getRegisterPhysicalCardLiveData().observe(viewLifecycleOwner, Observer(::registerPhysicalRedCard));
        viewModel.getErrorLiveData().observe(viewLifecycleOwner, Observer { showErrorToast(it) });
    }

    private fun showPhysicalCardContent() {
        dialogTitle.setText(R.string.virtual_red_card_physical_bottom_sheet_title)
        dialogDescription.setText(R.string.virtual_red_card_physical_bottom_sheet_description)
    }

    private fun showVirtualCardContent() {
        dialogTitle.setText(R.string.virtual_red_card_bottom_sheet_title)
        dialogDescription.setText(R.string.virtual_red_card_bottom_sheet_description)
    }

    private fun addCardToWallet(event: LiveEvent<PushTokenizeRequest>)  {
        // Navigation and dismissal happen only when contentIfNotHandled yields a request; a null
        // result leaves the sheet open.
        val request = event.contentIfNotHandled
        if (request != null) {
            // TokenizeRequestAction wraps the request so that the intent it is given receives the
            // provisioning extra.
            MainActivity.openMainActivityWithIntent(requireContext(), "RedCardNotAddedWarningFragment", TokenizeRequestAction(request));

            // dismissAllowingStateLoss does not throw if the host state is already saved, which
            // can happen once another activity has started.
            dismissAllowingStateLoss();
        }
    }

    private fun requestPhysicalRedCard(event: LiveEvent<Unit>) {
        // The launch is skipped whenever consumeHandledState returns true.
        if (event.consumeHandledState()) {
            return
        }

        val requestPhysicalCardIntent = Intent(requireContext(), RequestPhysicalRedCardActivity::class.java)
        requestPhysicalCardIntent.putExtra("extra_has_existing_card", true);
        // Request code 3003 ties this launch to the check in onActivityResult; changing one
        // without the other cuts off the success path.
        startActivityForResult(requestPhysicalCardIntent, 3003);
    }

    private fun registerPhysicalRedCard(event: LiveEvent<Unit>) {
        if (event.consumeHandledState()) {
            return;
        }
        // NavigatePhysicalEntryAction adds the physical-entry flag extra to the intent it
        // receives.
        MainActivity.openMainActivityWithIntent(requireContext(), "RedCardNotAddedWarningFragment", NavigatePhysicalEntryAction);

        dismissAllowingStateLoss();
    }

    /**
     * Handles a successful result from RequestPhysicalRedCardActivity.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result for request 3003 continues the flow; a cancel or any other code leaves
        // the sheet as it is.
        if (requestCode == 3003 && resultCode == Activity.RESULT_OK) {
            viewModel.onRegisterPhysicalCardSuccess();
        }
    }

    private fun showErrorToast(error: Throwable) {
        // The toast shows one generic message whatever the error.
        Toast.makeText(requireContext(), getString(R.string.error_generic), Toast.LENGTH_LONG).show()
    }

    // Marks the main activity intent to open the physical red card entry.
    private object NavigatePhysicalEntryAction : ResultCallback<Intent> {
        public override fun onResult(arg: Intent) {
            arg.putExtra("extra-navigate-to-physical-red-card-entry", true);
        }
    }

    // Passes the tokenize request to the main activity to start the provisioning flow.
    private class TokenizeRequestAction : ResultCallback<Intent> {
        private val request: PushTokenizeRequest

        public constructor(request: PushTokenizeRequest) {
            this.request = request;
        }

        public override fun onResult(arg: Intent) {
            arg.putExtra("extra-start-red-card-provisioning-flow", this.request);
        }
    }
}
