/*
 * Contract for the store-closure presenter: attachView supplies the view, context and shared data,
 * which populateView and submitStoreClosure then use.
 */
package com.brarilio.driverapp.ui.selfHelpV2.storeClosed

import android.content.Context
import com.brarilio.driverapp.analytics.LifecycleCallbacks

interface StoreClosurePresenter : LifecycleCallbacks {
    fun attachView(view: ConfirmStoreClosureView, context: Context, storeClosedActivityDataStore: StoreClosureData)
    fun populateView()
    fun submitStoreClosure()
}
