/*
 * Loads referral program details and the user's referral list together, merges them into one
 * ReferralViewState, and separately posts chosen email contacts as invites. loadReferralDetails
 * sets loading to true, zips the two requests, and on the main thread posts either the view state
 * or a signal on the details error stream; both branches set loading back to false. sendReferrals
 * converts contacts to ReferralData and reports only success or failure through two LiveData
 * streams. Subscriptions live in two containers: details loads are cleared by onPause, invite
 * posts by onCleared.
 */
package com.brarilio.driverapp.ui.referrals

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.driverapp.core.models.domain.ReferralData
import com.brarilio.driverapp.core.models.domain.ReferralProgramDetails
import com.brarilio.driverapp.delivery.ReferralManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.ui.referrals.adapter.EmailContact
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

/**
 * View model for the referral screen
 */
class ReferralViewModel internal constructor(
    private val referralManager: ReferralManager,
    experimentHelper: DasherExperimentHelper
) : ViewModel() {

    /**
     * Holds invite-post subscriptions, so a send keeps running across pauses and is dropped only
     * in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds details loads. A load still running when onPause clears this never posts, and loading
     * stays true until loadReferralDetails runs again.
     */
    private val detailsDisposable = CompositeDisposable()
    // ===============================//
    // =========== STATE =============//
    // ===============================//

    private val _loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posted with null on any details failure, so observers get only the signal and never a
     * message text.
     */
    private val _detailsErrorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Like the error stream below, this carries null; the emission itself is the result.
     */
    private val _sendSuccessLiveData: MutableLiveData<String> = MutableLiveData()
    private val _sendErrorLiveData: MutableLiveData<String> = MutableLiveData()

    /**
     * Holds the latest combined details and list; set only when both requests succeed.
     */
    private val _viewStateLiveData: MutableLiveData<ReferralViewState> = MutableLiveData()

    // ===============================//
    // ========== EXPOSED ============//
    // ===============================//

    val loadingLiveData: MutableLiveData<Boolean>
        get() = _loadingLiveData

    val detailsErrorLiveData: MutableLiveData<String>
        get() = _detailsErrorLiveData

    val sendSuccessLiveData: MutableLiveData<String>
        get() = _sendSuccessLiveData

    val sendErrorLiveData: MutableLiveData<String>
        get() = _sendErrorLiveData

    val viewStateLiveData: MutableLiveData<ReferralViewState>
        get() = _viewStateLiveData

    // ===============================//
    // ============ UTILS ============//
    // ===============================//

    private fun Set<EmailContact>.toReferralItems(): List<ReferralData> {
        // Presizes the list to the set's size; bonus fields stay null because an outgoing invite
        // carries only name and email.
        return mapTo(ArrayList(size)) {
            ReferralData(firstName = it.firstName, lastName = it.lastName, email = it.email, referreeBonusMonetaryFields = null, referrerBonusMonetaryFields = null)
        }
    }

    private fun newViewState(
        details: ReferralProgramDetails,
        items: List<ReferralData>
    ): ReferralViewState {
        return ReferralViewState(
            referralList = items,
            referralProgramDetails = details
        )
    }

    // ===============================//
    // ===== OVERRIDDEN METHODS ======//
    // ===============================//

    override fun onCleared() {
        compositeDisposable.clear()
    }

    // ===============================//
    // ====== PUBLIC FUNCTIONS =======//
    // ===============================//

    fun onPause() {
        detailsDisposable.clear()
    }

    /**
     * Call again after onPause to get fresh state, since onPause drops any load in progress.
     */
    fun loadReferralDetails(utmMedium: String) {
        _loadingLiveData.postValue(true)

        // Request fetching both details and referral list.
        // On success - building view state
        // On error - handling error
        val source = referralManager.getReferralProgram(utmMedium)

        val target = referralManager.fetchReferralList()

        // zip waits for both requests and calls the combiner once, with one Outcome from each.
        val combined = Single.zip(
            source,
            target,
            BiFunction<Outcome<ReferralProgramDetails>, Outcome<List<ReferralData>>, Outcome<ReferralViewState>> { details, referralList ->
                val d = details.value
                val list = referralList.value
                // Both values must be present. If details arrive but the list is null, the whole
                // result fails with "Missing referral details."
                if (d != null && list != null) {
                    Outcome.success(
                        newViewState(
                            d,
                            list
                        )
                    )
                } else {
                    Outcome.failure<ReferralViewState>(RuntimeException("Missing referral details."))
                }
            }
        )

        detailsDisposable.add(
            combined
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome ->
                    if (outcome.isSuccess) {
                        // handle success
                        _loadingLiveData.postValue(false)
                        // The value is the state built in the zip combiner, already checked
                        // non-null there.
                        _viewStateLiveData.postValue(outcome.value)
                    } else {
                        // handle error
                        _loadingLiveData.postValue(false)
                        // The failure's cause is not passed on; the screen sees only that details
                        // failed.
                        _detailsErrorLiveData.postValue(null)
                    }
                }
        )
    }

    /**
     * No subscribeOn here, so the request runs on whatever scheduler postReferralInvites uses;
     * only the result is moved to the main thread.
     */
    fun sendReferrals(referrals: Set<EmailContact>) {
        val referralItems = referrals.toReferralItems()

        compositeDisposable.add(
            referralManager.postReferralInvites(referralItems)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { outcome -> if (outcome.isSuccess) _sendSuccessLiveData.postValue(null) else _sendErrorLiveData.postValue(null) }
        )
    }
}
