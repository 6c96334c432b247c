/*
 * Drives the screen that confirms a store-closure report: it fills the view from the shared
 * StoreClosureData and sends the report with its photo. attachView must run first, because it sets
 * the three lateinit fields that populateView and submitStoreClosure read, and calling either
 * earlier throws. submitStoreClosure pulls the order, image and reopen values from the shared data
 * and hands them to reportStoreClosure. That call zips the upload with the current dasher state,
 * shows progress while subscribed, and then shows either success or an error on the main thread.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed

import android.content.Context
import com.brarilio.driverapp.R
import com.brarilio.driverapp.mapper.MonetaryFieldsMapper
import com.brarilio.driverapp.delivery.DasherStateManager
import com.brarilio.driverapp.ui.common.BasePresenter
import com.brarilio.driverapp.util.DasherCurrencyUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Singles
import java.io.File

class ConfirmStoreClosurePresenterImpl(
    private val dasherStateManager: DasherStateManager,
) : BasePresenter(), StoreClosurePresenter {

    /**
     * Set only through attachView, and the view receives every progress, success and error call
     * made here.
     */
    lateinit var confirmStoreClosureView: ConfirmStoreClosureView
    lateinit var storeClosedActivityDataStore: StoreClosureData
    lateinit var context: Context

    override fun populateView() {
        val description =
            context.getString(
                R.string.confirm_store_closure_description,
                storeClosedActivityDataStore.order.restaurantName
            )
        confirmStoreClosureView.setDescription(description)
        confirmStoreClosureView.showImage(storeClosedActivityDataStore.imageFile)
    }

    override fun submitStoreClosure() {
        val imageFile = storeClosedActivityDataStore.imageFile
        val storeId = storeClosedActivityDataStore.order.restaurantId
        val deliveryId = storeClosedActivityDataStore.order.id
        // selectedOption feeds deactivateUntil and openAgainTime feeds deactivateUntilDt, and both
        // are passed through as strings without checks.
        val deactivateUntil = storeClosedActivityDataStore.selectedOption
        val deactivateUntilDt = storeClosedActivityDataStore.openAgainTime

        reportStoreClosure(imageFile, storeId, deliveryId, deactivateUntil, deactivateUntilDt)
    }

    fun reportStoreClosure(
        image: File,
        storeId: String,
        deliveryId: String,
        deactivateUntil: String,
        deactivateUntilDt: String
    ) {
        val reportStoreClosureObservable = dasherStateManager.deactivateDasherWithImage(image, storeId, deliveryId, deactivateUntil, deactivateUntilDt)
        val dasherObservable = dasherStateManager.dasherStateOrError

        // Both singles must emit before the outcome is chosen, and the subscription is added to
        // the inherited disposables container.
        disposables.add(
            Singles.zip(reportStoreClosureObservable, dasherObservable)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe({ confirmStoreClosureView.showProgress() })
                .subscribe({ result ->
                    val (response, dasherResponse) = result
                    confirmStoreClosureView.hideProgress()

                    val payAmountResponse = response.value
                    // The currency code comes from the dasher state, not from the closure
                    // response, and it is used only for the monetary fields on success.
                    val countryCode = DasherCurrencyUtils.getCurrencyCode(dasherResponse.value)
                    // A failed response and a successful one with no value both end in showError.
                    if (response.isSuccess && payAmountResponse != null) {
                        // Only a pay-to-dasher action counts as success. The pay's monetary
                        // fields are stored in the shared data before showSuccess, so
                        // they are set when the view reacts.
                        if (payAmountResponse.isPayToDasherAction()) {
                            storeClosedActivityDataStore.monetaryFields =
                                MonetaryFieldsMapper.responseToDomainModelOrDefault(
                                    payAmountResponse.payAmountMonetaryFields,
                                    countryCode
                                )

                            confirmStoreClosureView.showSuccess()
                        } else {
                            confirmStoreClosureView.showError()
                        }
                    } else {
                        confirmStoreClosureView.showError()
                    }
                })
        )
    }

    override fun attachView(
        view: ConfirmStoreClosureView,
        context: Context,
        storeClosedActivityDataStore: StoreClosureData
    ) {
        this.confirmStoreClosureView = view
        this.context = context
        this.storeClosedActivityDataStore = storeClosedActivityDataStore
    }
}
