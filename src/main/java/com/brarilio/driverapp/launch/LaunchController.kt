/*
 * Runs app launch as a state machine: start() runs the launch step, then a cached sign-in, then
 * the start step, and each result moves on to the next state or to a wait state that carries the
 * error. Each step is an Rx stream whose result is observed on mainScheduler. Its subscription is
 * kept in one field, which every transition disposes before replacing, so only the latest step can
 * change state. setState records the state being left in previousState and publishes a
 * LaunchStateBundle. retry() reads previousState to rerun a failed launch step, and signInOAuth()
 * runs a second sign-in path that ends in the same start step.
 */
package com.brarilio.driverapp.launch

import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.api.errors.StateException
import com.brarilio.driverapp.core.telemetry.AppStartTelemetry
import com.brarilio.driverapp.launch.di.AuthStep
import com.brarilio.driverapp.launch.di.LaunchStep
import com.brarilio.driverapp.launch.di.LogoutHelper
import com.brarilio.driverapp.launch.di.StartStep
import com.brarilio.driverapp.launch.errors.AppOutdatedException
import com.brarilio.driverapp.launch.errors.DeviceRequirementException
import com.brarilio.driverapp.launch.errors.LaunchAlreadyStartedException
import com.brarilio.driverapp.launch.errors.LoginFailedException
import com.brarilio.driverapp.launch.errors.MessageStateException
import com.brarilio.driverapp.launch.errors.NotSignedInException
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean

class LaunchController(
    private val launchStep: LaunchStep,
    private val authStep: AuthStep,
    private val startStep: StartStep,
    private val logoutHelper: LogoutHelper,
    private val appStartTelemetry: AppStartTelemetry,
    private val mainScheduler: Scheduler
) {
    /**
     * Holds the step in flight; each transition replaces it and cancel() disposes it, so a late
     * result from an older step cannot move the state.
     */
    private var subscription: Disposable? = null
    private var currentState = LaunchState.UNDEFINED
    /**
     * The state that was current before the last setState call; retry() uses it to choose which
     * launch step to rerun.
     */
    private var previousState = LaunchState.UNDEFINED
    /**
     * Keeps the latest bundle, so a new subscriber from getStateUpdates() gets the current state
     * and error at once.
     */
    private val stateUpdatesBus = BehaviorSubject.create<LaunchStateBundle>()
    /**
     * Marked by the first start(); any later start() on the same instance throws.
     */
    private val startRequested = AtomicBoolean(false)
    /**
     * True only from onStarted() until logout(); logout() refuses to run while it is false.
     */
    private val appStarted = AtomicBoolean(false)

    fun getStateUpdates(): Observable<LaunchStateBundle> {
        // serialize() wraps the subject so its emissions are serialized, and callers receive it
        // typed only as an Observable.
        return stateUpdatesBus.serialize()
    }

    // -----------------------------------------------
    // Private methods: run workflow (on entering state)
    // -----------------------------------------------

    private fun gotoLaunchAppStart() {
        setState(LaunchState.LAUNCH_APP_STARTING)
        // Logged after setState, so previousState here names the state just left; every transition
        // below follows the same order.
        Logger.info(TAG, "gotoLaunchAppStart after $previousState")

        // Drop any earlier step before subscribing so its result cannot also change state.
        subscription?.dispose()
        subscription = startStep.start()
            .observeOn(mainScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    /// Report telemetry
                    appStartTelemetry.reportStartStep()
                    onStarted()
                } else {
                    /// Report telemetry
                    appStartTelemetry.recordStartStepError(status.error, status.error is AppOutdatedException)
                    // The telemetry flag above is true only for AppOutdatedException; every
                    // start-step failure waits in LAUNCH_WAIT_FOR_USER_ACTION, from which retry()
                    // reruns this step.
                    gotoWaitForUserActionDuringLaunch(status.error)
                }
            }
    }

    private fun gotoLaunchInitializing() {
        setState(LaunchState.LAUNCH_INITIALIZING)
        Logger.info(TAG, "gotoLaunchInitializing after $previousState")

        subscription?.dispose()
        subscription = launchStep.launch()
            .observeOn(mainScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    /// Report telemetry
                    appStartTelemetry.reportLaunchStep()
                    gotoLaunchSignInProgress()
                } else {
                    /// Report telemetry
                    appStartTelemetry.recordLaunchStepError(status.error, status.error is StateException || status.error is DeviceRequirementException)
                    // The telemetry flag above is true for StateException or
                    // DeviceRequirementException; either way the launch waits and retry() reruns
                    // launchStep.launch().
                    gotoWaitForUserActionDuringLaunch(status.error)
                }
            }
    }

    private fun gotoLaunchSignInProgress() {
        setState(LaunchState.LAUNCH_SIGNIN_IN_PROGRESS)
        Logger.info(TAG, "gotoLaunchSignInProgress after $previousState")

        subscription?.dispose()
        // recordAutoLogin is reported on subscribe, before any result; the OAuth path below calls
        // the same signInCached() without it.
        subscription = authStep.signInCached()
            .doOnSubscribe { appStartTelemetry.recordAutoLogin() }
            .observeOn(mainScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    /// Report telemetry
                    appStartTelemetry.recordAuthStep(true)
                    gotoLaunchAppStart()
                } else {
                    /// Report telemetry
                    appStartTelemetry.recordAuthError(status.error, status.error is StateException || status.error is NotSignedInException, true)

                    // Only a StateException keeps the launch wait state; any other error, e.g.
                    // NotSignedInException, goes to SIGNIN_WAIT_FOR_USER_ACTION, yet previousState
                    // is still LAUNCH_SIGNIN_IN_PROGRESS, so retry() would rerun this step.
                    if (status.error is StateException) {
                        gotoWaitForUserActionDuringLaunch(status.error)
                    } else {
                        gotoWaitForUserActionDuringSignIn(status.error)
                    }
                }
            }
    }

    private fun gotoOAuthSignInProgress() {
        setState(LaunchState.SIGNIN_IN_PROGRESS)
        Logger.info(TAG, "gotoOAuthSignInProgress after $previousState")

        subscription?.dispose()
        // The same cached sign-in as at launch, but telemetry marks it with false and counts a
        // LoginFailedException with httpCode 400 in its flag; every failure goes to the sign-in
        // wait state.
        subscription = authStep.signInCached()
            .observeOn(mainScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    /// Report telemetry
                    appStartTelemetry.recordAuthStep(false)
                    gotoSignInAppStart()
                } else {
                    /// Report telemetry
                    appStartTelemetry.recordAuthError(status.error, status.error is StateException || (status.error as? LoginFailedException)?.httpCode == 400, false)
                    gotoWaitForUserActionDuringSignIn(status.error)
                }
            }
    }

    private fun gotoSignInAppStart() {
        setState(LaunchState.SIGNIN_APP_STARTING)
        Logger.info(TAG, "gotoSignInAppStart after $previousState")

        subscription?.dispose()
        // Unlike the launch start step, this one records no telemetry, and its failures go to the
        // sign-in wait state.
        subscription = startStep.start()
            .observeOn(mainScheduler)
            .subscribe { status ->
                if (status.isSuccess) {
                    onStarted()
                } else {
                    gotoWaitForUserActionDuringSignIn(status.error)
                }
            }
    }

    private fun onStarted() {
        // Set before setState, so a subscriber that calls logout() while handling APP_STARTED is
        // not rejected.
        appStarted.set(true)
        setState(LaunchState.APP_STARTED)
        appStartTelemetry.recordLaunchSucceeded()
        Logger.info(TAG, "Successfully started after $previousState!")
    }

    private fun gotoWaitForUserActionDuringLaunch(error: Throwable?) {
        setState(LaunchState.LAUNCH_WAIT_FOR_USER_ACTION, error)
        Logger.info(TAG, "gotoWaitForUserActionDuringLaunch after $previousState")
    }

    private fun gotoWaitForUserActionDuringSignIn(error: Throwable?) {
        setState(LaunchState.SIGNIN_WAIT_FOR_USER_ACTION, error)
        Logger.info(TAG, "gotoWaitForUserActionDuringSignIn after $previousState")
    }

    // -----------------------------------------------
    // Private methods: state update
    // -----------------------------------------------

    private fun setState(state: LaunchState, error: Throwable? = null) {
        // Either way previousState ends up as the state being left. Example: a StateException in
        // LAUNCH_SIGNIN_IN_PROGRESS calls setState(LAUNCH_WAIT_FOR_USER_ACTION), which leaves
        // previousState = LAUNCH_SIGNIN_IN_PROGRESS, so retry() calls gotoLaunchSignInProgress().
        if (previousState != currentState) {
            previousState = currentState
        }

        currentState = state
        // Every call emits a new bundle with its own id, even when the state repeats.
        stateUpdatesBus.onNext(LaunchStateBundle(state, error))
    }

    // -----------------------------------------------
    // Public methods: controller commands
    // -----------------------------------------------

    fun cancel() {
        // Disposing first keeps a pending step result from overriding the cancel; the sign-in wait
        // state then carries a null error.
        subscription?.dispose()
        startStep.reset()
        logoutHelper.logout()
        gotoWaitForUserActionDuringSignIn(null)
        Logger.info(TAG, "cancel after $previousState")

        /// Report telemetry
        appStartTelemetry.recordLaunchCancelled()
    }

    @Throws(MessageStateException::class)
    fun logout() {
        if (!appStarted.get()) {
            val e = MessageStateException("logout() call when app launch is not finished yet.")
            Logger.verbose(TAG, "logout() call when app launch is not finished yet.")
            throw e
        }
        Logger.info(TAG, "logout")

        startStep.reset()
        logoutHelper.logout()
        // Cleared after signing out, so a second logout() throws until the app starts again.
        appStarted.set(false)
        gotoWaitForUserActionDuringSignIn(null)
    }

    fun retry() {
        Logger.info(TAG, "retry")

        /// Report telemetry
        appStartTelemetry.recordLaunchRetry()

        // Only the three launch step states can be rerun; for any other previousState, such as
        // SIGNIN_IN_PROGRESS, the retry is still recorded, an IllegalStateException is logged and
        // no step runs.
        when (previousState) {
            LaunchState.LAUNCH_INITIALIZING -> gotoLaunchInitializing()
            LaunchState.LAUNCH_SIGNIN_IN_PROGRESS -> gotoLaunchSignInProgress()
            LaunchState.LAUNCH_APP_STARTING -> gotoLaunchAppStart()
            else -> Logger.logError(IllegalStateException("Incorrect state while retry(): currentState=$currentState previousState=$previousState"))
        }
    }

    fun signInOAuth() {
        Logger.info(TAG, "signInOAuth")
        // Callable from any state; the transition disposes whatever step is running.
        gotoOAuthSignInProgress()
    }

    fun start() {
        Logger.info(TAG, "start")

        /// Report telemetry
        appStartTelemetry.recordLaunchStarted()

        // The telemetry above is recorded even for a rejected call; getAndSet checks and marks in
        // one atomic step, so only the first caller proceeds.
        if (startRequested.getAndSet(true)) {
            throw LaunchAlreadyStartedException()
        }

        gotoLaunchInitializing()
    }

    companion object {
        private const val TAG = "LaunchController"
    }
}
