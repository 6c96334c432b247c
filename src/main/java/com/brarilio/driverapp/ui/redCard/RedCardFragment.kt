/*
 * Shows the driver's red card state and lets the driver add it to the device wallet, mark it lost
 * or request a physical card. onAttach injects the dependencies and fetches an activity-scoped
 * RedCardViewModel before onCreate uses it to register a wallet data-change listener. Button taps
 * only call the view model. Its signals come back through observeViewModel and become either a
 * fixed show/hide layout of the same views or a launched activity. Activity results are routed
 * back to the view model by request code. Marking a card lost starts a once-per-second poll of the
 * deletion job on a single-thread scheduler, which stops on the first final answer or after ten
 * attempts.
 */
package com.brarilio.driverapp.ui.redCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.DoorDashApp
import com.brarilio.driverapp.R
import com.brarilio.driverapp.core.models.domain.RedCardInfo
import com.brarilio.driverapp.core.models.domain.WalletProvisioningState
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.WalletTokenProvisioner
import com.brarilio.driverapp.ui.AbstractToolbarActivity
import com.brarilio.driverapp.ui.BaseDialogFragment
import com.brarilio.driverapp.ui.MainActivity
import com.brarilio.driverapp.ui.common.ViewModelFactory
import com.brarilio.driverapp.analytics.FragmentUtils
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.analytics.ResultCallback
import com.brarilio.driverapp.analytics.TapAndPayManager
import com.brarilio.driverapp.intents.IntentResolver
import com.brarilio.driverapp.analytics.theme.getColorFromAttr
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.TapAndPayClient
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * The fragment keeps no card state of its own apart from the deletion poll. Every screen is
 * rebuilt from the view model's signals, so any render method can run after any other.
 */
class RedCardFragment : BaseDialogFragment() {

    companion object {

        /**
         * Creates a new instance without arguments.
         **/
        @JvmStatic
        fun newInstance(): RedCardFragment {
            // No arguments bundle is set, so onCreate skips the setPushProvisioning call entirely.
            return RedCardFragment()
        }

        /**
         * Creates a new instance that carries whether physical red cards are allowed.
         **/
        @JvmStatic
        fun newInstanceWithPhysicalCards(allowPhysicalRedCards: Boolean): RedCardFragment {
            // onCreate reads the flag back under the same key and passes it to
            // viewModel.setPushProvisioning.
            val bundle = Bundle().apply {
                putBoolean(ARG_ALLOW_PHYSICAL_RED_CARDS, allowPhysicalRedCards)
            }
            return RedCardFragment().apply {
                arguments = bundle
            }
        }

        private const val ARG_ALLOW_PHYSICAL_RED_CARDS = "allow_physical_red_cards"

        /**
         * The three request codes must stay distinct, because onActivityResult branches only on
         * requestCode to decide which view model call a result turns into.
         */
        private const val PROVISION_CARD_REQUEST_CODE = 2001

        private const val PUSH_TOKENIZE_REQUEST_CODE = 2002

        private const val PHYSICAL_RED_CARD_REQUEST_CODE = 2003

        /**
         * PushTokenizeIntentSetter uses this key to attach the tokenize request to the intent that
         * opens MainActivity.
         */
        private const val EXTRA_PUSH_TOKENIZE_REQUEST_DATA = "extra-start-red-card-provisioning-flow"

        private const val EXTRA_SHOW_CARD_PROVISIONED = "extra-show-card-just-provisioned-modal"

        /**
         * The scheduler fires once every 1000 ms, so this gives about ten seconds of status checks
         * before the timeout failure is reported.
         */
        private const val DELETION_POLLING_MAX_ATTEMPT_COUNT = 10

        /**
         * Used by openGoogleWallet both for the enabled check and to fetch the launch intent.
         */
        private const val PAY_PACKAGE_NAME = "com.google.android.apps.walletnfcrel"
    }

    @Inject
    lateinit var walletHelper: TapAndPayManager

    @Inject
    lateinit var intentUtils: IntentResolver

    @Inject
    lateinit var dasherStateManager: DasherStateManager

    @Inject
    lateinit var redCardManager: WalletTokenProvisioner

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RedCardViewModel>

    /**
     * Assigned in onAttach from the host activity's ViewModelProvider, so it is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    private lateinit var viewModel: RedCardViewModel

    /**
     * The view fields below are assigned only in bindViews, from onViewCreated. Any render method
     * that runs before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mRedCardTitle: TextView

    private lateinit var mVirtualRedCardTitle: TextView

    private lateinit var mVirtualRedCardDescription: TextView

    private lateinit var mGetVirtualRedCardButton: Button

    private lateinit var mRequestPhysicalRedCardIfNotGenerated: Button

    private lateinit var mDelightNumberContainer: LinearLayout

    private lateinit var mLastFourContainer: LinearLayout

    private lateinit var mEditDelightNumber: EditText

    private lateinit var mEditLastFour: EditText

    private lateinit var mCardLostButton: Button

    private lateinit var mSetCardButton: Button

    private lateinit var mAddToGooglePayDescriptionText: TextView

    private lateinit var mSaveToGooglePayButton: RelativeLayout

    private lateinit var mOpenInGooglePayButton: Button

    private lateinit var mRequestPhysicalRedCard: Button

    /**
     * Holds the main-thread hops and status calls made by the deletion poll. onPause clears it,
     * which drops any poll result still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * This is a var because a shut-down executor rejects new tasks. checkRedCardDeletionJobStatus
     * creates a new one when onMarkCardLostResultHandler or onDestroy has called shutdownNow.
     */
    private var scheduleTaskExecutor = Executors.newScheduledThreadPool(1)

    /**
     * Set from the lost-card signal and read on the scheduler thread by every poll.
     */
    private var deletionJobId: String? = null

    /**
     * Counts down from DELETION_POLLING_MAX_ATTEMPT_COUNT, once per poll. Reaching zero switches
     * each later tick to reporting a timeout.
     */
    private var remainingPolls = 0

    private lateinit var tapAndPayClient: TapAndPayClient

    /**
     * Called by the wallet client when its data changes, and restarts provisioning in the view
     * model so the screen reflects the new wallet contents.
     */
    private val dataChangedListener = TapAndPay.DataChangedListener {
        viewModel.onProvisionStarted(tapAndPayClient)
    }

    /**
     * This relies on onAttach having already run, since the listener and the arguments branch both
     * use viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // create client
        tapAndPayClient = TapAndPay.getClient(requireActivity())
        // Registered here and removed in onDestroy, so the listener spans the whole fragment
        // lifetime, not just the time the view exists.
        tapAndPayClient.registerDataChangedListener(dataChangedListener)

        arguments?.let {
            val allowPhysicalRedCards = it.getBoolean(ARG_ALLOW_PHYSICAL_RED_CARDS)
            viewModel.setPushProvisioning(allowPhysicalRedCards)
        }
    }

    /**
     * Injection must happen before viewModelFactory is read two lines later.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        DoorDashApp.getInstance().appComponent.injectRedCardFragment(this)

        // The cast requires the host to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        viewModel = ViewModelProviders.of(context as FragmentActivity, viewModelFactory)
            .get(RedCardViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_virtual_red_card, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The progress dialog stays up until one of the render methods or the error handler calls
        // hideProgress in response to the retry below.
        showProgressMessage(R.string.red_card_progress_loading_info)

        viewModel.retryProvisioning(tapAndPayClient)
    }

    override fun onPause() {
        // Clearing rather than disposing keeps the CompositeDisposable usable when the fragment
        // resumes and a new poll is scheduled.
        disposables.clear()
        super.onPause()
    }

    override fun onDestroy() {
        tapAndPayClient.removeDataChangedListener(dataChangedListener)
        // shutdownNow interrupts a pending poll. onMarkCardLostResultHandler sees isShutdown and
        // returns without touching the UI.
        scheduleTaskExecutor.shutdownNow()
        super.onDestroy()
    }

    override fun onDestroyView() {
        hideProgress()
        FragmentUtils.hideKeyboard(requireActivity())
        super.onDestroyView()
    }

    /**
     * Views must be bound before listeners and observers, because observed LiveData can deliver
     * its current value immediately and render into the fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViews(view)
        bindClickListeners()
        observeViewModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Result codes with no branch here fall through silently. For example, a
            // PROVISION_CARD result other than OK or CANCELED leaves the progress dialog showing.
            PROVISION_CARD_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_CANCELED -> hideProgress()
                Activity.RESULT_OK -> viewModel.retryPushProvisioning(tapAndPayClient)
            }
            PUSH_TOKENIZE_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_CANCELED -> hideProgress()
                Activity.RESULT_OK -> {
                    // The id may be null if the extra is absent, and it is passed on as-is.
                    val id = data?.getStringExtra("extra_issuer_token_id")
                    viewModel.onTokenSaved(id)
                }
                else -> {
                    // Any result code other than OK or CANCELED is only logged as its decimal
                    // string; the progress dialog is not hidden here.
                    viewModel.logResultCode(resultCode.toString())
                }
            }
            // Only a successful physical card request leads to push provisioning; a cancel is
            // ignored.
            PHYSICAL_RED_CARD_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    viewModel.startPushProvisioning(tapAndPayClient)
                }
            }
        }
    }

    // ===========
    // Private
    // ===========
    private fun bindViews(rootView: View) {
        mRedCardTitle = rootView.findViewById(R.id.red_card_title)
        mVirtualRedCardTitle = rootView.findViewById(R.id.virtual_red_card_title)
        mVirtualRedCardDescription = rootView.findViewById(R.id.virtual_red_card_description)
        mDelightNumberContainer = rootView.findViewById(R.id.delight_number_container)
        mLastFourContainer = rootView.findViewById(R.id.last_four_container)
        mGetVirtualRedCardButton = rootView.findViewById(R.id.get_virtual_red_card_button)
        mRequestPhysicalRedCardIfNotGenerated =
            rootView.findViewById(R.id.request_physical_red_card_button_no_card_generated)
        mEditDelightNumber = rootView.findViewById(R.id.edit_delight_number)
        mEditLastFour = rootView.findViewById(R.id.edit_last_four)
        mCardLostButton = rootView.findViewById(R.id.mark_card_lost_button)
        mSetCardButton = rootView.findViewById(R.id.set_card_button)
        mAddToGooglePayDescriptionText = rootView.findViewById(R.id.add_to_google_pay_description_text)
        mSaveToGooglePayButton = rootView.findViewById(R.id.save_to_google_pay_button)
        mOpenInGooglePayButton = rootView.findViewById(R.id.open_in_google_pay_button)
        mRequestPhysicalRedCard = rootView.findViewById(R.id.request_physical_red_card_button)

        // The activity title is set on every view creation, so it follows the fragment back from
        // the back stack.
        activity?.setTitle(R.string.nav_red_card)
    }

    /**
     * The tap handlers only notify the view model. The dialog, the activity launch or the form
     * submission happens when the matching signal comes back in observeViewModel.
     */
    private fun bindClickListeners() {

        mCardLostButton.setOnClickListener {
            viewModel.acknowledgeCardLost()
        }

        mOpenInGooglePayButton.setOnClickListener {
            viewModel.acknowledgeProvisioned()
        }

        mSetCardButton.setOnClickListener {
            viewModel.dismissCard()
        }
        mRequestPhysicalRedCard.setOnClickListener {
            // The Boolean becomes the extra_has_existing_card extra in
            // launchRequestPhysicalRedCard: true from the button shown with a card, false from the
            // button shown when no card exists.
            viewModel.reportPushEnabled(true)
        }
        mRequestPhysicalRedCardIfNotGenerated.setOnClickListener {
            viewModel.reportPushEnabled(false)
        }
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner detaches every observer in onDestroyView, so no
        // callback can reach a view field of a destroyed view.
        viewModel.provisionedSignal.observe(viewLifecycleOwner, Observer(::showCardReadyToProvision))

        viewModel.successSignal.observe(viewLifecycleOwner, Observer<Unit> { showEmptyCardForm() })

        viewModel.deviceStateSignal.observe(viewLifecycleOwner, Observer(::showCardAlreadyProvisioned))

        viewModel.cardErrorSignal.observe(viewLifecycleOwner, Observer(::showRequestVirtualRedCard))

        viewModel.pushTokenizeRequestsLiveData.observe(viewLifecycleOwner, Observer(::addCardToWallet))

        viewModel.virtualCardSignal.observe(viewLifecycleOwner, Observer(::showCannotProvisionPhysicalCard))

        viewModel.secondaryCardSignal.observe(viewLifecycleOwner, Observer(::showCannotProvisionVirtualCard))

        viewModel.addedLiveData.observe(viewLifecycleOwner, Observer(::onCardSet))

        viewModel.lostCardLiveDataSignal.observe(viewLifecycleOwner, Observer(::checkRedCardDeletionJobStatus))

        viewModel.pushEnabledSignal.observe(viewLifecycleOwner, Observer(::launchRequestPhysicalRedCard))

        viewModel.dismissSignal.observe(viewLifecycleOwner, Observer(::markCardAsLostClicked))

        viewModel.acknowledgeSignal.observe(viewLifecycleOwner, Observer(::openGoogleWallet))

        viewModel.retrySignal.observe(viewLifecycleOwner, Observer(::submitCard))

        viewModel.resetSignal.observe(viewLifecycleOwner, Observer(::openDashboardAndShowJustProvisionedModal))

        // The signal value is destructured into a throwable and an optional string resource. A
        // null resource falls back to the generic retry message in showErrorMessage.
        viewModel.errorMessageSignal.observe(viewLifecycleOwner, Observer { message ->
            val (throwable, messageRes) = message
            showErrorMessage(throwable, messageRes)
        })
        viewModel.errorSignal.observe(viewLifecycleOwner, Observer {
            showErrorMessage(it)
        })
    }

    private fun addCardToWallet(event: OneTimeEvent<PushTokenizeRequest>) {
        // A OneTimeEvent that was already handled yields null here, so a redelivered signal, for
        // example after the view is recreated, does not open MainActivity a second time.
        val pushTokenizeRequestInfo = event.getContentIfNotHandled() ?: return

        // The progress dialog is left showing while MainActivity is opened with the request
        // attached.
        showProgressMessage(R.string.red_card_progress_set_card)
        MainActivity.openMainActivityWithIntent(
            requireContext(),
            "VirtualRedCardFragment",
            PushTokenizeIntentSetter(pushTokenizeRequestInfo)
        )
    }

    /**
     * It is handed to MainActivity.openMainActivityWithIntent as a callback that adds the tokenize
     * request to the outgoing intent under EXTRA_PUSH_TOKENIZE_REQUEST_DATA.
     */
    private class PushTokenizeIntentSetter(
        val request: PushTokenizeRequest
    ) : ResultCallback<Intent> {
        override fun onResult(result: Intent) {
            result.putExtra(EXTRA_PUSH_TOKENIZE_REQUEST_DATA, request)
        }
    }

    /**
     * This is a stateless object because the extra it adds is always the constant true.
     */
    private object JustProvisionedIntentSetter : ResultCallback<Intent> {
        override fun onResult(result: Intent) {
            result.putExtra(EXTRA_SHOW_CARD_PROVISIONED, true)
        }
    }

    /**
     * A new job id replaces any previous one and resets the attempt budget to the full ten.
     */
    private fun checkRedCardDeletionJobStatus(event: OneTimeEvent<String>) {
        val jobId = event.getContentIfNotHandled() ?: return
        deletionJobId = jobId
        remainingPolls = DELETION_POLLING_MAX_ATTEMPT_COUNT

        // Without this check, scheduleAtFixedRate on an executor already shut down by an earlier
        // poll or onDestroy would throw RejectedExecutionException.
        if (scheduleTaskExecutor.isShutdown) {
            scheduleTaskExecutor = Executors.newScheduledThreadPool(1)
        }
        // The first poll runs immediately and the next ones follow every 1000 ms on the
        // scheduler's thread, not the main thread.
        scheduleTaskExecutor.scheduleAtFixedRate({ pollDeletionJobStatus() }, 0, 1000, TimeUnit.MILLISECONDS)
    }

    /**
     * The span covers the whole upper-cased string, so the entire dialog button label takes the
     * given color.
     */
    private fun buildColoredUpperText(@StringRes label: Int, @ColorInt color: Int): CharSequence {
        return SpannableString(getString(label).uppercase(java.util.Locale.getDefault())).apply {
            setSpan(ForegroundColorSpan(color), 0, this.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }

    private fun hideProgress() {
        (activity as? AbstractToolbarActivity)?.hideProgressDialog()
    }

    /**
     * Only messageRes is shown, with R.string.error_generic_try_again when it is null. The
     * progress dialog is hidden first so the toast is not left under a spinner.
     */
    private fun showErrorMessage(error: Throwable?, @StringRes messageRes: Int? = null) {
        hideProgress()
        showFormattedToastRes(messageRes ?: R.string.error_generic_try_again, Toast.LENGTH_LONG)
    }

    /**
     * The card's details are shown read-only, with only the open-in-wallet action offered. The
     * lost-card button appears only for a physical card.
     */
    private fun showCardAlreadyProvisioned(tokenizedCardState: WalletProvisioningState.Provisioned) {
        hideProgress()
        val redCardInfo = tokenizedCardState.redCardInfo
        tokenizedCardState.deviceWalletInfo

        // The isVirtualCard flag picks which title is shown and whether a card can be reported
        // lost. The remaining views are set the same way in both cases.
        if (redCardInfo.isVirtualCard) {
            mVirtualRedCardTitle.visibility = View.VISIBLE
            mRedCardTitle.visibility = View.GONE
            mCardLostButton.visibility = View.GONE
        } else {
            mRedCardTitle.visibility = View.VISIBLE
            mVirtualRedCardTitle.visibility = View.GONE
            mCardLostButton.visibility = View.VISIBLE
        }
        mSetCardButton.visibility = View.GONE
        mVirtualRedCardDescription.visibility = View.GONE
        mGetVirtualRedCardButton.visibility = View.GONE
        mRequestPhysicalRedCardIfNotGenerated.visibility = View.GONE
        mDelightNumberContainer.visibility = View.VISIBLE
        mLastFourContainer.visibility = View.VISIBLE
        mAddToGooglePayDescriptionText.visibility = View.GONE
        mSaveToGooglePayButton.visibility = View.GONE
        mOpenInGooglePayButton.visibility = View.VISIBLE
        mRequestPhysicalRedCard.visibility = View.GONE
        // The fields are filled from the card info and then disabled, so the driver cannot edit an
        // already-known card.
        mEditDelightNumber.setText(redCardInfo.delightNumber)
        mEditLastFour.setText(redCardInfo.last4)
        mEditDelightNumber.isEnabled = false
        mEditLastFour.isEnabled = false
    }

    /**
     * Both input fields are cleared and enabled with the set-card button visible. This is the only
     * layout in which the driver can type a card number and last four.
     */
    private fun showEmptyCardForm() {
        hideProgress()
        mRedCardTitle.visibility = View.VISIBLE
        mVirtualRedCardTitle.visibility = View.GONE
        mCardLostButton.visibility = View.GONE
        mSetCardButton.visibility = View.VISIBLE
        mVirtualRedCardDescription.visibility = View.GONE
        mGetVirtualRedCardButton.visibility = View.GONE
        mRequestPhysicalRedCardIfNotGenerated.visibility = View.GONE
        mDelightNumberContainer.visibility = View.VISIBLE
        mLastFourContainer.visibility = View.VISIBLE
        mAddToGooglePayDescriptionText.visibility = View.GONE
        mSaveToGooglePayButton.visibility = View.GONE
        mOpenInGooglePayButton.visibility = View.GONE
        mRequestPhysicalRedCard.visibility = View.GONE
        mEditDelightNumber.setText("")
        mEditLastFour.setText("")
        mEditDelightNumber.isEnabled = true
        mEditLastFour.isEnabled = true
    }

    /**
     * Like showCardAlreadyProvisioned, but the wallet-save button and its description are shown
     * instead of the open-in-wallet button.
     */
    private fun showCardReadyToProvision(readyToProvisionState: WalletProvisioningState.ReadyForProvisioning) {
        hideProgress()
        val redCardInfo = readyToProvisionState.redCardInfo
        val deviceWalletInfo = readyToProvisionState.deviceWalletInfo
        // mRequestPhysicalRedCard is made visible only in the virtual branch; the physical branch
        // leaves it as the previous layout set it.
        if (redCardInfo.isVirtualCard) {
            mVirtualRedCardTitle.visibility = View.VISIBLE
            mRedCardTitle.visibility = View.GONE
            mCardLostButton.visibility = View.GONE
            mRequestPhysicalRedCard.visibility = View.VISIBLE
        } else {
            mRedCardTitle.visibility = View.VISIBLE
            mVirtualRedCardTitle.visibility = View.GONE
            mCardLostButton.visibility = View.VISIBLE
        }
        mSetCardButton.visibility = View.GONE
        mVirtualRedCardDescription.visibility = View.GONE
        mGetVirtualRedCardButton.visibility = View.GONE
        mRequestPhysicalRedCardIfNotGenerated.visibility = View.GONE
        mDelightNumberContainer.visibility = View.VISIBLE
        mLastFourContainer.visibility = View.VISIBLE
        mAddToGooglePayDescriptionText.visibility = View.VISIBLE
        mSaveToGooglePayButton.visibility = View.VISIBLE
        mOpenInGooglePayButton.visibility = View.GONE
        mEditDelightNumber.setText(redCardInfo.delightNumber)
        mEditLastFour.setText(redCardInfo.last4)
        mEditDelightNumber.isEnabled = false
        mEditLastFour.isEnabled = false
        // The listener is reattached on every render, so it always captures the wallet and card
        // identifiers from the latest ready-to-provision state.
        mSaveToGooglePayButton.setOnClickListener {
            viewModel.requestPushTokenize(
                deviceWalletInfo.walletId,
                deviceWalletInfo.hardwareId,
                redCardInfo.cardToken
            )
        }
    }

    /**
     * Shows a physical card's details read-only with the lost-card action, and hides both wallet
     * actions.
     */
    private fun showCannotProvisionPhysicalCard(info: RedCardInfo) {
        hideProgress()
        mRedCardTitle.visibility = View.VISIBLE
        mVirtualRedCardTitle.visibility = View.GONE
        mCardLostButton.visibility = View.VISIBLE
        mSetCardButton.visibility = View.GONE
        mVirtualRedCardDescription.visibility = View.GONE
        mGetVirtualRedCardButton.visibility = View.GONE
        mRequestPhysicalRedCardIfNotGenerated.visibility = View.GONE
        mDelightNumberContainer.visibility = View.VISIBLE
        mLastFourContainer.visibility = View.VISIBLE
        mAddToGooglePayDescriptionText.visibility = View.GONE
        mSaveToGooglePayButton.visibility = View.GONE
        mOpenInGooglePayButton.visibility = View.GONE
        mEditDelightNumber.setText(info.delightNumber)
        mEditLastFour.setText(info.last4)
        mEditDelightNumber.isEnabled = false
        mEditLastFour.isEnabled = false
    }

    /**
     * The virtual-card counterpart: the physical-card request button is offered instead of the
     * lost-card action, and neither wallet action is shown.
     */
    private fun showCannotProvisionVirtualCard(info: RedCardInfo) {
        hideProgress()
        mVirtualRedCardTitle.visibility = View.VISIBLE
        mRedCardTitle.visibility = View.GONE
        mCardLostButton.visibility = View.GONE
        mRequestPhysicalRedCard.visibility = View.VISIBLE
        mSetCardButton.visibility = View.GONE
        mVirtualRedCardDescription.visibility = View.GONE
        mGetVirtualRedCardButton.visibility = View.GONE
        mRequestPhysicalRedCardIfNotGenerated.visibility = View.GONE
        mDelightNumberContainer.visibility = View.VISIBLE
        mLastFourContainer.visibility = View.VISIBLE
        mAddToGooglePayDescriptionText.visibility = View.GONE
        mSaveToGooglePayButton.visibility = View.GONE
        mOpenInGooglePayButton.visibility = View.GONE
        mEditDelightNumber.setText(info.delightNumber)
        mEditLastFour.setText(info.last4)
        mEditDelightNumber.isEnabled = false
        mEditLastFour.isEnabled = false
    }

    /**
     * Hides the card fields and offers two ways forward: get a virtual card, or request a physical
     * one.
     */
    private fun showRequestVirtualRedCard(noActiveRedCard: WalletProvisioningState.NoActiveRedCard) {
        hideProgress()
        val deviceWalletInfo = noActiveRedCard.deviceWalletInfo
        mVirtualRedCardTitle.visibility = View.VISIBLE
        mRedCardTitle.visibility = View.GONE
        mCardLostButton.visibility = View.GONE
        mSetCardButton.visibility = View.GONE
        mVirtualRedCardDescription.visibility = View.VISIBLE
        mGetVirtualRedCardButton.visibility = View.VISIBLE

        mRequestPhysicalRedCardIfNotGenerated.visibility = View.VISIBLE
        mDelightNumberContainer.visibility = View.GONE
        mLastFourContainer.visibility = View.GONE
        mAddToGooglePayDescriptionText.visibility = View.GONE
        mSaveToGooglePayButton.visibility = View.GONE
        mOpenInGooglePayButton.visibility = View.GONE
        mRequestPhysicalRedCard.visibility = View.GONE
        // The wallet info comes from this state, so a later tap asks the view model to load card
        // info for the device seen when the screen was drawn.
        mGetVirtualRedCardButton.setOnClickListener {
            showProgressMessage(R.string.red_card_progress_loading_info)
            viewModel.observeCardInfo(deviceWalletInfo)
        }
    }

    private fun showProgressMessage(@StringRes messageRes: Int) {
        (activity as? AbstractToolbarActivity)?.showProgressDialog(getString(messageRes))
    }

    private fun submitCard(event: OneTimeEvent<Unit>) {
        // consumeHandledState reports whether the event was already handled. If so, the form is
        // not submitted again on redelivery.
        if (event.consumeHandledState()) return
        val activity = activity ?: return
        FragmentUtils.hideKeyboard(activity)

        val delightNumber = mEditDelightNumber.text.toString()
        val lastFour = mEditLastFour.text.toString()
        // Only the last-four length is checked, and the delight number is passed through
        // unvalidated. For example, "123" shows the length error and nothing is sent, while "1234"
        // is submitted.
        if (lastFour.length != 4) {
            showErrorRes(R.string.red_card_error_last_four_length)
            return
        }
        viewModel.setRedCardState(delightNumber, lastFour)
        showProgressMessage(R.string.red_card_progress_set_card)
    }

    /**
     * Starts the physical card request screen for a result. A RESULT_OK answer comes back under
     * PHYSICAL_RED_CARD_REQUEST_CODE and starts push provisioning.
     */
    private fun launchRequestPhysicalRedCard(event: OneTimeEvent<Boolean>) {
        val hasExistingCard = event.getContentIfNotHandled() ?: return
        val requestPhysicalRedCardIntent = Intent(requireContext(), RequestPhysicalRedCardActivity::class.java)
        requestPhysicalRedCardIntent.putExtra("extra_has_existing_card", hasExistingCard)
        startActivityForResult(requestPhysicalRedCardIntent, PHYSICAL_RED_CARD_REQUEST_CODE)
    }

    /**
     * Confirms before marking the card lost. The view model is called only from the positive
     * button, and cancel just dismisses the dialog.
     */
    private fun markCardAsLostClicked(event: OneTimeEvent<Unit>) {
        if (event.consumeHandledState()) return

        // The label colors are resolved from theme attributes of the current context, so they
        // follow the active theme.
        val positiveButtonText = buildColoredUpperText(
            R.string.red_card_confirm_card_lost,
            requireContext().getColorFromAttr(R.attr.colorAccentedPrimary)
        )
        val negativeButtonText = buildColoredUpperText(
            android.R.string.cancel,
            requireContext().getColorFromAttr(android.R.attr.textColorSecondary)
        )
        AlertDialog.Builder(requireActivity(), R.style.AppTheme_Dialog).apply {
            setTitle(R.string.red_card_dlg_mark_lost_confirmation_title)
            setMessage(R.string.red_card_dlg_mark_lost_confirmation_message)
            // The progress dialog shown here stays up until onMarkCardLostResultHandler reaches a
            // final result and hides it.
            setPositiveButton(positiveButtonText) { _, _ ->
                showProgressMessage(R.string.red_card_progress_mark_lost)
                viewModel.markRedCardLost()
            }
            setNegativeButton(negativeButtonText, null)
            show()
        }
    }

    /**
     * Runs on the scheduler thread. Each tick either spends one attempt on a status request or,
     * once attempts are exhausted, reports a timeout. Both paths deliver their outcome on the main
     * thread.
     */
    private fun pollDeletionJobStatus() {
        // The main-thread hop lets the timeout reuse the same handler as a real result. For
        // example, after ten pending answers the eleventh tick posts a failure, and that failure
        // shuts the scheduler down.
        if (remainingPolls <= 0) {
            disposables.add(
                Completable.complete().observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    // isAdded is checked because the fragment may have been detached while the
                    // tick was queued, and getString would then fail.
                    if (isAdded) {
                        onMarkCardLostResultHandler(
                            Outcome.failure(Exception(getString(R.string.virtual_red_card_error_timeout_deactivating)))
                        )
                    }
                }
            )
        } else {
            // The decrement happens only on the scheduler thread, so each tick spends exactly one
            // attempt.
            remainingPolls--
            disposables.add(
                dasherStateManager.getCardStatus(deletionJobId, false)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onSuccess = { onMarkCardLostResultHandler(it) })
            )
        }
    }

    /**
     * After a card is saved, the progress dialog is hidden, a success toast is shown, and wallet
     * provisioning starts for the new card.
     */
    private fun onCardSet(event: OneTimeEvent<Unit>) {
        if (event.consumeHandledState()) return
        hideProgress()
        Toast.makeText(activity, R.string.red_card_success_set_card, Toast.LENGTH_LONG).show()
        viewModel.startProvisioning(tapAndPayClient)
    }

    /**
     * Only a successful result whose value is exactly true counts as done; a successful false or
     * null value keeps polling. A failed result is logged and ends polling with the error toast.
     */
    private fun onMarkCardLostResultHandler(result: Outcome<Boolean>) {
        if (!isAdded) return
        val success = result.value == true
        if (result.isSuccess && !success) {
            // Poll again
            return
        } else if (!result.isSuccess) {
            Logger.logError(result.error, "Error marking card lost")
        }
        // If an earlier result or onDestroy already shut the scheduler down, this result is
        // ignored. That keeps a late response from showing a second toast or refreshing twice.
        if (scheduleTaskExecutor.isShutdown) {
            return
        }
        // Stopping the scheduler here also cancels the remaining ticks, so the timeout branch of
        // pollDeletionJobStatus cannot fire after a final answer.
        scheduleTaskExecutor.shutdownNow()

        hideProgress()
        if (success) {
            Toast.makeText(activity, R.string.red_card_success_mark_lost, Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, R.string.red_card_error_mark_lost, Toast.LENGTH_LONG).show()
        }
        // Card state is reloaded after both success and failure, so the layout matches the
        // server's view of the card.
        viewModel.refreshCardState(tapAndPayClient)
    }

    /**
     * Opens MainActivity with the just-provisioned extra set to true, at most once per signal.
     */
    private fun openDashboardAndShowJustProvisionedModal(event: OneTimeEvent<Unit>) {
        if (event.consumeHandledState()) return
        MainActivity.openMainActivityWithIntent(
            requireContext(),
            "VirtualRedCardFragment",
            JustProvisionedIntentSetter
        )
    }

    private fun openGoogleWallet(event: OneTimeEvent<Unit>) {
        if (event.consumeHandledState()) return
        // The launch intent is requested only after intentUtils reports the package as enabled;
        // otherwise the driver sees the not-installed toast.
        if (intentUtils.isAppEnabled(PAY_PACKAGE_NAME)) {
            val launchIntent: Intent? = requireActivity().packageManager.getLaunchIntentForPackage(PAY_PACKAGE_NAME)
            startActivity(launchIntent)
        } else {
            Toast.makeText(
                requireContext(),
                getString(R.string.virtual_red_card_wallet_app_not_installed),
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
