/*
 * Backs the unassign dialog with LiveData. Once given a dasher id, it loads projected rating
 * details and raises a loading flag while the request runs. It then publishes either a view state
 * or a generic error string resource. Show and dismiss requests are relayed as flags. Observers
 * only get the read-only LiveData types.
 */
package com.brarilio.driverapp.ui.schedule.providers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.driverapp.R
import com.brarilio.driverapp.delivery.DasherStateManager
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

class UnassignDialogViewModel(
    private val dasherStateManager: DasherStateManager,
    private val mainScheduler: Scheduler
) : ViewModel() {

    /**
     * Set only by setDasherId with a non-null id; loadUnassignState reads it, so a load must never
     * start before that.
     */
    private lateinit var dasherId: String
    /**
     * Holds the current load; replaced on every reload and disposed in onCleared.
     */
    private var disposable: Disposable? = null

    private val showRequested = MutableLiveData<Boolean>()
    private val dismissRequested = MutableLiveData<Boolean>()

    private val loading = MutableLiveData<Boolean>()
    private val errorMessageRes = MutableLiveData<Int>()

    private val unassignState = MutableLiveData<UnassignDialogViewState>()

    fun getShowRequested(): LiveData<Boolean> = showRequested
    fun getLoading(): LiveData<Boolean> = loading
    fun getErrorMessage(): LiveData<Int> = errorMessageRes
    fun getDismissRequested(): LiveData<Boolean> = dismissRequested

    fun getUnassignState(): LiveData<UnassignDialogViewState> = unassignState

    fun requestShow() {
        // postValue allows calling from any thread; observers receive the value on the main
        // thread.
        showRequested.postValue(true)
    }

    fun requestDismiss() {
        dismissRequested.postValue(true)
    }

    fun setDasherId(dasherId: String?) {
        // A null id never starts a load; it only posts the generic error.
        if (dasherId == null) {
            errorMessageRes.postValue(R.string.error_generic_try_again)
        } else {
            this.dasherId = dasherId
            loadUnassignState()
        }
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }

    private fun loadUnassignState() {
        // Disposing the previous subscription first means calling setDasherId twice keeps only the
        // latest request's result.
        disposable?.dispose()
        disposable = dasherStateManager.getProjectedRatingDetails(dasherId)
            .observeOn(mainScheduler)
            .doOnSubscribe {
                loading.postValue(true)
            }.subscribe { result ->
                loading.postValue(false)
                val state = result.value
                // A successful result whose value is null still takes the error branch.
                if (result.isSuccess && state != null) {
                    unassignState.postValue(
                        UnassignDialogViewState(
                            state.title, state.description, state.projectedRating, state.warningText
                        )
                    )
                } else {
                    errorMessageRes.postValue(R.string.error_generic_try_again)
                }
            }
    }
}
