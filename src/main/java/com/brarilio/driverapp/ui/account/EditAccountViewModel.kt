/*
 * Loads the current Dasher from DasherStateManager into LiveData for an edit-account screen and
 * sends name and phone edits back to it. onCreate starts a subscription to the Dasher state, which
 * fills the name, email and phone fields or posts a load error. updateAccount turns the screen's
 * two name fields into first and last names by region, then posts success, a reauth request or an
 * error. When an update fails with an ErrorCodeException its inputs are kept in savedNameState,
 * which saveState and restoreState carry through a Bundle and retrySavedUpdate sends again.
 */
package com.brarilio.driverapp.ui.account

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.brarilio.android.core.Outcome
import com.brarilio.android.i18n.localizednames.Region
import com.brarilio.android.i18n.localizednames.RegionResolver
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.api.errors.ErrorCodeException
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EditAccountViewModel(
    app: Application,
    private val dasherStateManager: DasherStateManager,
    experimentHelper: DasherExperimentHelper
) : AndroidViewModel(app) {

    /**
     * Each pair is a field label and its value; which of first or last name is primary depends on
     * the region.
     */
    val primaryNameLiveData = MutableLiveData<Pair<String, String>>()
    val secondaryNameLiveData = MutableLiveData<Pair<String, String>>()
    val emailLiveData = MutableLiveData<String>()
    val phoneNumberLiveData = MutableLiveData<PhoneNumberUIModel>()
    val errorLiveData = MutableLiveData<String>()
    val successLiveData = MutableLiveData<String>()
    val reauthLiveData = MutableLiveData<OneTimeEvent<Boolean>>()

    /**
     * Inputs of an update that failed with ErrorCodeException, kept for a retry; null when nothing
     * is pending.
     */
    private var savedNameState: EditAccountState? = null
    private var updateDisposable: Disposable? = null
    private var loadDisposable: Disposable? = null

    private fun getRegion() = RegionResolver.resolve()

    /**
     * Yields null if the application context is null, and callers then use an empty label.
     */
    private fun getString(id: Int) = getApplication<Application>().let {
        it.applicationContext?.getString(id)
    }

    /**
     * Subscribe to data changes on the account
     */
    private fun subscribeToDasher() {
        // Disposes any earlier subscription so repeated onCreate calls leave a single listener
        // posting to these LiveData.
        loadDisposable?.dispose()
        loadDisposable = dasherStateManager.getDasherState()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { dasher ->
                    if (getRegion() == Region.EASTERN) {
                        // In the EASTERN region the last name comes first, e.g. first name Ana and
                        // last name Silva give primary (last-name label, Silva) and secondary
                        // (first-name label, Ana).
                        primaryNameLiveData.postValue(
                            Pair(
                                getString(R.string.edit_account_last_name_label) ?: "",
                                dasher.lastName
                            )
                        )

                        secondaryNameLiveData.postValue(
                            Pair(
                                getString(R.string.edit_account_first_name_label) ?: "",
                                dasher.firstName
                            )
                        )
                    } else {
                        // Every region other than EASTERN puts the first name first.
                        primaryNameLiveData.postValue(
                            Pair(
                                getString(R.string.edit_account_first_name_label) ?: "",
                                dasher.firstName
                            )
                        )

                        secondaryNameLiveData.postValue(
                            Pair(
                                getString(R.string.edit_account_last_name_label) ?: "",
                                dasher.lastName
                            )
                        )
                    }
                    emailLiveData.postValue(dasher.email)
                    // Posts null when the phone parts are incomplete.
                    phoneNumberLiveData.postValue(mapPhoneNumber(dasher))
                },
                {
                    errorLiveData.postValue(getString(R.string.edit_account_error_unable_to_load_account))
                }
            )
    }

    /**
     * Map phone number display info, or null if any part of it is missing
     */
    private fun mapPhoneNumber(dasher: Dasher): PhoneNumberUIModel? {
        val dasherCountryShortName = dasher.countryShortname
        val dasherPhoneNumberComponents = dasher.phoneNumberComponents
        val dasherCountryCode = dasherPhoneNumberComponents?.countryCode
        val dasherNationalNumber = dasherPhoneNumberComponents?.nationalNumber

        // All three values are required: a missing short name, missing components, or a missing
        // country code or national number each give null.
        return if (dasherCountryShortName != null && dasherCountryCode != null && dasherNationalNumber != null) {
            PhoneNumberUIModel(dasherCountryShortName, dasherCountryCode, dasherNationalNumber)
        } else {
            null
        }
    }

    fun retrySavedUpdate() {
        // Does nothing when no failed update is stored; the name parts go back in screen order, so
        // updateAccount applies the region mapping again.
        savedNameState?.run {
            updateAccount(namePart1, namePart2, phone)
        }
    }

    fun restoreState(savedInstanceState: Bundle) {
        // These keys must match those written in saveState.
        val namePart1 = savedInstanceState.getString("EXTRA_NAME_PART_1")
        val namePart2 = savedInstanceState.getString("EXTRA_NAME_PART_2")
        val savedPhone = savedInstanceState.getString("EXTRA_PHONE")

        // A Bundle missing any key leaves savedNameState unchanged.
        if (namePart1 != null && namePart2 != null && savedPhone != null) {
            savedNameState = EditAccountState(namePart1, namePart2, savedPhone)
        }
    }

    fun saveState(outState: Bundle) {
        // Writes nothing when no update is pending, so restoreState then finds no keys.
        savedNameState?.run {
            outState.putString("EXTRA_NAME_PART_1", namePart1)
            outState.putString("EXTRA_NAME_PART_2", namePart2)
            outState.putString("EXTRA_PHONE", phone)
        }
    }

    fun updateAccount(namePart1: String, namePart2: String, phone: String) {
        val region = getRegion()
        // Under WESTERN, namePart1 is the first name; under any other region the parts swap, e.g.
        // namePart1 Silva and namePart2 Ana give first name Ana and last name Silva.
        val firstName = if (region == Region.WESTERN) namePart1 else namePart2
        val lastName = if (region == Region.WESTERN) namePart2 else namePart1

        // Cancels an update still in flight so only the latest call's outcome is posted.
        updateDisposable?.dispose()
        updateDisposable = dasherStateManager.updateDasherUser(firstName, lastName, phone)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { outcome: Outcome<Dasher> ->
                    if (outcome.isSuccess) {
                        // A success clears the pending retry, so retrySavedUpdate has nothing left
                        // to send.
                        savedNameState = null
                        dasherStateManager.refresh()
                        successLiveData.postValue(getString(R.string.edit_account_message_update_account_success))
                    } else if (outcome.error is ErrorCodeException) {
                        // Stores the screen-order parts rather than the mapped names, so a retry
                        // maps them again.
                        savedNameState = EditAccountState(namePart1, namePart2, phone)
                        reauthLiveData.postValue(OneTimeEvent(true))
                    } else {
                        // Any other failed outcome posts a generic error and keeps whatever retry
                        // was stored before.
                        errorLiveData.postValue(getString(R.string.edit_account_error_unable_to_update_account))
                    }
                }
            )
    }

    /**
     * Must be called for the fields to be filled; each call restarts the load subscription.
     */
    fun onCreate() {
        subscribeToDasher()
    }

    override fun onCleared() {
        updateDisposable?.dispose()
        loadDisposable?.dispose()
    }

    /**
     * Keeps the name parts in the order the screen showed them, with the phone string.
     */
    private data class EditAccountState(
        val namePart1: String,
        val namePart2: String,
        val phone: String
    ) {
        override fun toString() = "MFAState(namePart1=$namePart1, namePart2=$namePart2, phone=$phone)"
    }
}
