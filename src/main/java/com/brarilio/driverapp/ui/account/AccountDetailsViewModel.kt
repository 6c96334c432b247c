/*
 * Loads a dasher's account details on each onResume and turns them into an ordered list of
 * AccountDetailsItem rows for the screen. Dasher state, vehicles and the rewards flag are fetched
 * together, the default starting point's name is then looked up, and the rows are built and
 * delivered on mainScheduler to accountDetails; a failure is logged and signalled through
 * toastEvent instead. onPause disposes the load, so a new load starts only on the next onResume.
 * Finish and logout requests reach the view as OneTimeEvent LiveData.
 */
package com.brarilio.driverapp.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarilio.android.core.Outcome
import com.brarilio.android.i18n.localizednames.Region
import com.brarilio.android.i18n.localizednames.RegionResolver
import com.brarilio.android.logging.Logger
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.AnalyticsEvents
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.models.domain.Dasher
import com.brarilio.driverapp.core.models.domain.StartingPoint
import com.brarilio.driverapp.core.models.domain.Vehicle
import com.brarilio.driverapp.core.models.enums.ItemPosition
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.delivery.RemoteConfigHelper
import com.brarilio.driverapp.delivery.StartingPointManager
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Function

class AccountDetailsViewModel constructor(
    private val dasherStateManager: DasherStateManager,
    private val startingPointManager: StartingPointManager,
    private val resourceProvider: ResourceProvider,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val vehiclesManager: VehiclesManager,
    private val mainScheduler: Scheduler,
    @Suppress("UNUSED_PARAMETER") experimentHelper: DasherExperimentHelper
) : ViewModel() {

    /**
     * Ordered rows for the account list; set only after a successful load, so it keeps the last
     * good list when a later load fails.
     */
    private val accountDetails = MutableLiveData<List<AccountDetailsItem>>()
    private val finishEvent = MutableLiveData<OneTimeEvent<Any?>>()
    private val logoutEvent = MutableLiveData<OneTimeEvent<Any?>>()
    /**
     * Carries no payload; each post only signals the view to show its error toast. With postValue,
     * several posts made before the main thread runs are delivered as one.
     */
    private val toastEvent = MutableLiveData<Any?>()

    private val disposables = CompositeDisposable()

    fun emitFinishEvent() {
        finishEvent.postValue(OneTimeEvent(null))
    }

    fun onLogoutClicked() {
        logoutEvent.postValue(OneTimeEvent(null))

        AnalyticsEvents.rewardsShowDetailsClickInAccount()
    }

    /**
     * Cancels any load still in flight, so nothing is posted while paused; clear leaves the
     * container usable for the next onResume.
     */
    fun onPause() {
        disposables.clear()
    }

    fun onResume() {
        // Single.zip waits for all three sources and merges their Outcomes into one AccountData,
        // using defaults for missing values: dasher is null unless its outcome succeeded, vehicles
        // become an empty list and the rewards flag becomes false.
        disposables.add(
            Single.zip(
                dasherStateManager.dasherStateOrError,
                vehiclesManager.fetchVehicles(),
                remoteConfigHelper.isDasherRewardsV1Enabled,
                Function3 { dasherOutcome: Outcome<Dasher>,
                      vehicles: Outcome<List<Vehicle>>,
                      isDasherRewardsV1EnabledResult: Outcome<Boolean> ->
                    val dasher = if (dasherOutcome.isSuccess) dasherOutcome.value else null
                    AccountData(
                        dasher,
                        dasherOutcome.error,
                        vehicles.value ?: emptyList(),
                        isDasherRewardsV1EnabledResult.value ?: false
                    )
                }
            ).flatMap(Function { accountData: AccountData ->
                val dasher = accountData.dasher
                // Without a dasher nothing can be built, so the starting-point lookup is skipped
                // and the dasher's error is passed on as a failure for the subscriber to log.
                if (dasher != null) {
                    // A missing defaultStartingPointId is requested as 0, and a lookup with no
                    // value gives an empty name, so the rows are still built when the starting
                    // point cannot be resolved.
                    startingPointManager
                        .getStartingPoint(
                            dasher.defaultStartingPointId ?: 0
                        ).map(Function { startingPointOutcome: Outcome<StartingPoint> ->
                            Outcome.success(
                                buildAccountItems(
                                    dasher,
                                    startingPointOutcome.value?.name ?: "",
                                    accountData.vehicles,
                                    accountData.isDasherRewardsV1Enabled
                                )
                            )
                        })
                } else {
                    Single.just(Outcome.failure(accountData.dasherError))
                }
            }).observeOn(mainScheduler)
                .subscribe(Consumer { dasherDetailsOutcome: Outcome<List<AccountDetailsItem>> ->
                    val dasherVehicleItems = dasherDetailsOutcome.value
                    // Rows are published only when the outcome succeeded and has a value; any
                    // other case, including the dasher failure above, is logged under TAG and
                    // signalled with a toast event.
                    if (dasherDetailsOutcome.isSuccess && dasherVehicleItems != null) {
                        accountDetails.postValue(dasherVehicleItems)
                    } else {
                        Logger.logError(dasherDetailsOutcome.error, TAG)
                        toastEvent.postValue(null)
                    }
                })
        )
    }

    /**
     * Order is fixed: optional top-tier summary, then personal rows, then vehicle rows. With the
     * rewards flag on, tier TOP and one vehicle of type id 1, the list has 9 rows: summary, five
     * personal rows, then make, model and year.
     */
    fun buildAccountItems(
        dasher: Dasher,
        defaultStartingPointName: String,
        vehicles: List<Vehicle>,
        isDasherRewardsV1Enabled: Boolean
    ): List<AccountDetailsItem> {
        val dasherData = mutableListOf<AccountDetailsItem>()

        // top tier summary line
        if (isDasherRewardsV1Enabled && dasher.rewardsTier == ItemPosition.TOP) {
            // Added only when the remote flag is true and rewardsTier is ItemPosition.TOP;
            // otherwise the list starts with the first personal row.
            dasherData.add(
                AccountDetailsItem.RewardsTierSummaryItem(
                    resourceProvider.getString(R.string.dasher_rewards_top_tier_account_status)
                )
            )
        }

        // dasher personal details
        dasherData.addAll(buildPersonalInfoItems(dasher, defaultStartingPointName))

        // dasher vehicle details
        dasherData.addAll(buildVehicleItems(vehicles))

        return dasherData
    }

    private fun buildPersonalInfoItems(
        dasher: Dasher,
        defaultStartingPointName: String
    ): List<AccountDetailsItem> {
        val dasherPersonalInfoItems = mutableListOf<AccountDetailsItem>()
        // The EASTERN region lists last name before first name; every other region uses first then
        // last. Email, phone and starting point follow in all regions, giving five rows each time.
        if (RegionResolver.resolve() == Region.EASTERN) {
            dasherPersonalInfoItems.add(
                AccountDetailsItem.DasherPersonalInfoItem(
                    resourceProvider.getString(R.string.account_details_last_name_label),
                    dasher.lastName
                )
            )
            dasherPersonalInfoItems.add(
                AccountDetailsItem.DasherPersonalInfoItem(
                    resourceProvider.getString(R.string.account_details_first_name_label),
                    dasher.firstName
                )
            )
        } else {
            dasherPersonalInfoItems.add(
                AccountDetailsItem.DasherPersonalInfoItem(
                    resourceProvider.getString(R.string.account_details_first_name_label),
                    dasher.firstName
                )
            )
            dasherPersonalInfoItems.add(
                AccountDetailsItem.DasherPersonalInfoItem(
                    resourceProvider.getString(R.string.account_details_last_name_label),
                    dasher.lastName
                )
            )
        }
        dasherPersonalInfoItems.add(
            AccountDetailsItem.DasherPersonalInfoItem(
                resourceProvider.getString(R.string.account_details_email_label),
                dasher.email
            )
        )
        // Only the national part of the phone number is shown; without phoneNumberComponents the
        // row still appears with an empty value.
        dasherPersonalInfoItems.add(
            AccountDetailsItem.DasherPersonalInfoItem(
                resourceProvider.getString(R.string.account_details_phone_number_label),
                dasher.phoneNumberComponents?.nationalNumber ?: ""
            )
        )
        dasherPersonalInfoItems.add(
            AccountDetailsItem.DasherPersonalInfoItem(
                resourceProvider.getString(R.string.account_details_starting_point),
                defaultStartingPointName
            )
        )

        return dasherPersonalInfoItems
    }

    private fun buildVehicleItems(vehicles: List<Vehicle>): List<AccountDetailsItem> {
        // No vehicles means no vehicle rows; this returns before the loop runs.
        if (vehicles.isEmpty()) {
            return emptyList()
        }

        val vehicleItems = mutableListOf<AccountDetailsItem>()
        for (vehicle in vehicles) {
            val make = vehicle.make
            val model = vehicle.model
            val color = vehicle.color
            val year = vehicle.year
            // Rows depend on vehicleTypeId: id 1 adds make, model and year under the car labels,
            // id 3 adds one row with the make under the bicycle label, and any other id adds
            // nothing. Null fields show as empty strings.
            when (vehicle.vehicleTypeId) {
                1 -> {
                    vehicleItems.add(
                        AccountDetailsItem.DasherPersonalInfoItem(
                            resourceProvider.getString(R.string.account_details_car_make_label),
                            make ?: ""
                        )
                    )
                    vehicleItems.add(
                        AccountDetailsItem.DasherPersonalInfoItem(
                            resourceProvider.getString(R.string.account_details_car_model_label),
                            model ?: ""
                        )
                    )
                    vehicleItems.add(
                        AccountDetailsItem.DasherPersonalInfoItem(
                            resourceProvider.getString(R.string.account_details_car_year_label),
                            year ?: ""
                        )
                    )
                }
                3 -> vehicleItems.add(
                    AccountDetailsItem.DasherPersonalInfoItem(
                        resourceProvider.getString(R.string.account_details_bicycle_label),
                        make ?: ""
                    )
                )
            }
        }

        return vehicleItems
    }

    /**
     * The getters expose the private mutable holders as read-only LiveData, so only this view
     * model posts values.
     */
    fun getAccountDetails(): LiveData<List<AccountDetailsItem>> = accountDetails

    fun getFinishEvent(): LiveData<OneTimeEvent<Any?>> = finishEvent

    fun getToastEvent(): LiveData<Any?> = toastEvent

    fun getLogoutEvent(): LiveData<OneTimeEvent<Any?>> = logoutEvent

    companion object {
        private const val TAG = "AccountDetailsViewModel"
    }

    /**
     * Joins the three zipped results so the flatMap step receives one value; dasher is null when
     * the dasher outcome failed, and dasherError then supplies the failure passed on.
     */
    private data class AccountData(
        val dasher: Dasher?,
        val dasherError: Throwable,
        val vehicles: List<Vehicle>,
        val isDasherRewardsV1Enabled: Boolean
    )
}
