/*
 * Runs the multi-factor code screen: it picks a starting channel from a boolean experiment,
 * requests a code, lets the user resend or switch channel, verifies the entered code and exposes
 * results as LiveData the view observes. sendInitialCode should run first, since it records
 * currentAction, which later analytics and requests use, and sets currentChannel, which resendCode
 * and loadHelpMenu read. Send and verify each keep one Disposable, disposed before a new request
 * and in clearDisposables. Errors pass through handleError, and an MfaBlockedException sets
 * codeSent so later verify calls go to support.
 */
package com.brarilio.driverapp.ui.mfa

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.enums.AccountChangeType
import com.brarilio.driverapp.core.models.enums.ContactMethod2
import com.brarilio.driverapp.core.models.enums.MfaVerificationError
import com.brarilio.driverapp.delivery.VerificationCodeManager
import com.brarilio.driverapp.delivery.errors.MfaBlockedException
import com.brarilio.driverapp.delivery.errors.MfaCodeEmptyException
import com.brarilio.driverapp.delivery.errors.MfaCodeTooShortException
import com.brarilio.driverapp.delivery.errors.MfaInvalidActionException
import com.brarilio.driverapp.delivery.errors.WrongMfaCodeException
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function

class MfaViewModel(
    private val mfaManager: VerificationCodeManager,
    private val dasherExperimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : ViewModel() {

    val verifyingState = MutableLiveData<Boolean>()
    val sendingState = MutableLiveData<Boolean>()

    val sendCodeViewState = MutableLiveData<SendCodeViewState>()
    val progressState = MutableLiveData<OneTimeEvent<Boolean>>()
    val wrongCodeViewState = MutableLiveData<WrongCodeViewState>()
    /**
     * Receives the remainingAttempts of an MfaBlockedException when verification is blocked.
     */
    val lockoutDuration = MutableLiveData<Int>()

    val verifySuccess = MutableLiveData<Boolean>()
    val helpMenuItems = MutableLiveData<List<String>>()
    val navigateToSupport = MutableLiveData<Boolean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Starts as TEXT, is replaced by the experiment's channel, then by whatever channel each
     * successful send reports.
     */
    private var currentChannel = DEFAULT_CHANNEL
    private var currentAction = AccountChangeType.UNDEFINED
    private var sendCodeDisposable: Disposable? = null
    private var verifyCodeDisposable: Disposable? = null
    /**
     * Set only in handleError on MfaBlockedException and never reset here, so after a block
     * verifyCode stops calling the manager.
     */
    private var codeSent: Boolean = false

    fun sendInitialCode(action: AccountChangeType) {
        currentAction = action
        // UNDEFINED is only logged; the request still goes out with it.
        if (action == AccountChangeType.UNDEFINED) {
            Logger.logError(MfaInvalidActionException(action))
        }

        // Disposing the earlier send keeps a late result from overwriting the state of this one.
        sendCodeDisposable?.dispose()

        // The experiment outcome maps to EMAIL when true and TEXT otherwise, becomes
        // currentChannel, then drives requestCode; sendingState turns on at subscription and off
        // when the outcome arrives.
        sendCodeDisposable = dasherExperimentHelper
            .getBooleanExperiment(EXP_SEND_CODE_BY_EMAIL)
            .doOnSubscribe { sendingState.postValue(true) }
            .observeOn(mainScheduler)
            .flatMap(MfaChannelMapper.CHANNEL_MAPPER)
            .flatMap { defaultChannel ->
                currentChannel = defaultChannel
                mfaManager.requestCode(currentChannel, action)
            }
            .subscribe { outcome ->
                sendingState.postValue(false)

                val sendCode = outcome.value
                if (sendCode != null) {
                    AnalyticsEvents.twoFaPageLoad(action)
                    // Takes the channel from the response rather than the requested one, so resend
                    // and the help menu follow what the response reported.
                    currentChannel = sendCode.channel
                    Logger.info(TAG, "Initial send code sent to $currentChannel")
                    sendCodeViewState.postValue(SendCodeViewState(sendCode.channel, sendCode.recipient))
                } else {
                    AnalyticsEvents.twoFaPageLoadFailure(action)
                    handleError(outcome.error)
                }
            }
    }

    fun loadHelpMenu() {
        AnalyticsEvents.twoFaPageGetHelp(currentAction)

        val menuItems = mutableListOf<String>()
        // Offers the other channel: with TEXT the list becomes [MENU_HELP_SEND_EMAIL,
        // MENU_HELP_CONTACT_SUPPORT]; any channel besides TEXT and EMAIL gets only contact
        // support.
        when (currentChannel) {
            ContactMethod2.TEXT -> menuItems.add(MENU_HELP_SEND_EMAIL)
            ContactMethod2.EMAIL -> menuItems.add(MENU_HELP_SEND_TEXT)
            else -> {
                // nothing
            }
        }

        menuItems.add(MENU_HELP_CONTACT_SUPPORT)

        helpMenuItems.postValue(menuItems)
    }

    fun onHelpMenuItemClicked(menuItem: String) {
        when (menuItem) {
            MENU_HELP_SEND_EMAIL -> {
                AnalyticsEvents.twoFaSendCodeViaEmail(currentAction)
                sendCodeForChannel(ContactMethod2.EMAIL)
            }
            MENU_HELP_SEND_TEXT -> {
                AnalyticsEvents.twoFaSendCodeViaText(currentAction)
                sendCodeForChannel(ContactMethod2.TEXT)
            }
            else -> {
                AnalyticsEvents.twoFaContactSupport(currentAction)
                navigateToSupport.postValue(true)
            }
        }
    }

    fun resendCode() {
        AnalyticsEvents.twoFaPageResendCode(currentAction)
        // Uses requestCodeForceResend on the current channel, so failures here skip handleError
        // and show as a plain message.
        sendCodeForChannel(currentChannel)
    }

    fun showProgress() {
        progressState.postValue(OneTimeEvent(true))
    }

    fun hideProgress() {
        progressState.postValue(OneTimeEvent(false))
    }

    fun clearWrongCodeErrors() {
        // A state with no type and doClearErrors set tells the view to drop any shown code error.
        wrongCodeViewState.postValue(WrongCodeViewState(type = null, doClearErrors = true))
    }

    fun verifyCode(code: String) {
        // Once blocked, a verify tap only opens support and sends no request.
        if (codeSent) {
            AnalyticsEvents.twoFaBlockedPageGetHelp(currentAction)
            navigateToSupport.postValue(true)
        } else {
            AnalyticsEvents.twoFaPageVerify(currentAction)

            verifyCodeDisposable?.dispose()

            verifyCodeDisposable = mfaManager
                .verifyCode(code, currentAction) { success ->
                    // showing progress only on success
                    if (success) {
                        verifyingState.postValue(true)
                    }
                }
                .observeOn(mainScheduler)
                .subscribe { outcome ->
                    verifyingState.postValue(false)
                    if (outcome.isSuccess) {
                        AnalyticsEvents.twoFaPageVerifySuccess(currentAction)
                        Logger.info(TAG, "Code verified for ${outcome.value}")
                        verifySuccess.postValue(true)
                    } else {
                        // The view state is set first, then the failure is logged with a reason:
                        // fixed values for wrong code and blocked, the error message otherwise.
                        handleError(outcome.error)

                        when (outcome.error) {
                            is WrongMfaCodeException -> AnalyticsEvents.twoFaPageVerifyFailure(currentAction, MfaVerificationError.INVALID_CODE.value)
                            is MfaBlockedException -> AnalyticsEvents.twoFaPageVerifyFailure(currentAction, MfaVerificationError.TOO_MANY_ATTEMPTS.value)
                            else -> AnalyticsEvents.twoFaPageVerifyFailure(currentAction, outcome.error.localizedMessage)
                        }
                    }
                }
        }
    }

    fun clearDisposables() {
        sendCodeDisposable?.dispose()
        verifyCodeDisposable?.dispose()
    }

    /**
     * Maps errors to view states; for example a WrongMfaCodeException with remainingAttempts 2 and
     * maxAttempts 5 posts TYPE_MISMATCH with params PARAM_ATTEMPTS_LEFT "2" and
     * PARAM_LOCK_DURATION_MINS "5", while unrecognised errors go to errorMessage.
     */
    private fun handleError(error: Throwable) {
        when (error) {
            is MfaCodeEmptyException -> wrongCodeViewState.postValue(WrongCodeViewState(TYPE_IS_EMPTY))
            is MfaCodeTooShortException -> wrongCodeViewState.postValue(WrongCodeViewState(TYPE_IS_SHORT))
            is WrongMfaCodeException -> {
                val params = mapOf(
                    PARAM_ATTEMPTS_LEFT to error.remainingAttempts.toString(),
                    PARAM_LOCK_DURATION_MINS to error.maxAttempts.toString()
                )
                wrongCodeViewState.postValue(WrongCodeViewState(TYPE_MISMATCH, params = params))
            }
            is MfaBlockedException -> {
                AnalyticsEvents.twoFaBlockedPageLoad(currentAction)
                codeSent = true
                lockoutDuration.postValue(error.remainingAttempts)
            }
            else -> errorMessage.postValue(error.localizedMessage)
        }
    }

    private fun sendCodeForChannel(channel: ContactMethod2) {
        sendCodeDisposable?.dispose()
        // Shares sendCodeDisposable with sendInitialCode, so switching channel cancels an initial
        // send still in flight; failures post only errorMessage.
        sendCodeDisposable = mfaManager.requestCodeForceResend(channel, currentAction)
            .doOnSubscribe { sendingState.postValue(true) }
            .observeOn(mainScheduler)
            .subscribe { outcome ->
                sendingState.postValue(false)

                val sendCode = outcome.value
                if (sendCode != null) {
                    currentChannel = sendCode.channel
                    Logger.info(TAG, "MFA code re-sent to $currentChannel")
                    sendCodeViewState.postValue(SendCodeViewState(sendCode.channel, sendCode.recipient))
                } else {
                    errorMessage.postValue(outcome.error.localizedMessage)
                }
            }
    }

    /**
     * Map experiment results to the channel used for communication
     */
    private class MfaChannelMapper : Function<Outcome<Boolean>, Single<ContactMethod2>> {

        companion object {
            /**
             * One stateless instance is reused by every sendInitialCode call.
             */
            @JvmStatic
            val CHANNEL_MAPPER = MfaChannelMapper()
        }

        /**
         * A null or false experiment value both give TEXT, and the Single always succeeds, so the
         * chain never fails at this step.
         */
        override fun apply(mfaExpResult: Outcome<Boolean>): Single<ContactMethod2> {
            val mfaExpFlag = mfaExpResult.value == true
            val defaultChannel = if (mfaExpFlag) ContactMethod2.EMAIL else ContactMethod2.TEXT
            return Single.just(defaultChannel)
        }
    }

    // States keys to be translated in the view
    companion object {
        private const val TAG = "MFAViewModel"
        private val DEFAULT_CHANNEL = ContactMethod2.TEXT

        /**
         * Boolean experiment read by sendInitialCode to choose EMAIL over TEXT as the first
         * channel.
         */
        private const val EXP_SEND_CODE_BY_EMAIL = "android_dx_mfa_send_code_by_email"

        const val TYPE_IS_EMPTY = "TYPE_IS_EMPTY"
        const val TYPE_IS_SHORT = "TYPE_IS_SHORT"
        const val TYPE_MISMATCH = "TYPE_MISMATCH"

        /**
         * Keys in WrongCodeViewState.params; PARAM_LOCK_DURATION_MINS carries the exception's
         * maxAttempts.
         */
        const val PARAM_ATTEMPTS_LEFT = "PARAM_ATTEMPTS_LEFT"
        const val PARAM_LOCK_DURATION_MINS = "PARAM_LOCK_DURATION_MINS"

        /**
         * Strings posted in helpMenuItems and passed back to onHelpMenuItemClicked, which matches
         * them with when.
         */
        const val MENU_HELP_SEND_EMAIL = "MENU_HELP_SEND_EMAIL"
        const val MENU_HELP_SEND_TEXT = "MENU_HELP_SEND_TEXT"
        const val MENU_HELP_CONTACT_SUPPORT = "MENU_HELP_CONTACT_SUPPORT"
    }
}
