/*
 * Decides whether curbside instructions show for a delivery and runs the five-minute wait behind
 * them. startCurbsidePickup either posts false, or stores the delivery id and store name, posts
 * true, reports an impression and fetches the vehicle text. The view answers a true event by
 * calling startWaitTimer. When the timer finishes, it posts an expiry event built from the stored
 * id and name, and the view responds by calling cancelWaitTimer. dispose stops both the vehicle
 * request and the timer.
 */
package com.brarilio.driverapp.ui.onDash.pickupv2.curbside

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brarilio.driverapp.R
import com.brarilio.driverapp.analytics.OneTimeEvent
import com.brarilio.driverapp.core.telemetry.CurbsideTelemetry
import com.brarilio.driverapp.delivery.VehiclesManager
import com.brarilio.driverapp.di.DasherExperimentHelper
import com.brarilio.driverapp.models.domain.Delivery
import com.brarilio.driverapp.ui.bannerinstructionsactionview.BannerInstructionsActionViewModel
import com.brarilio.driverapp.util.ResourceProvider
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import java.util.concurrent.TimeUnit

class CurbsidePickupViewModel constructor(
    private val resourceProvider: ResourceProvider,
    private val vehiclesManager: VehiclesManager,
    private val curbsideTelemetry: CurbsideTelemetry,
    private val experimentHelper: DasherExperimentHelper,
    private val mainScheduler: Scheduler
) : BannerInstructionsActionViewModel(), CurbsideInstructionsModel {

    private companion object {
        /**
         * 300 s is 300000 ms. Ticks come every 1000 ms, but onTick does nothing, so only onFinish
         * has an effect.
         */
        val WAIT_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(300L)
        val TICK_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(1L)
    }

    private var waitTimer: CountDownTimer? = null
    private val disposables = SerialDisposable()
    private var deliveryId: String? = null
    private var storeName: String? = null

    override val instructionsVisible: LiveData<OneTimeEvent<Boolean>>
        get() = instructionsVisibleData
    private val instructionsVisibleData = MutableLiveData<OneTimeEvent<Boolean>>()

    override val vehicleInfo: LiveData<OneTimeEvent<String>>
        get() = vehicleInfoData
    private val vehicleInfoData = MutableLiveData<OneTimeEvent<String>>()

    override val expiredMessage: LiveData<OneTimeEvent<CurbsideTimerEndUiModel>>
        get() = expiredData
    private val expiredData = MutableLiveData<OneTimeEvent<CurbsideTimerEndUiModel>>()

    override fun startWaitTimer() {
        // Only one timer exists at a time, so a second call while one is held does nothing. To
        // restart, cancelWaitTimer or dispose must first clear the reference.
        if (waitTimer == null) {

            waitTimer = object : CountDownTimer(WAIT_TIMEOUT_MILLIS, TICK_INTERVAL_MILLIS) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // Copying into locals lets the null checks apply to these mutable properties.
                    // If startCurbsidePickup never stored both values, no expiry event is posted.
                    val deliveryId = deliveryId
                    val storeName = storeName
                    if (deliveryId != null && storeName != null) {
                        expiredData.postValue(
                            OneTimeEvent(
                                CurbsideTimerEndUiModel(
                                    deliveryId = deliveryId,
                                    storeName = storeName,
                                    instructionsAfterTimerComplete = resourceProvider.getString(R.string.curbside_instructions_instructions_after_wait)
                                )
                            )
                        )
                    }
                }
            }.start()
        }
    }

    fun requestVehicleInfo() {
        // SerialDisposable.set disposes the previous subscription, so repeated requests keep only
        // the latest. After dispose, any newly set subscription is disposed at once and never
        // delivers.
        disposables.set(
            vehiclesManager.getPrimaryVehicle()
                .observeOn(mainScheduler)
                .subscribe { result ->
                    val vehicle = result.value
                    if (result.isSuccess && vehicle != null) {
                        // Fills the format string with color, make and model, in that order.
                        val vehicleInfo = resourceProvider.getFormattedString(
                            R.string.vehicle_selection_info,
                            vehicle.color,
                            vehicle.make,
                            vehicle.model
                        )
                        vehicleInfoData.postValue(OneTimeEvent(vehicleInfo))
                    } else {
                        // A failed result or a missing vehicle posts an empty string, which the
                        // view writes over any earlier vehicle text.
                        vehicleInfoData.postValue(OneTimeEvent(""))
                    }
                }
        )
    }

    fun dispose() {
        disposables.dispose()
        waitTimer?.cancel()
        waitTimer = null
    }

    fun startCurbsidePickup(delivery: Delivery) {

        // The flag falls back to false, so the instructions stay hidden unless the cached value is
        // true.
        val isCurbsideEnabled = experimentHelper.getCachedBoolean("android_dx_curbside_pickup_instructions", false)
        // The delivery's setting and the flag must both be true. On the false path, deliveryId and
        // storeName keep any values from an earlier delivery.
        if (!delivery.pickupModalSettings.showCurbsidePickupAtStore || !isCurbsideEnabled) {
            instructionsVisibleData.postValue(OneTimeEvent(false))
        } else {
            deliveryId = delivery.id
            storeName = delivery.restaurantName
            instructionsVisibleData.postValue(OneTimeEvent(true))
            curbsideTelemetry.reportPickupImpression(delivery.id)
            requestVehicleInfo()
        }
    }

    override fun cancelWaitTimer() {
        // Setting the reference to null is what allows startWaitTimer to create a fresh timer
        // afterwards.
        waitTimer?.cancel()
        waitTimer = null
    }
}
