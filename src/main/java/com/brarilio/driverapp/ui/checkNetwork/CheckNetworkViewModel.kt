/*
 * Runs an internet check and a server check and turns their combined result into LiveData for a
 * network-check screen. loadStatus zips the two Singles into one CheckNetworkViewState through
 * StatusCombiner and switches to mainScheduler. It then publishes loading, per-check flags, a pass
 * or fail status string and, on failure, an error string. Only one subscription is kept in
 * disposable. Each new loadStatus call and onDestroy dispose it, so a stale result cannot land
 * after a restart or teardown.
 */
package com.brarilio.driverapp.ui.checkNetwork

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.core.OutcomeStatus
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.delivery.NetworkChecker
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

class CheckNetworkViewModel(
    private val checkNetworkManager: NetworkChecker,
    private val mainScheduler: Scheduler
) :
    ViewModel() {

    private val internetLiveData = MutableLiveData<Boolean>()
    private val serverLiveData = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val statusResLiveData = MutableLiveData<Int>()
    private val errorResLiveData = MutableLiveData<Int>()

    private var disposable: Disposable? = null

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    val errorRes: LiveData<Int>
        get() = errorResLiveData

    val statusRes: LiveData<Int>
        get() = statusResLiveData

    val internetStatus: LiveData<Boolean>
        get() = internetLiveData

    val serverStatus: LiveData<Boolean>
        get() = serverLiveData

    /**
     * When both checks fail, the internet message wins. A server failure is only reported once the
     * internet was reachable.
     */
    private fun errorMessageRes(viewState: CheckNetworkViewState): Int {
        return if (!viewState.isInternetReachable) {
            R.string.check_network_status_internet_fail
        } else {
            R.string.check_network_status_server_fail
        }
    }

    private fun passOrFailRes(result: Boolean): Int {
        return if (result) {
            R.string.check_network_status_pass
        } else {
            R.string.check_network_status_error
        }
    }

    fun loadStatus() {
        // Drops any check still in flight, so repeated taps leave only the newest result to post
        // values.
        disposable?.dispose()

        AnalyticsEvents.checkNetworkStartTest()

        // zip waits for both Singles and emits once with their combined state. loading goes true
        // when subscribed and is only set back to false in the success branch below.
        disposable =
            Single.zip(
                checkNetworkManager.pingInternet(),
                checkNetworkManager.checkNetwork(),
                StatusCombiner
            )
                .doOnSubscribe { loadingLiveData.postValue(true) }
                .observeOn(mainScheduler)
                .subscribe { response ->
                    val viewState = response.value
                    if (response.isSuccess && viewState != null) {
                        val isSuccessResCode =
                            viewState.isInternetReachable && viewState.isServerReachable

                        val statusRes = passOrFailRes(isSuccessResCode)
                        loadingLiveData.postValue(false)
                        internetLiveData.postValue(viewState.isInternetReachable)
                        // The server flag is posted as true only when both checks passed. For
                        // example, internet false and server true gives internetStatus false,
                        // serverStatus false, the error status string and the internet-fail
                        // message.
                        serverLiveData.postValue(isSuccessResCode)
                        statusResLiveData.postValue(statusRes)
                        if (!isSuccessResCode) {
                            errorResLiveData.postValue(errorMessageRes(viewState))
                        }
                    }
                }
    }

    fun onDestroy() {
        disposable?.dispose()
    }

    /**
     * Always returns a successful Outcome. A failed check becomes a false flag instead of an
     * error, so the screen can tell which leg failed.
     */
    private object StatusCombiner :
        BiFunction<OutcomeStatus, OutcomeStatus, Outcome<CheckNetworkViewState>> {

        override fun apply(
            internetStatus: OutcomeStatus,
            serverStatus: OutcomeStatus
        ): Outcome<CheckNetworkViewState> {
            val viewState = CheckNetworkViewState(
                isInternetReachable = internetStatus.isSuccess,
                isServerReachable = serverStatus.isSuccess
            )

            return Outcome.success(viewState)
        }
    }
}
